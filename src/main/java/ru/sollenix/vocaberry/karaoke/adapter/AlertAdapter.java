/*
 * Shows language names as radio buttons, one per row, and checks the row whose matching entry
 * value equals the locale stored in SharedPrefs. Names and values are parallel arrays read by the
 * same position. A click passes only that position to the OnLanguageCheckListener, which is called
 * without a null check, so it has to be set before a row can be clicked.
 */
package ru.sollenix.vocaberry.karaoke.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import javax.inject.Inject;

import ru.sollenix.vocaberry.karaoke.R;
import ru.sollenix.vocaberry.karaoke.refactored.App;
import ru.sollenix.vocaberry.karaoke.refactored.utils.SharedPrefs;

public class AlertAdapter extends RecyclerView.Adapter<AlertAdapter.Holder> {

    @Inject
    SharedPrefs sharedPrefs;

    private String[] strings;
    /**
     * Locale codes in the same order as strings; index i of both arrays describes one row.
     */
    private String[] localeEntryValues;

    private OnLanguageCheckListener onLanguageCheckListener;

    public AlertAdapter(String[] localeEntryNames, String[] localeEntryValues) {
        // Injection runs first so that sharedPrefs is filled before the first bind calls
        // isCurrentLocale.
        App.getAppComponent().inject(this);

        this.localeEntryValues = localeEntryValues;
        this.strings = localeEntryNames;
    }

    public void setOnLanguageCheckListener(OnLanguageCheckListener onLanguageCheckListener) {
        this.onLanguageCheckListener = onLanguageCheckListener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.alert_item, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        String string = strings[position];
        // The checked state is set on every bind, so a recycled button never keeps the check of
        // the row it showed before.
        holder.textView.setChecked(isCurrentLocale(localeEntryValues[position]));
        holder.textView.setText(string);
        holder.textView.setOnClickListener(v -> onLanguageCheckListener.onLanguageCheck(position));
    }

    private boolean isCurrentLocale(String string) {
        // Reads the stored locale on each call, so notifying the adapter after the preference
        // changes moves the check to the new row.
        return string.equals(sharedPrefs.getLocale());
    }


    @Override
    public int getItemCount() {
        return strings.length;
    }

    class Holder extends RecyclerView.ViewHolder {

        RadioButton textView;

        Holder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.tv_language);
        }
    }

    public interface OnLanguageCheckListener {
        void onLanguageCheck(int position);
    }


}
