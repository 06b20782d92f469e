/*
 * Turns display names of song languages into their codes by matching them against two parallel
 * string-array resources. The name at index i pairs with the code at index i.
 */
package ru.sollenix.vocaberry.utils;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ru.sollenix.vocaberry.sharedlibrary.R;

public class LanguagesHelpers {

    public static List<String> getLanguageList(Context context, List<String> languagesName) {
        List<String> languages = getStringArray(context, R.array.locale_for_songs);
        List<String> code = getStringArray(context, R.array.code_locale_for_songs);
        List<String> subtitlesCode = new ArrayList<>();

        // The output follows resource order, not input order. Names are compared after trimming,
        // unmatched names are dropped, and a name listed twice yields its code twice.
        for (int i = 0; i < languages.size(); i++) {
            for (String k : languagesName) {
                if (k.trim().equals(languages.get(i).trim())) {
                    subtitlesCode.add(code.get(i));
                }
            }
        }

        return subtitlesCode;
    }

    private static List<String> getStringArray(Context context, int idResArr) {
        return Arrays.asList(context.getResources().getStringArray(idResArr));
    }
}
