/*
 * Base activity that wraps each incoming base context with LocaleManager resources for its current
 * language before attaching it.
 */
package ru.sollenix.vocaberry.karaoke.activity;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import ru.sollenix.vocaberry.view.settings.LocaleManager;

public abstract class ActivityBase extends AppCompatActivity {

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(LocaleManager.updateResources(base,LocaleManager.getCurrentLanguage(base)));
    }

}
