/*
 * Reads and writes app settings in one private SharedPreferences file, each value under a fixed
 * string key with a default used when the key is absent. Every write goes through apply, so memory
 * updates at once while the disk write happens in the background. User data is kept as a JSON
 * string and parsed with Gson on each read. Finished lessons or days are kept as a string set of
 * identifiers.
 */
package ru.sollenix.vocaberry.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.gson.Gson;

import java.util.HashSet;
import java.util.Set;

import ru.sollenix.vocaberry.LibApp;
import ru.sollenix.vocaberry.domain.music.NoteSign;
import ru.sollenix.vocaberry.domain.userdata.VbUserData;
import ru.sollenix.vocaberry.domain.userdata.VbVocalRange;

public class SharedPreferenceManager {

    private static final SharedPreferenceManager instance = new SharedPreferenceManager();

    private SharedPreferences sharedPreferences;

    public SharedPreferenceManager() {
        // The shared instance is built when the class loads, so LibApp.context() is read at the
        // first use of this class.
        sharedPreferences = LibApp.context().getSharedPreferences("SHARED_SETTINGS", Context.MODE_PRIVATE);
    }

    public static SharedPreferenceManager getInstance(){
        return instance;
    }

    public void saveGender(String gender) {
        sharedPreferences.edit().putString("GENDER", gender).apply();
    }

    public String getGender() {
        // Returns "male" when no gender was saved.
        return sharedPreferences.getString("GENDER", "male");
    }

    public void setVocalRangeWasntSet(boolean b) {
        sharedPreferences.edit().putBoolean("VOCAL_RANGE_WASNT_SET", b).apply();
    }

    public boolean getVocalRangeWasntSet() {
        // Defaults to true, so a fresh install counts as having no vocal range set.
        return sharedPreferences.getBoolean("VOCAL_RANGE_WASNT_SET", true);
    }

    public boolean isFirstIdentifiedSpokenNote() {
        return sharedPreferences.getBoolean("FIRST_IDENTIFIED_SPOKEN_NOTE", true);
    }

    public void setFirstIdentifiedSpokenNote(boolean b) {
        sharedPreferences.edit().putBoolean("FIRST_IDENTIFIED_SPOKEN_NOTE", b).apply();
    }

    public void setVbUserData(String vbUserData) {
        sharedPreferences.edit().putString("VB_USER_DATA_VALUE", vbUserData).apply();
    }

    public VbUserData getVbUserDataValue() {
        String vbUserDataString = sharedPreferences.getString("VB_USER_DATA_VALUE", null);

        if (vbUserDataString != null) {
            Gson gson = new Gson();
            try {
                return gson.fromJson(vbUserDataString, VbUserData.class);
            } catch (Exception e) {
                Log.e(SharedPreferenceManager.class.getSimpleName(), "Ошибка при получении данных пользователя по уроку: " + e.getMessage());
            }
        }

        // Reached both when nothing is stored and when parsing fails (after logging), so callers
        // always get user data, here with a range built from C_3 and C_4.
        return new VbUserData(new VbVocalRange(NoteSign.C_3, NoteSign.C_4).swapToNormal());
    }

    public void saveFinishLessonOrDay(String uid) {
        Set<String> keys = sharedPreferences.getStringSet("FINISHED_DAY_OR_LESSONS", null);

        if (keys == null) {
            keys = new HashSet<>();
        } else {
            // The set returned by getStringSet must not be modified, so a copy is edited and
            // stored instead.
            keys = new HashSet<>(keys);
        }

        // Adding an identifier that is already present leaves the set unchanged.
        keys.add(uid);
        sharedPreferences.edit().putStringSet("FINISHED_DAY_OR_LESSONS", keys).apply();
    }

    public boolean hasUidInFinished(String uid) {
        Set<String> keys = sharedPreferences.getStringSet("FINISHED_DAY_OR_LESSONS", null);

        if (keys == null) {
            return false;
        }

        return keys.contains(uid);
    }

    public void setLastVoteTime(long time) {
        sharedPreferences.edit().putLong("LAST_VOTE_TIME", time).apply();
    }

    public long getLastVoteTime() {
        // 0 means no vote time was recorded yet, and KaraokeHelper.isGiveVoice relies on this.
        return sharedPreferences.getLong("LAST_VOTE_TIME", 0);
    }

    /**
     * A remote catalogue database's user or password, set on the device for a debug load so that
     * the package carries none; null while unset.
     */
    public String getDatabaseAccount(String key) {
        return sharedPreferences.getString(key, null);
    }
}
