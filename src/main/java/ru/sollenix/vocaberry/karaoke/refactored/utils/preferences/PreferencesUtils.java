/*
 * Wraps a private SharedPreferences file of karaoke settings: lock-logic JSON, saved languages,
 * favourite song GUIDs, a Gson-serialized tonality list, elapsed time and ad counters.
 * First-launch state is not kept here; it goes to the SharedPreferenceManager singleton. Each
 * favourite update is a read-modify-write: it reads a mutable copy of the stored set, changes it
 * and writes it back. Writes use apply(), which stores asynchronously, so a read right after a
 * write in another process may not see it.
 */
package ru.sollenix.vocaberry.karaoke.refactored.utils.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.common.collect.Lists;
import com.google.gson.Gson;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import ru.sollenix.vocaberry.karaoke.refactored.model.ChangedTonalitySongList;
import ru.sollenix.vocaberry.utils.SharedPreferenceManager;

public class PreferencesUtils {
    private SharedPreferences sharedPreferences;

    /**
     * This value is the stored key, so changing it would leave favourites saved earlier
     * unreachable.
     */
    public static final String FAVORITE_SONGS = "FAVORITE_SONGS_SET_KET";

    public PreferencesUtils(Context context) {
        sharedPreferences = context.getSharedPreferences("SHARED_SETTINGS", Context.MODE_PRIVATE);
    }

    /**
     * The flag lives in SharedPreferenceManager's vocal-range setting, not in this class's
     * preferences file.
     */
    public void setFirstLaunch(boolean yes) {
        SharedPreferenceManager.getInstance().setVocalRangeWasntSet(yes);
    }

    public boolean getFirstLaunch() {
        return SharedPreferenceManager.getInstance().getVocalRangeWasntSet();
    }

    public String getLockLogic() {
        // When nothing is stored, this returns a default JSON string holding two durations in
        // seconds and an in-app product id.
        String lock_logic = sharedPreferences.getString("karaoke_lock_logic", "{\"karaoke_song_lock_duration_sec\":72000,\"karaoke_song_play_lock_time_sec\":720,\"inapp_id\":\"unlock_all_pro_features_4s\"}");
        return lock_logic;
    }

    public void setLockLogic(String logic) {
        sharedPreferences.edit().putString("karaoke_lock_logic", logic).apply();
    }

    public Set<String> getSavedLanguages() {
        // Returns null, not an empty set, when no languages were ever saved.
        return sharedPreferences.getStringSet("SAVED_LANGUAGES_PREFERENCES_SET", null);
    }

    public void setSavedLanguages(Set<String> set) {
        sharedPreferences.edit().putStringSet("SAVED_LANGUAGES_PREFERENCES_SET", set).apply();
    }

    public void addFavoriteSongGuid(String guid) {
        Set<String> favoriteSongsGuids = getFavoriteSongsGuids();
        // Adding a GUID that is already a favourite leaves the set unchanged.
        favoriteSongsGuids.add(guid);
        setFavoriteSongsGuids(favoriteSongsGuids);
    }

    public void removeFavoriteSong(String guid) {
        Set<String> favoriteSongsGuids = getFavoriteSongsGuids();
        favoriteSongsGuids.remove(guid);
        setFavoriteSongsGuids(favoriteSongsGuids);
    }

    public List<String> getFavoriteSongsGuid() {
        Set<String> favoriteSongsGuids = getFavoriteSongsGuids();
        // The list follows the HashSet's iteration order, not the order in which favourites were
        // added.
        return Lists.newLinkedList(favoriteSongsGuids);
    }

    // A copy, since the set returned by SharedPreferences must not be modified
    private Set<String> getFavoriteSongsGuids() {
        return new HashSet<>(sharedPreferences.getStringSet(FAVORITE_SONGS, new HashSet<>()));
    }

    private void setFavoriteSongsGuids(Set<String> set) {
        sharedPreferences.edit().putStringSet(FAVORITE_SONGS, set).apply();
    }

    public void setChangedTonalityList(ChangedTonalitySongList changedTonalitySongs) {
        Gson gson = new Gson();
        String json = gson.toJson(changedTonalitySongs);
        sharedPreferences.edit().putString("CHANGED_TONALITY_LIST", json).apply();
    }

    public ChangedTonalitySongList getChangedTonalityList() {
        Gson gson = new Gson();
        // Stays null when no list was ever stored, and the method then returns null.
        String json = sharedPreferences.getString("CHANGED_TONALITY_LIST", null);
        ChangedTonalitySongList changedTonalityList = null;
        if (json != null)
            changedTonalityList = gson.fromJson(json, ChangedTonalitySongList.class);
        return changedTonalityList;
    }

    public Long getElapsedTime() {
        // Defaults to 0 when absent; the primitive long is boxed into a Long.
        Long elapsedTime = sharedPreferences.getLong("ELAPSED_TIME", 0);
        return elapsedTime;
    }

    public int getKaraokeAdsPercent() {
        // Defaults to 50 when no percentage is stored.
        return sharedPreferences.getInt("karaoke_ads_percent", 50);
    }

    public int getKaraokeAdsAppearancesCount() {
        return sharedPreferences.getInt("karaoke_ads_appearances_count", 0);
    }

    public void setKaraokeAdsAppearancesCount(int count) {
        sharedPreferences.edit().putInt("karaoke_ads_appearances_count", count).apply();
    }
}
