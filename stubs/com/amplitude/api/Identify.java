// Stand-in for the Amplitude Android SDK (com.amplitude:android-sdk), an analytics service not served here. It sends
// nothing: it records each event and user property in memory (and in Logcat), where tests can read them.
package com.amplitude.api;

import java.util.LinkedHashMap;
import java.util.Map;

public class Identify {
    final Map<String, Object> properties = new LinkedHashMap<>();

    public Identify set(String property, String value) {
        properties.put(property, value);
        return this;
    }

    public Identify set(String property, boolean value) {
        properties.put(property, value);
        return this;
    }

    public Identify set(String property, Map<String, Object> value) {
        properties.put(property, new LinkedHashMap<>(value));
        return this;
    }
}
