// Stand-in for AppMetrica (com.yandex.android:mobmetricalib), an analytics service not served here. It sends
// nothing: it records each event and the user profile in memory (and in Logcat), where tests can read them.
package com.yandex.metrica.profile;

public final class Attribute {
    private Attribute() {
    }

    public static StringAttribute customString(String key) {
        return new StringAttribute(key);
    }
}
