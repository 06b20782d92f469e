/*
 * Shows a list of languages in a dialog; picking one saves its value through SharedPrefs and
 * relaunches the app from SplashActivity. The display names and stored values come from two
 * parallel string arrays in resources. They are loaded in the context constructor or, after the
 * fragment is recreated, in onAttach. onCreateDialog inflates a custom title and body, then fills
 * the body's RecyclerView, whose adapter reports the tapped row position.
 */
package ru.sollenix.vocaberry.karaoke.refactored.helpers;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import javax.inject.Inject;

import ru.sollenix.vocaberry.karaoke.R;
import ru.sollenix.vocaberry.karaoke.adapter.AlertAdapter;
import ru.sollenix.vocaberry.karaoke.refactored.App;
import ru.sollenix.vocaberry.karaoke.refactored.ui.screens.splash.SplashActivity;
import ru.sollenix.vocaberry.karaoke.refactored.utils.SharedPrefs;

public class LanguageDialog extends DialogFragment {

    private View alertDialogTitle;
    private View alertDialogBody;
    private Context context;
    /**
     * Kept in step with localeEntryValues: row i shows localeEntries[i] and saves
     * localeEntryValues[i].
     */
    private String[] localeEntries;
    private String[] localeEntryValues;
    private RecyclerView recyclerView;

    @Inject
    SharedPrefs sharedPrefs;

    /**
     * The fragment manager rebuilds the dialog through this one after a rotation or a process
     * restore; onAttach then gives it its context and arrays.
     */
    public LanguageDialog() {
        App.getAppComponent().inject(this);
    }

    /**
     * Injection runs first, so sharedPrefs is ready before any click. The arrays are loaded here,
     * which makes onAttach leave them alone.
     */
    public LanguageDialog(Context context) {
        App.getAppComponent().inject(this);
        this.context = context;
        localeEntries = context.getResources().getStringArray(R.array.new_locale_entries);
        localeEntryValues = context.getResources().getStringArray(R.array.new_locale_entry_values);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // This branch is skipped when the context constructor already set everything, so the
        // caller's context is not replaced by the attaching one.
        if (this.context == null) {
            this.context = context;
            localeEntries = context.getResources().getStringArray(R.array.new_locale_entries);
            localeEntryValues = context.getResources().getStringArray(R.array.new_locale_entry_values);
        }
    }

    @Override
    public android.app.Dialog onCreateDialog(Bundle savedInstanceState) {
        // This must run before the builder is filled and before initRecycler, because both use the
        // views and the recyclerView it sets.
        prepareLayout();

        AlertDialog.Builder builder =
                new AlertDialog.Builder(this.context, R.style.MyAlertDialogStyle);
        builder.setView(alertDialogBody);
        builder.setCustomTitle(alertDialogTitle);
        builder.setTitle(getResources().getString(R.string.locale));
        builder.setNegativeButton(getResources().getString(R.string.cancel),
                (dialog, which) -> dialog.dismiss());
        this.initRecycler();

        return builder.create();
    }

    private void prepareLayout() {
        LayoutInflater inflater = this.requireActivity().getLayoutInflater();
        alertDialogTitle = inflater.inflate(R.layout.alert_dialog_title, null);
        alertDialogBody = inflater.inflate(R.layout.alert_dialog_body, null);
        TextView title = alertDialogTitle.findViewById(R.id.title_text);
        recyclerView = alertDialogBody.findViewById(R.id.rv_alert);
        title.setText(this.getResources().getText(R.string.locale));
        title.setTextSize(18);
    }

    private void initRecycler() {
        LinearLayoutManager layoutManager =
                new LinearLayoutManager(context,
                        RecyclerView.VERTICAL,
                        false);
        recyclerView.setLayoutManager(layoutManager);
        AlertAdapter adapter = new AlertAdapter(localeEntries, localeEntryValues);
        recyclerView.setAdapter(adapter);
        // The listener hands back the tapped row index, which changeAppLanguage uses to pick the
        // stored value.
        adapter.setOnLanguageCheckListener(this::changeAppLanguage);
    }

    public void changeAppLanguage(int position) {
        sharedPrefs.saveLocale(localeEntryValues[position]);
        restartApp();
    }

    private void restartApp() {
        Intent intent = new Intent(this.context, SplashActivity.class);
        // CLEAR_TOP with NEW_TASK starts SplashActivity as a task root and clears any activities
        // above an existing instance; the IS_RESTART extra marks this launch as a restart.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("IS_RESTART", true);
        startActivity(intent);
        getActivity().finish();
    }
}
