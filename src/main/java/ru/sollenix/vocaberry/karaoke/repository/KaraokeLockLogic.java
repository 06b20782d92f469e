/*
 * Keeps one shared lock configuration, parsed with Gson from JSON held under "karaoke_lock_logic"
 * in the SHARED_SETTINGS preferences, with a built-in JSON string used when that key is absent.
 * getInstance builds it lazily with double-checked locking. refreshLogic parses a new string and
 * saves it, but does not replace the cached instance. The public getters return values from
 * KaraokePricesLogic rather than the parsed fields.
 */
package ru.sollenix.vocaberry.karaoke.repository;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import ru.sollenix.vocaberry.LibApp;

public class KaraokeLockLogic {

    /**
     * volatile, so a thread that reads it without the lock sees a fully built object.
     */
    private static volatile KaraokeLockLogic instance;

    public static KaraokeLockLogic getInstance() {
        KaraokeLockLogic v = instance;
        // здесь вначале берем переменную (в нашем случае instance)
        // без блокировки
        if (v != null) {
            return v;
        }
        // The second check under the class lock means only one thread parses and stores the
        // configuration; threads that waited return the instance it stored.
        synchronized (KaraokeLockLogic.class) {
            if (instance == null) {
                // Going through refreshLogic writes the loaded string back, so the built-in
                // default is saved to preferences on first use.
                KaraokeLockLogic refreshedInstance = refreshLogic(getInstanceFromSharedPreferences());
                instance = refreshedInstance;
            }
            return instance;
        }
    }

    @SerializedName("karaoke_song_play_lock_time_sec")
    private long karaokeSongPlayLockTimeSec;

    @SerializedName("karaoke_song_lock_duration_sec")
    private long karaokeSongLockDurationSec;

    @SerializedName("inapp_id")
    private String inappId;

    public KaraokeLockLogic() {
    }

    /**
     * Converts minutes from KaraokePricesLogic to seconds: 5 minutes gives 300.
     */
    public long getKaraokeSongPlayLockTimeSec() {
        return KaraokePricesLogic.getInstance().getSingTimeMin() * 60L;
    }

    public long getKaraokeSongLockDurationSec() {
        return KaraokePricesLogic.getInstance().getLockTimeMin() * 60L;
    }

    public String getInappId() {
        return KaraokePricesLogic.getInstance().getInAppId();
    }

    /**
     * Gson parses before anything is saved, so malformed JSON throws and leaves the stored string
     * unchanged.
     */
    public static KaraokeLockLogic refreshLogic(String karaokeLockLogicInstanceString) {
        KaraokeLockLogic karaokeLockLogic = new Gson().fromJson(karaokeLockLogicInstanceString, KaraokeLockLogic.class);
        saveInstanceToSharedPreferences(karaokeLockLogicInstanceString);
        return karaokeLockLogic;
    }

    private static void saveInstanceToSharedPreferences(String karaokeLockLogicInstanceString) {
        SharedPreferences sharedPreferences = LibApp.context().getSharedPreferences("SHARED_SETTINGS", Context.MODE_PRIVATE);
        sharedPreferences.edit().putString("karaoke_lock_logic", karaokeLockLogicInstanceString).apply();
    }

    private static String getInstanceFromSharedPreferences() {
        SharedPreferences sharedPreferences = LibApp.context().getSharedPreferences("SHARED_SETTINGS", Context.MODE_PRIVATE);
        return sharedPreferences.getString("karaoke_lock_logic",
                "{\"karaoke_song_lock_duration_sec\":72000,\"karaoke_song_play_lock_time_sec\":720,\"inapp_id\":\"unlock_all_pro_features_4s\"}");
    }
}
