/*
 * Assigns MainTabFragment's injected ciceroneHolder field, taking a fresh value from the Provider
 * on each injectMembers call. The static injectCiceroneHolder writes the field directly, so the
 * field has to stay non-private and in this package.
 */
package ru.sollenix.vocaberry.karaoke.refactored.ui.tab;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.sollenix.vocaberry.karaoke.refactored.utils.navigation.LocalCiceroneHolder;

@SuppressWarnings("WeakerAccess")
public final class MainTabFragment_MembersInjector implements MembersInjector<MainTabFragment> {

    private final Provider<LocalCiceroneHolder> ciceroneHolderProvider;

    public MainTabFragment_MembersInjector(Provider<LocalCiceroneHolder> ciceroneHolderProvider) {
        this.ciceroneHolderProvider = ciceroneHolderProvider;
    }

    public static MembersInjector<MainTabFragment> create(
            Provider<LocalCiceroneHolder> ciceroneHolderProvider) {
        return new MainTabFragment_MembersInjector(ciceroneHolderProvider);
    }

    @Override
    public void injectMembers(MainTabFragment instance) {
        injectCiceroneHolder(instance, ciceroneHolderProvider.get());
    }

    public static void injectCiceroneHolder(
            MainTabFragment instance, LocalCiceroneHolder ciceroneHolder) {
        instance.ciceroneHolder = ciceroneHolder;
    }
}
