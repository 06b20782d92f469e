package ru.sollenix.vocaberry.karaoke.activity;

import android.view.View;

import moxy.MvpAppCompatActivity;

/**
 * Keeps the system navigation bar hidden (immersive) while the window has focus.
 */
public abstract class NoNavigateBarActivity extends MvpAppCompatActivity {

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
