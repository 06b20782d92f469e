/*
 * Callback for a caching task, told either that it completed or which exception it failed with.
 */
package ru.sollenix.vocaberry.utils;

public interface MidiCacheListener {
    void onComplete();
    void onError(Exception e);
}
