/*
 * Callback interface with a single no-argument change notification.
 */
package ru.sollenix.vocaberry.view.voicerange.drawable;

public interface ChangeListener {
    void change();
}
