// Stand-in for AppMetrica (com.yandex.android:mobmetricalib), an analytics service not served here. It sends
// nothing: it records each event and the user profile in memory (and in Logcat), where tests can read them.
package com.yandex.metrica;

import android.util.Log;

import com.yandex.metrica.profile.UserProfile;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class YandexMetrica {
    private static final List<String> events = new ArrayList<>();
    private static final Map<String, String> profile = new LinkedHashMap<>();
    private static String userProfileId;

    private YandexMetrica() {
    }

    public static void reportEvent(String eventName) {
        record(eventName);
    }

    public static void reportEvent(String eventName, Map<String, Object> attributes) {
        record(attributes == null ? eventName : eventName + " " + attributes);
    }

    public static synchronized void setUserProfileID(String id) {
        userProfileId = id;
    }

    public static synchronized void reportUserProfile(UserProfile userProfile) {
        profile.putAll(userProfile.attributes());
        Log.d("AppMetrica", "profile " + userProfileId + " " + userProfile.attributes());
    }

    private static synchronized void record(String line) {
        events.add(line);
        Log.d("AppMetrica", line);
    }

    /** What was reported, each as the event name, then a space and its attributes when it had any. */
    public static synchronized List<String> recordedEvents() {
        return new ArrayList<>(events);
    }

    public static synchronized Map<String, String> recordedProfile() {
        return new LinkedHashMap<>(profile);
    }
}
