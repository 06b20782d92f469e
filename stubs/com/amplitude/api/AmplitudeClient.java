// Stand-in for the Amplitude Android SDK (com.amplitude:android-sdk), an analytics service not served here. It sends
// nothing: it records each event and user property in memory (and in Logcat), where tests can read them.
package com.amplitude.api;

import android.util.Log;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class AmplitudeClient {
    private final List<String> events = new ArrayList<>();
    private final Map<String, Object> userProperties = new LinkedHashMap<>();

    public void logEvent(String eventType) {
        logEvent(eventType, null);
    }

    public synchronized void logEvent(String eventType, JSONObject eventProperties) {
        String line = eventProperties == null ? eventType : eventType + " " + eventProperties;
        events.add(line);
        Log.d("Amplitude", line);
    }

    public synchronized void identify(Identify identify) {
        userProperties.putAll(identify.properties);
        Log.d("Amplitude", "identify " + identify.properties);
    }

    /** What was logged, each as the event name, then a space and its properties as JSON when it had any. */
    public synchronized List<String> recordedEvents() {
        return new ArrayList<>(events);
    }

    public synchronized Map<String, Object> recordedUserProperties() {
        return new LinkedHashMap<>(userProperties);
    }
}
