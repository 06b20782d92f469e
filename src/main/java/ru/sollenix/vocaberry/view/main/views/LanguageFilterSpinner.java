/*
 * Multi-select spinner that lists languages by display name for a given set of codes and stores
 * the chosen codes under one key in the SHARED_SETTINGS preferences. setLanguagesCode builds the
 * code-to-name map, fills the adapter in the same order, and preselects either the saved codes or
 * English plus the device default. When the user changes the selection, the kept codes are saved
 * and passed to the listener as an ordered map. Static helpers read the same key to report the
 * selection, or a comma-separated summary, without a spinner instance.
 */
package ru.sollenix.vocaberry.view.main.views;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;

import io.apptik.widget.multiselectspinner.BaseMultiSelectSpinner;
import io.apptik.widget.multiselectspinner.MultiSelectSpinner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.TreeSet;

import ru.sollenix.vocaberry.karaoke.R;
import ru.sollenix.vocaberry.view.settings.LocaleManager;

public class LanguageFilterSpinner extends MultiSelectSpinner {
    private OnLanguagesChangedListener listener;
    /**
     * Insertion-ordered code-to-name map whose order must match the adapter rows, since selections
     * are matched by index.
     */
    private HashMap<String, String> languages;
    private static final String SAVED_LANGUAGES_PREFERENCES_SET = "SAVED_LANGUAGES_PREFERENCES_SET";

    public LanguageFilterSpinner(Context context) {
        super(context);
        init();
    }

    public LanguageFilterSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LanguageFilterSpinner(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        // The cast picks the superclass listener overload rather than this class's setListener;
        // setListener(OnLanguagesChangedListener) must be called before the user changes the
        // selection, because this callback uses listener.
        setListener((BaseMultiSelectSpinner.MultiSpinnerListener) selected -> {
                    // Works on a copy so the full map stays intact for the next change.
                    HashMap<String, String> selectedLanguages = new LinkedHashMap<>(languages);
                    removeUnselectedLanguages(selectedLanguages, selected);
                    saveSelectedLanguages(selectedLanguages.keySet());
                    listener.onLanguagesChanged(selectedLanguages);
                }
        );
    }

    private void saveSelectedLanguages(Set<String> languagesKeys) {
        getContext().getSharedPreferences("SHARED_SETTINGS", Context.MODE_PRIVATE).edit().putStringSet(SAVED_LANGUAGES_PREFERENCES_SET, languagesKeys).apply();
    }

    public void setLanguagesCode(List<String> languagesCodes) {
        // TreeSet drops duplicate codes and sorts them.
        TreeSet<String> strings = new TreeSet<>(languagesCodes);
        languages = getLanguageList(getContext(), new ArrayList<>(strings));
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(), R.layout.language_list_item, new ArrayList<>(languages.values()));
        setListAdapter(adapter);
        setDefaultSelectedLanguages();
    }

    private static HashMap<String, String> getLanguageList(Context context, List<String> languagesCodes) {
        List<String> localeNamesList = getStringArray(context, R.array.locale_entries);
        List<String> localeValuesList = getStringArray(context, R.array.locale_entry_values);
        HashMap<String, String> languages = new LinkedHashMap<>(languagesCodes.size());
        // Names and values are paired by index, so the output follows the resource array order
        // rather than the input order, and a code absent from locale_entry_values is dropped.
        for (int i = 0; i < localeValuesList.size(); i++) {
            String localeName = localeNamesList.get(i);
            String localeValue = localeValuesList.get(i);
            for (int j = 0; j < languagesCodes.size(); j++) {
                String langCode = languagesCodes.get(j);
                if (langCode.equals(localeValue)) {
                    languages.put(langCode, localeName);
                    break;
                }
            }
        }
        return languages;
    }

    private void removeUnselectedLanguages(HashMap<String, String> selectedLanguages, boolean[] selected) {
        // Keys are copied first so indexes stay fixed while entries are removed: keys [de, en, ru]
        // with selected [true, false, true] leave {de, ru}.
        List<String> selectedLanguagesKeySet = new ArrayList<>(selectedLanguages.keySet());
        for (int i = 0; i < selected.length; i++) {
            if (!selected[i]) {
                selectedLanguages.remove(selectedLanguagesKeySet.get(i));
            }
        }
    }

    private void setDefaultSelectedLanguages() {
        List<String> selectedArray = new ArrayList<>(languages.keySet());
        SharedPreferences prefs = getContext().getSharedPreferences("SHARED_SETTINGS", Context.MODE_PRIVATE);
        // With nothing saved yet, English and the device default are preselected, and a code
        // matching both is selected only once.
        if (!prefs.contains(SAVED_LANGUAGES_PREFERENCES_SET)) {
            for (int i = 0; i < selectedArray.size(); i++) {
                String language = selectedArray.get(i);
                if (language.equals(Locale.ENGLISH.getLanguage()) || language.equals(LocaleManager.getDefaultLocale(getContext()))) {
                    selectItem(i, true);
                }
            }
        } else {
            Set<String> savedLanguages = getSavedLanguages(getContext());
            for (int i = 0; i < selectedArray.size(); i++) {
                if (savedLanguages.contains(selectedArray.get(i))) {
                    selectItem(i, true);
                }
            }
        }
    }

    public static List<String> getDefaultSelectedLanguages(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("SHARED_SETTINGS", Context.MODE_PRIVATE);
        if (!prefs.contains(SAVED_LANGUAGES_PREFERENCES_SET)) {
            // The LinkedHashSet drops the repeat when the device default is English itself,
            // leaving a single entry.
            return new ArrayList<>(new LinkedHashSet<>(Arrays.asList(Locale.ENGLISH.getLanguage(), LocaleManager.getDefaultLocale(context))));
        } else {
            return new ArrayList<>(getSavedLanguages(context));
        }
    }

    public static String summaryForPreference(Context context) {
        List<String> selectedLanguages = getDefaultSelectedLanguages(context);
        HashMap<String, String> languageList = getLanguageList(context, selectedLanguages);
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < selectedLanguages.size(); i++) {
            // A code with no name in the resource arrays has no map entry, so StringBuilder
            // appends it as the text null.
            builder.append(languageList.get(selectedLanguages.get(i)));
            if (i < selectedLanguages.size() - 1) builder.append(", ");
        }
        return builder.toString();
    }

    private static Set<String> getSavedLanguages(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("SHARED_SETTINGS", Context.MODE_PRIVATE);
        // The fallback set is used only when the key is absent, and the stored set keeps no order
        // of its own.
        return prefs.getStringSet(SAVED_LANGUAGES_PREFERENCES_SET,
                new HashSet<>(Arrays.asList(Locale.ENGLISH.getLanguage(), LocaleManager.getDefaultLocale(context))));
    }

    private List<String> getStringArray(int arrayRes) {
        String[] array = getResources().getStringArray(arrayRes);
        return Arrays.asList(array);
    }

    private static List<String> getStringArray(Context context, int arrayRes) {
        String[] array = context.getResources().getStringArray(arrayRes);
        return Arrays.asList(array);
    }

    public void setListener(OnLanguagesChangedListener listener) {
        // Stores the callback for selection changes; this overload is separate from the superclass
        // setListener used in init.
        this.listener = listener;
    }
}
