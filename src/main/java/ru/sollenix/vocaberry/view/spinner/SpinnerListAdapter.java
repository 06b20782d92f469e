/*
 * RecyclerView adapter for the tonality popup list; each row shows a tonality name and its signed
 * difference. Rows are coloured by whether the difference is a multiple of 12 and by whether the
 * row is the currently selected item. Row clicks, and each new row's measured height, are passed
 * to a SpinnerAdapterListener, which TonalitySpinner implements to pick values and to set its
 * scroll offset.
 */
package ru.sollenix.vocaberry.view.spinner;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import ru.sollenix.vocaberry.domain.music.Tonality;
import ru.sollenix.vocaberry.sharedlibrary.R;

public class SpinnerListAdapter extends RecyclerView.Adapter<SpinnerListAdapter.AdapterViewHolder> {

    private final Context context;
    private final List<Pair<Tonality, Integer>> values;
    private final SpinnerAdapterListener listener;

    /**
     * Set by TonalitySpinner; it is compared to each row by value through isTonalityEquals, so the
     * fields need not be the same Pair instance.
     */
    private Pair<Tonality, Integer> currentItem;

    public SpinnerListAdapter(Context context,
                              List<Pair<Tonality, Integer>> values,
                              SpinnerAdapterListener listener) {
        this.context = context;
        this.values = values;
        this.listener = listener;
    }

    @NonNull
    @Override
    public AdapterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Posting runs after the row is laid out, so getHeight() returns the real row height. The
        // listener gets one call per created holder.
        @SuppressLint("InflateParams") View view = LayoutInflater.from(context).inflate(R.layout.tonality_spinner_element_layout, null);

        view.post(() -> listener.onOffsetChangeListener(view.getHeight()));

        return new AdapterViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AdapterViewHolder holder, int position) {
        Pair<Tonality,Integer> current = values.get(position);

        holder.view.setBackground(ContextCompat.getDrawable(context, R.drawable.tonality_spinner_element_background));

        // The displayed name is two string resources joined with no separator, both taken from the
        // Tonality's resource id pair.
        String tonalityName = context.getResources().getString(current.first.resourceIdPair().first) +
                context.getResources().getString(current.first.resourceIdPair().second);

        holder.tvTonalityName.setText(tonalityName);
        // Positive differences get an explicit sign: 3 shows as "+3", 0 as "0" and -2 as "-2".
        if (current.second > 0) {
            holder.tvDifference.setText(String.format("+%s", current.second));
        }else{
            holder.tvDifference.setText(String.valueOf(current.second));
        }

        // Multiples of 12 (for example -12, 0 or 24) use the tick colours; others use the bright
        // text colours. In both cases the selected row takes the transparent variant.
        if (current.second % 12 == 0) {
            holder.tvTonalityName.setTextColor(ContextCompat.getColor(context, TonalitySpinner.isTonalityEquals(current, currentItem)?R.color.colorCurrentTickTransparency:R.color.colorCurrentTick));
            holder.tvDifference.setTextColor(ContextCompat.getColor(context, TonalitySpinner.isTonalityEquals(current, currentItem)?R.color.colorCurrentTickTransparency:R.color.colorCurrentTick));
        }else{
            holder.tvTonalityName.setTextColor(ContextCompat.getColor(context, TonalitySpinner.isTonalityEquals(current, currentItem)?R.color.colorTextBrightTransparency:R.color.colorTextBright));
            holder.tvDifference.setTextColor(ContextCompat.getColor(context, TonalitySpinner.isTonalityEquals(current, currentItem)?R.color.colorTextBrightTransparency:R.color.colorTextBright));
        }

        // The click passes the bound pair and its adapter position to the listener, which decides
        // whether the selection changes.
        holder.view.setOnClickListener(v -> listener.onElementClicked(current, position));
    }

    @Override
    public int getItemCount() {
        return values.size();
    }

    static class AdapterViewHolder extends RecyclerView.ViewHolder {

        View view;
        AppCompatTextView tvTonalityName;
        AppCompatTextView tvDifference;


        AdapterViewHolder(View itemView) {
            super(itemView);

            view = itemView;

            tvTonalityName = itemView.findViewById(R.id.tvTonalityName);
            tvDifference = itemView.findViewById(R.id.tvDifference);
        }
    }

    public void setCurrentItem(Pair<Tonality, Integer> currentItem) {
        this.currentItem = currentItem;
    }

    /**
     * Position 0 gets view type 0 and every other row gets 1; RecyclerView reuses holders only
     * within the same type, so the first row's holder is never recycled into other rows.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return 0;
        } else {
            return 1;
        }
    }

    public interface SpinnerAdapterListener{
        void onElementClicked(Pair<Tonality, Integer> value, int position);
        void onOffsetChangeListener(int offset);
    }
}
