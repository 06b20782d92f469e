/*
 * Base Cicerone screen whose fragment and activity-intent factories both return null unless a
 * subclass overrides one of them.
 */
package ru.sollenix.vocaberry.karaoke.refactored.utils.navigation;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import ru.terrakok.cicerone.Screen;

public abstract class SupportAppScreen extends Screen {

    public Fragment getFragment() {
        return null;
    }

    public Intent getActivityIntent(Context context) {
        return null;
    }
}
