// Stand-in for AppMetrica (com.yandex.android:mobmetricalib), an analytics service not served here. It sends
// nothing: it records each event and the user profile in memory (and in Logcat), where tests can read them.
package com.yandex.metrica.profile;

/** One attribute value to set on the user profile. */
public final class UserProfileUpdate {
    final String key;
    final String value;

    UserProfileUpdate(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
