/*
 * Serializes a MidiFile to disk by hand: first a fixed header chunk with format type, track count
 * and resolution, then each track in list order.
 */
package ru.sollenix.vocaberry.sound;

import com.leff.midi.MidiFile;
import com.leff.midi.MidiTrack;
import com.leff.midi.util.MidiUtil;

import java.io.File;
import java.io.FileOutputStream;

public class MidiToFile {

    private final MidiFile initMidiFile;

    public MidiToFile(MidiFile initMidiFile) {
        this.initMidiFile = initMidiFile;
    }

    public void writeToFile(File file) {
        try (FileOutputStream fos = new FileOutputStream(file)) {
            // Header.
            fos.write(MidiFile.IDENTIFIER);
            // Header chunk length: the three 2-byte fields written next, 6 bytes in all.
            fos.write(MidiUtil.intToBytes(6, 4));

            fos.write(MidiUtil.intToBytes(initMidiFile.getType(), 2));
            fos.write(MidiUtil.intToBytes(initMidiFile.getTrackCount(), 2));
            fos.write(MidiUtil.intToBytes(initMidiFile.getResolution(), 2));

            // Tracks.
            for (MidiTrack track : initMidiFile.getTracks()) {
                // Mutates the caller's tracks so each end-of-track event sits at delta 0 before
                // serialization.
                track.setEndOfTrackDelta(0L);

                track.writeToFile(fos);
            }
            fos.flush();
        } catch (Throwable t) {
            // Any failure, including I/O errors, becomes an unchecked exception;
            // try-with-resources still closes the stream.
            throw new RuntimeException(t);
        }

    }
}
