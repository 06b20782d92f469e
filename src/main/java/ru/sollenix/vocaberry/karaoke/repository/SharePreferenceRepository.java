/*
 * Stores the list of order records as one JSON string in the default SharedPreferences and reads
 * it back. saveToPreference overwrites the whole list each time, so callers pass the full list,
 * not one new entry.
 */
package ru.sollenix.vocaberry.karaoke.repository;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import ru.sollenix.vocaberry.karaoke.refactored.model.InfoAboutOrder;

public class SharePreferenceRepository {


    /**
     * Used as the key in default preferences, not as a preferences file name.
     */
    private String PREFERENCE_NAME = "INFO_ORDER";


    private static final SharePreferenceRepository ourInstance = new SharePreferenceRepository();

    public static SharePreferenceRepository getInstance() {
        return ourInstance;
    }

    private SharePreferenceRepository() {
    }

    public void saveToPreference(Context context, List<InfoAboutOrder> infoAboutOrder){
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        Gson gson = new Gson();
        String json = gson.toJson(infoAboutOrder);
        editor.putString(PREFERENCE_NAME, json);
        // commit() writes synchronously, so a following getInfoList sees the new list.
        editor.commit();
    }

    public List<InfoAboutOrder> getInfoList(Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        String json = prefs.getString(PREFERENCE_NAME, null);
        Gson gson = new Gson();

        // No saved value yields an empty, mutable list rather than null.
        if (json == null)
            return new ArrayList<>();

        // The anonymous TypeToken keeps the generic element type so Gson builds InfoAboutOrder
        // objects.
        return gson.fromJson(json, new TypeToken<List<InfoAboutOrder>>() {
        }.getType());
    }
}
