/*
 * Callback through which the builder's view model can ask the host fragment to enable or disable
 * its Next button.
 */
package ru.sollenix.vocaberry.karaoke.refactored.ui.screens.builderDeepLink;

public interface INavigationViewPager {
    void unBlocNext(boolean isUnblock);
}
