// Stand-in for AppMetrica (com.yandex.android:mobmetricalib), an analytics service not served here. It sends
// nothing: it records each event and the user profile in memory (and in Logcat), where tests can read them.
package com.yandex.metrica.profile;

public final class StringAttribute {
    private final String key;

    StringAttribute(String key) {
        this.key = key;
    }

    public UserProfileUpdate withValue(String value) {
        return new UserProfileUpdate(key, value);
    }
}
