/*
 * Base activity that replaces its base context with one whose resources are updated for the
 * language LocaleManager reports, so every subclass gets this without extra code.
 */
package ru.sollenix.vocaberry.view.main;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import ru.sollenix.vocaberry.view.settings.LocaleManager;

public abstract class ExtensibleActivity extends AppCompatActivity {

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(LocaleManager.updateResources(base, LocaleManager.getCurrentLanguage(base)));
    }
}
