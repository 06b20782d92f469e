// Replaces Cicerone 5 (ru.terrakok.cicerone), which is not served from Maven Central: only the members the app
// calls, written from its call sites.
package ru.terrakok.cicerone;

/** Where a screen attaches its navigator while it can navigate (between onResume and onPause). */
public interface NavigatorHolder {
    void setNavigator(Navigator navigator);

    void removeNavigator();
}
