/*
 * Fills CategoryFragment's two @Inject fields. injectMembers takes a value from each Provider,
 * categoryUtils first and then sharedPrefs, and passes it to the static setters. The setters write
 * the fragment's package-visible fields directly, which is why this class shares the fragment's
 * package.
 */
package ru.sollenix.vocaberry.karaoke.refactored.ui.screens.category;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.sollenix.vocaberry.karaoke.refactored.utils.CategoryUtils;
import ru.sollenix.vocaberry.karaoke.refactored.utils.SharedPrefs;

public final class CategoryFragment_MembersInjector
        implements MembersInjector<CategoryFragment> {

    private final Provider<CategoryUtils> categoryUtilsProvider;

    private final Provider<SharedPrefs> sharedPrefsProvider;

    public CategoryFragment_MembersInjector(Provider<CategoryUtils> categoryUtilsProvider, Provider<SharedPrefs> sharedPrefsProvider) {
        this.categoryUtilsProvider = categoryUtilsProvider;
        this.sharedPrefsProvider = sharedPrefsProvider;
    }

    @Override
    public void injectMembers(CategoryFragment instance) {
        // Whether get returns a new or a shared instance depends on how the provider's binding is
        // scoped; this class only forwards the value.
        injectCategoryUtils(instance, categoryUtilsProvider.get());
        injectSharedPrefs(instance, sharedPrefsProvider.get());
    }

    /**
     * Factory used when the component builds the injector from its two providers.
     */
    public static MembersInjector<CategoryFragment> create(Provider<CategoryUtils> categoryUtilsProvider, Provider<SharedPrefs> sharedPrefsProvider) {
        return new CategoryFragment_MembersInjector(categoryUtilsProvider, sharedPrefsProvider);
    }

    public static void injectCategoryUtils(CategoryFragment instance, CategoryUtils categoryUtils) {
        instance.categoryUtils = categoryUtils;
    }

    public static void injectSharedPrefs(CategoryFragment instance, SharedPrefs sharedPrefs) {
        instance.sharedPrefs = sharedPrefs;
    }
}
