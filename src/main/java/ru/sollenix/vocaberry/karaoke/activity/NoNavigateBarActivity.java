package ru.sollenix.vocaberry.karaoke.activity;

import android.content.Context;
import android.view.View;

import moxy.MvpAppCompatActivity;
import ru.sollenix.vocaberry.view.settings.LocaleManager;

/**
 * Keeps the system navigation bar hidden (immersive) while the window has focus, and shows the
 * stored app language as the other activity bases do.
 */
public abstract class NoNavigateBarActivity extends MvpAppCompatActivity {

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(LocaleManager.updateResources(base, LocaleManager.getCurrentLanguage(base)));
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }
}
