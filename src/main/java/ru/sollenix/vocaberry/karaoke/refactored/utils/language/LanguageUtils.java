/*
 * Answers which song languages the user picked and what the UI language is, combining saved
 * preferences, the resource arrays of codes and names, and the device locale. The saved set from
 * preferences wins, and while it is null the locale's default languages stand in. Both Observable
 * methods build on that same lookup and run it only when subscribed.
 */
package ru.sollenix.vocaberry.karaoke.refactored.utils.language;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;

import io.reactivex.Observable;

import ru.sollenix.vocaberry.karaoke.R;
import ru.sollenix.vocaberry.karaoke.refactored.utils.LocaleUtils;
import ru.sollenix.vocaberry.karaoke.refactored.utils.ResourcesUtils;
import ru.sollenix.vocaberry.karaoke.refactored.utils.preferences.PreferencesUtils;

/**
 * The song languages the user chose (codes of R.array.code_locale_for_songs), and the UI language.
 */
public class LanguageUtils {

    private final ResourcesUtils resourcesUtils;
    private final PreferencesUtils preferencesUtils;
    private final LocaleUtils localeUtils;

    public LanguageUtils(Context context, ResourcesUtils resourcesUtils, PreferencesUtils preferencesUtils) {
        this.resourcesUtils = resourcesUtils;
        this.preferencesUtils = preferencesUtils;
        this.localeUtils = new LocaleUtils(context);
    }

    /**
     * The saved codes, or the UI language while none are saved.
     */
    public Collection<String> getSavedLanguages() {
        Set<String> saved = preferencesUtils.getSavedLanguages();
        // Only a null set falls back to the default; an empty saved set is returned as is, so the
        // summary for it is an empty string.
        return saved != null ? saved : localeUtils.getDefaultLanguages();
    }

    public Observable<List<String>> getSavedLanguagesAsObservable() {
        // fromCallable defers the preference read until subscription, and copying into an
        // ArrayList turns the Collection into the List the Observable promises.
        return Observable.fromCallable(() -> new ArrayList<>(getSavedLanguages()));
    }

    /**
     * The names of the saved languages, comma separated, in the order of the resource arrays.
     */
    public Observable<String> getSavedLanguagesAsSummary() {
        return Observable.fromCallable(() -> {
            List<String> codes = resourcesUtils.getStringArray(R.array.code_locale_for_songs);
            List<String> names = resourcesUtils.getStringArray(R.array.locale_for_songs);
            Collection<String> saved = getSavedLanguages();
            StringBuilder summary = new StringBuilder();
            // Walking the codes array rather than the saved set fixes the order to the resources
            // and drops saved codes absent from it; names are matched to codes by the same index
            // i. Example: codes [a, b, c] and saved {c, a} give names[0] + ", " + names[2].
            for (int i = 0; i < codes.size(); i++) {
                if (saved.contains(codes.get(i))) {
                    if (summary.length() > 0) summary.append(", ");
                    summary.append(names.get(i));
                }
            }
            return summary.toString();
        });
    }

    public String getDefaultLocale() {
        return localeUtils.getCurrentLocale();
    }

    public boolean currentLocaleIsRussian() {
        return "ru".equals(getDefaultLocale());
    }
}
