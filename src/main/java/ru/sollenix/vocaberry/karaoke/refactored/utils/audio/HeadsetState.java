/*
 * The two headset states that HeadsetStateReceiver hands to HeadsetStateInteractor.
 */
package ru.sollenix.vocaberry.karaoke.refactored.utils.audio;

public enum HeadsetState {
    PLUGGED, UNPLUGGED
}
