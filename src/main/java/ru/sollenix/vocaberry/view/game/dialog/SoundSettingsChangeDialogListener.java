package ru.sollenix.vocaberry.view.game.dialog;

import ru.sollenix.vocaberry.sound.AudioSettings;

/**
 * Receives the audio settings chosen in a sound settings dialog.
 */
public interface SoundSettingsChangeDialogListener {
    void change(AudioSettings result);
}
