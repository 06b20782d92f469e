// Stand-in for the Amplitude Android SDK (com.amplitude:android-sdk), an analytics service not served here. It sends
// nothing: it records each event and user property in memory (and in Logcat), where tests can read them.
package com.amplitude.api;

public final class Amplitude {
    private static final AmplitudeClient instance = new AmplitudeClient();

    private Amplitude() {
    }

    public static AmplitudeClient getInstance() {
        return instance;
    }
}
