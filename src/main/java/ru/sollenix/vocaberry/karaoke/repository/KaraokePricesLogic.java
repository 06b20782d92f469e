/*
 * Holds one purchase-and-access rule set parsed by Gson from JSON, kept as a lazily created shared
 * instance. getInstance reads the JSON saved in SharedPreferences, or a built-in default when none
 * is saved, and passes it through refreshLogic, which parses it and writes it back. The cached
 * instance is assigned only on that first call, so JSON given to refreshLogic later is returned to
 * its caller and persisted, but getInstance hands it out only after the process restarts.
 */
package ru.sollenix.vocaberry.karaoke.repository;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import ru.sollenix.vocaberry.karaoke.refactored.App;

public class KaraokePricesLogic {
    /**
     * Volatile so the double-checked locking in getInstance never publishes a half-built object to
     * another thread.
     */
    private static volatile KaraokePricesLogic instance;
    @SerializedName("inapp_id")
    private String inAppId;
    @SerializedName("type")
    private String type;
    @SerializedName("sing_time_min")
    private long singTimeMin;
    @SerializedName("lock_time_min")
    private long  lockTimeMin;
    @SerializedName("songs_count")
    private long songsCount;


    public static KaraokePricesLogic getInstance() {
        // Reading the volatile field into a local once avoids a second volatile read on the common
        // path.
        KaraokePricesLogic localInstance = instance;
        if (localInstance == null) {
            synchronized (KaraokePricesLogic.class) {
                localInstance = instance;
                if (localInstance == null) {
                    instance = localInstance = KaraokePricesLogic.refreshLogic(getInstanceFromSharedPreferences());
                }
            }
        }
        return localInstance;
    }

    /**
     * Gson throws on malformed JSON before the save line runs, so unparsable text is not
     * persisted.
     */
    public static KaraokePricesLogic refreshLogic(String json) {
        Gson gson = new Gson();
        KaraokePricesLogic karaokePricesLogic = gson.fromJson(json, KaraokePricesLogic.class);
        saveInstanceToSharedPreferences(json);
        return karaokePricesLogic;
    }

    private static void saveInstanceToSharedPreferences(String s){
        // apply() writes asynchronously; the value is already visible to later reads in this
        // process.
        SharedPreferences preferences = App.getInstance().getSharedPreferences("SHARED_SETTINGS", Context.MODE_PRIVATE);
        preferences.edit().putString("karaoke_prices_logic_key",s).apply();

    }

    private static String getInstanceFromSharedPreferences() {
        SharedPreferences preferences = App.getInstance().getSharedPreferences("SHARED_SETTINGS", Context.MODE_PRIVATE);
        // The default has no songs_count, so getSongsCount returns 0 for it.
        String saved = preferences.getString("karaoke_prices_logic_key",
                "{\"inapp_id\":\"karaoke_subscription_year_3days_free_01\",\n" +
                        "\"type\": \"TIME\"," +
                        "\"sing_time_min\":10,\n" +
                        "\"lock_time_min\": 10}");
        return saved;
    }


    public String getInAppId() {
        return inAppId;
    }

    public String getType() {
        return type;
    }

    public long getSingTimeMin() {
        return singTimeMin;
    }

    public long getLockTimeMin() {
        return lockTimeMin;
    }

    public long getSongsCount() {
        return songsCount;
    }

    /**
     * Requires "type" in the JSON; the checks trim surrounding spaces, so " TIME " still matches.
     */
    public boolean isTime(){
       return  type.trim().equals("TIME");
    }

    public boolean isFirstSongs(){
        return  type.trim().equals("FIRST_SONGS");
    }
    public boolean isAllSongs(){
        return type.trim().equals("ALL_SONGS");
    }
}
