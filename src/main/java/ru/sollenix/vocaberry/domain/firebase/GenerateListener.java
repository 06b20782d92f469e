/*
 * Callback that receives a generated MIDI file once it is ready.
 */
package ru.sollenix.vocaberry.domain.firebase;

import ru.sollenix.vocaberry.sound.VbMidiFile;

public interface GenerateListener {

    void generated(VbMidiFile vbMidiFile);
}
