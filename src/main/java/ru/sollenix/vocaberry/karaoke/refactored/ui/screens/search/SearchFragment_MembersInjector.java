/*
 * Dagger's member injector for SearchFragment: injectMembers takes an InputMethodManager from the
 * provider and writes it into the fragment's imm field through injectImm.
 */
package ru.sollenix.vocaberry.karaoke.refactored.ui.screens.search;

import android.view.inputmethod.InputMethodManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchFragment_MembersInjector implements MembersInjector<SearchFragment> {

    private final Provider<InputMethodManager> immProvider;

    public SearchFragment_MembersInjector(Provider<InputMethodManager> immProvider) {
        this.immProvider = immProvider;
    }

    public static MembersInjector<SearchFragment> create(Provider<InputMethodManager> immProvider) {
        return new SearchFragment_MembersInjector(immProvider);
    }

    @Override
    public void injectMembers(SearchFragment instance) {
        // The provider is queried on each injection, not when the injector is created.
        injectImm(instance, immProvider.get());
    }

    public static void injectImm(SearchFragment instance, InputMethodManager imm) {
        instance.imm = imm;
    }

}
