/*
 * Returns the saved language code, or the system's first locale when none is saved.
 * updateResources builds a context whose resources use a given language.
 */
package ru.sollenix.vocaberry.view.settings;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/**
 * The UI language: the one saved under "locale" in SHARED_SETTINGS (SharedPrefs.saveLocale), else
 * the system's.
 */
public class LocaleManager {

    public static String getCurrentLanguage(Context context) {
        // The key is the enum name lowercased, "locale". The system default is used only when
        // nothing has been saved.
        return context.getSharedPreferences("SHARED_SETTINGS", Context.MODE_PRIVATE)
                .getString(Preferences.LOCALE.name().toLowerCase(), getDefaultLocale(context));
    }

    public static String getDefaultLocale(Context context) {
        // Resources.getSystem() reads the device configuration, not the app's, so a language
        // already applied to the app does not change this default.
        return Resources.getSystem().getConfiguration().getLocales().get(0).getLanguage();
    }

    public static Context updateResources(Context context, String language) {
        Locale locale = new Locale(language);
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        // A new context is returned and the given context keeps its configuration.
        return context.createConfigurationContext(configuration);
    }
}
