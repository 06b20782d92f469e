/*
 * Builds locale data from two string-array resources: a list of language codes, a list of display
 * names, and a map joining them by position. The map is derived from the two named lists, so it is
 * only as correct as their alignment in the resource files. All three bindings are singletons, so
 * each array is read once per component.
 */
package ru.sollenix.vocaberry.karaoke.refactored.di.module;

import android.content.Context;

import com.annimon.stream.Collectors;
import com.annimon.stream.IntStream;

import dagger.Provides;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import javax.inject.Named;
import javax.inject.Singleton;

import ru.sollenix.vocaberry.karaoke.R;

@dagger.Module
public class LocaleModule {

    @Provides
    @Singleton
    @Named("LOCALE_ENTRY_VALUES")
    List<String> provideLanguageCodes(Context context) {
        // Arrays.asList wraps the resource array in a fixed-size list, so callers cannot add or
        // remove entries.
        return Arrays.asList(getStringArray(context, R.array.locale_entry_values));
    }

    @Provides
    @Singleton
    @Named("LOCALE_ENTRIES")
    List<String> provideLanguageValues(Context context) {
        return Arrays.asList(getStringArray(context, R.array.locale_entries));
    }

    @Provides
    @Singleton
    @Named("LOCALE_MAP")
    Map<String, String> provideLocaleValues(@Named("LOCALE_ENTRY_VALUES") List<String> languageCodes,
                                            @Named("LOCALE_ENTRIES") List<String> languagesValues) {
        // Keys come from the codes list and values from the entries list, so the two qualifiers
        // must not be swapped here.
        return zipToMap(languageCodes, languagesValues);
    }

    private <K, V> Map<K, V> zipToMap(List<K> keys, List<V> values) {
        // Index i pairs keys.get(i) with values.get(i). For example, codes [en, ru] and entries
        // [English, Russian] give {en=English, ru=Russian}. The key count drives the range, so
        // surplus values are ignored and a shorter values list throws IndexOutOfBoundsException.
        return IntStream.range(0, keys.size()).boxed().collect(Collectors.toMap(keys::get, values::get));
    }

    private String[] getStringArray(Context context, int arrayResId) {
        // An unknown array id makes Resources.getStringArray throw Resources.NotFoundException.
        return context.getResources().getStringArray(arrayResId);
    }
}
