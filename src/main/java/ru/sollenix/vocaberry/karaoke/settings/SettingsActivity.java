/*
 * Settings screen that hosts a preference fragment, with resources switched to the language chosen
 * in the app. The fragment loads its preferences from XML, opens a language-filter dialog when
 * "song_languages" is tapped, and opens the vocal-range activity when "range" is tapped. The range
 * activity returns a VbVocalRange, which the fragment stores through KaraokeDatabase before
 * refreshing the preference summary.
 */
package ru.sollenix.vocaberry.karaoke.settings;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceFragment;
import android.util.Log;

import java.util.ArrayList;
import java.util.Locale;

import ru.sollenix.vocaberry.domain.C;
import ru.sollenix.vocaberry.domain.userdata.VbUserData;
import ru.sollenix.vocaberry.domain.userdata.VbVocalRange;
import ru.sollenix.vocaberry.karaoke.R;
import ru.sollenix.vocaberry.karaoke.activity.SettingVoiceNoteActivity;
import ru.sollenix.vocaberry.karaoke.refactored.App;
import ru.sollenix.vocaberry.karaoke.refactored.utils.SharedPrefs;
import ru.sollenix.vocaberry.karaoke.repository.KaraokeDatabase;
import ru.sollenix.vocaberry.view.main.views.LanguageFilterSpinner;
import ru.sollenix.vocaberry.view.main.views.OnLanguagesChangedListener;
import ru.sollenix.vocaberry.view.settings.LocaleManager;

public class SettingsActivity extends PreferenceActivity {

    public static final int SETTINGS_ACTIVITY_REQUEST_CODE = 2321;

    private static final String FRAGMENT_TAG = "PrefFragmentTag";

    SharedPrefs prefs;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setupActionBar();

        prefs = new SharedPrefs(this, null);

        Log.e(SettingsActivity.class.getSimpleName(), "onCreate");
        PrefFragment pref = new PrefFragment();
        // Replaces the activity's root content view, so the fragment is the whole screen.
        getFragmentManager().beginTransaction().replace(android.R.id.content, pref, FRAGMENT_TAG).commit();

    }

    private void setupActionBar()
    {
        ActionBar actionBar = getActionBar();
        if( actionBar != null )
        {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        String lang = LocaleManager.getCurrentLanguage(newBase);
        Context context = LocaleManager.updateResources(newBase, lang);
        super.attachBaseContext(context);
    }


    /**
     * Static nested class so the framework can recreate it after a configuration change without an
     * activity reference.
     */
    public static class PrefFragment extends PreferenceFragment {

        private LanguageFilterSpinner languageFilterSpinner;
        private Preference songLanguages;
        Preference userRange;

        @Override
        public void onCreate(final Bundle savedInstanceState) {

            super.onCreate(savedInstanceState);
            // Must run before findPreference, which otherwise finds nothing.
            addPreferencesFromResource(R.xml.preference_screen);

            songLanguages = findPreference("song_languages");
            userRange = findPreference("range");

            // Builds the spinner before the click listener below calls performClick on it.
            initLanguageFilter();

            songLanguages.setOnPreferenceClickListener((Preference preference) -> {

                // The spinner is never added to a layout; performClick only opens its choice
                // dialog.
                languageFilterSpinner.performClick();

                return true;
            });

            userRange.setOnPreferenceClickListener((Preference preference) -> {

                startTutorialActivity();

                return true;
            });
            setUserRangeSummary();
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            // Results other than RESULT_OK leave the stored range and summary unchanged.
            if (requestCode == C.MAIN.VOCAL_RANGE_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
                // Extra key matches the one startTutorialActivity sends.
                VbVocalRange vocalRange = (VbVocalRange ) data.getSerializableExtra("vocalRange");
                KaraokeDatabase db = new KaraokeDatabase(getActivity());
                db.setUserData(new VbUserData(vocalRange));
                setUserRangeSummary();
            }
            super.onActivityResult(requestCode,resultCode,data);
        }

        /**
         * Shows the stored range as "<low note> - <high note>", with each note name resolved from
         * its string resource.
         */
        public void setUserRangeSummary(){
            VbVocalRange vbVocalRange = new KaraokeDatabase(getActivity()).extractVocalRange();
            userRange.setSummary(String.format(Locale.getDefault(),"%s - %s",
                    App.context().getResources().getString(vbVocalRange.getLowNote().nameResId()),
                    App.context().getResources().getString(vbVocalRange.getHighNote().nameResId())
                    ));
        }

        private void startTutorialActivity() {
            // The current range is passed in so the range activity opens with the stored values.
            VbVocalRange vbVocalRange = new KaraokeDatabase(getActivity()).extractVocalRange();
            Intent intent = new Intent(getActivity(), SettingVoiceNoteActivity.class);
            intent.putExtra("vocalRange", vbVocalRange);
            startActivityForResult(intent, C.MAIN.VOCAL_RANGE_REQUEST_CODE);
        }

        /**
         * Loads the language codes from the database and closes it right after, since the spinner
         * keeps its own copy of the list.
         */
        private void initLanguageFilter() {
            KaraokeDatabase db = new KaraokeDatabase(getActivity());

            languageFilterSpinner = new LanguageFilterSpinner(getActivity());
            languageFilterSpinner.setChoiceDialogTheme(R.style.MyDialogTheme);
            languageFilterSpinner.setLanguagesCode(new ArrayList<>(db.getLanguages()));

            db.close();

            setSummaryForSongLanguages();

            // Refreshes the summary whenever the selection in the dialog changes.
            languageFilterSpinner.setListener((OnLanguagesChangedListener) selectedLanguages -> setSummaryForSongLanguages());
        }

        private void setSummaryForSongLanguages() {
            songLanguages.setSummary(LanguageFilterSpinner.summaryForPreference(getActivity()));
        }
    }


}
