/*
 * Callback that receives a MIDI file once it has been loaded.
 */
package ru.sollenix.vocaberry.domain.firebase;

import ru.sollenix.vocaberry.sound.VbMidiFile;

public interface MidiFileFetcher {

    void fetched(VbMidiFile vbMidiFile);
}
