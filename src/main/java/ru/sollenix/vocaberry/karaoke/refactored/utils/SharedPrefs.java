/*
 * Reads and writes app settings in the private SHARED_SETTINGS preferences file, while the VB user
 * data calls go to the SharedPreferenceManager singleton, which is a separate store. Writes use
 * apply, which updates memory at once and writes to disk in the background, so a read right after
 * a save already sees the new value.
 */
package ru.sollenix.vocaberry.karaoke.refactored.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Set;

import ru.sollenix.vocaberry.domain.userdata.VbUserData;
import ru.sollenix.vocaberry.utils.SharedPreferenceManager;
import ru.sollenix.vocaberry.view.settings.Preferences;

public class SharedPrefs {

    private final SharedPreferences sharedPreferences;
    private final LocaleUtils localeUtils;

    private static final String LOCALE_KEY = "LOCALE";
    private static final String RATE_DIALOG_DONT_ASK_AGAIN = "RATE_DIALOG_DONT_ASK_AGAIN";

    public SharedPrefs(Context context, LocaleUtils locale) {
        // MODE_PRIVATE makes the file readable only by this app.
        sharedPreferences = context.getSharedPreferences("SHARED_SETTINGS", Context.MODE_PRIVATE);
        localeUtils = locale;
    }

    public void setVocaberryAdFlag() {
        sharedPreferences.edit()
                .putBoolean("VOCABERRY_AD_FLAG", true)
                .apply();
    }

    public boolean getVocaberryAdFlag() {
        return sharedPreferences.getBoolean("VOCABERRY_AD_FLAG", false);
    }

    public void saveSongsLanguagesCodes(Set<String> codes) {
        sharedPreferences.edit()
                .putStringSet("SAVED_LANGUAGES_PREFERENCES_SET", codes)
                .apply();
    }

    public Set<String> getSongsLanguagesCodes() {
        // Until codes are saved, the default set from LocaleUtils is returned. Under the
        // SharedPreferences contract, the returned set must not be changed in place.
        return sharedPreferences.getStringSet("SAVED_LANGUAGES_PREFERENCES_SET", localeUtils.getDefaultLanguages());
    }

    public Set<String> getSongsLanguagesValues() {
        // Returns null when nothing has been saved, unlike the codes getter above.
        return sharedPreferences.getStringSet("SAVED_LANGUAGES_VALUES_PREFERENCES_SET", null);
    }

    public void saveSongsLanguagesValues(Set<String> values) {
        sharedPreferences.edit()
                .putStringSet("SAVED_LANGUAGES_VALUES_PREFERENCES_SET", values)
                .apply();
    }

    /**
     * The key is the lowercased enum name, so saveLocale and getLocale must build it the same way.
     */
    public void saveLocale(String value) {
        sharedPreferences.edit()
                .putString(Preferences.LOCALE.name().toLowerCase(), value)
                .apply();
    }

    public String getLocale() {
        // Falls back to LocaleUtils' current locale until a locale has been saved.
        return sharedPreferences.getString(Preferences.LOCALE.name().toLowerCase(), localeUtils.getCurrentLocale());
    }

    /**
     * Both calls delegate to the SharedPreferenceManager singleton, not to this class's
     * preferences file.
     */
    public void setVbUserData(String vbData) {
        SharedPreferenceManager.getInstance().setVbUserData(vbData);
    }

    public VbUserData getVbUserDataValue() {
        return SharedPreferenceManager.getInstance().getVbUserDataValue();
    }
}
