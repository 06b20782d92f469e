package ru.sollenix.vocaberry.karaoke.refactored.utils;

import android.content.Context;

import java.util.Collections;
import java.util.Set;

import ru.sollenix.vocaberry.view.settings.LocaleManager;

/**
 * Defaults that depend on the UI language.
 */
public class LocaleUtils {

    private final Context context;

    public LocaleUtils(Context context) {
        this.context = context;
    }

    public String getCurrentLocale() {
        return LocaleManager.getCurrentLanguage(context);
    }

    /**
     * Songs in the UI language until the user picks song languages.
     */
    public Set<String> getDefaultLanguages() {
        return Collections.singleton(getCurrentLocale());
    }
}
