/*
 * Writes microphone audio into a WAV file of fixed length, as a processor in a TarsosDSP chain.
 * The constructor lays down a 44-byte header gap and a zero-filled body of duration ms, so
 * unwritten parts play as silence. process overwrites the body at the file pointer while recording
 * is on, rewind moves that pointer back by a time span, and reset zeroes the body again.
 * processingFinished writes the header and closes the file; process, reset and processingFinished
 * check the descriptor before touching the file.
 */
package ru.sollenix.vocaberry.sound;

import android.util.Log;

import be.tarsos.dsp.AudioEvent;
import be.tarsos.dsp.AudioProcessor;
import be.tarsos.dsp.io.TarsosDSPAudioFormat;
import be.tarsos.dsp.writer.WaveHeader;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;

import ru.sollenix.vocaberry.view.AnalyticEvents;

public class VoiceRecordWriterProcessor implements AudioProcessor {
    private static final int HEADER_LENGTH = 44;

    //parameters
    private TarsosDSPAudioFormat audioFormat;

    private RandomAccessFile output;
    private int duration;

    private boolean recording;
    /**
     * Data size put in the header: the whole reserved body, bytesInMs × duration, not the bytes
     * actually written.
     */
    private int audioLen;

    /**
     * PCM bytes per millisecond, truncated to an int: 44100 Hz, 16 bits, mono gives
     * 44100×16×1/8/1000 = 88.2, so 88.
     */
    private int bytesInMs;

    VoiceRecordWriterProcessor(TarsosDSPAudioFormat audioFormat, RandomAccessFile output, int duration) {
        this.audioFormat = audioFormat;
        this.output = output;
        this.duration = duration;
        initFile(duration);
    }

    private void initFile(int duration) {
        bytesInMs = (int) (audioFormat.getSampleRate() * audioFormat.getSampleSizeInBits() * audioFormat.getChannels() / 8f / 1000f);
        int bytesToWrite = bytesInMs * duration;
        try {
            audioLen = bytesToWrite;
            // reserve space for the header
            output.write(new byte[HEADER_LENGTH]);
            // fill with zeros, so empty parts will be like silence
            fillFileWithEmptyBytes(duration);
        } catch (IOException e) {
            AnalyticEvents.getInstance().report(new Exception("Cannot init file to record voice", e));
            Log.e("VOCABERRY", e.getMessage(), e);
        }
    }

    private void fillFileWithEmptyBytes(int duration) throws IOException {
        output.seek(HEADER_LENGTH);
        for (int i = 0; i < duration; i++) {
            output.write(new byte[bytesInMs]);
        }
        output.seek(HEADER_LENGTH);
    }

    @Override
    public boolean process(AudioEvent audioEvent) {
        if (recording) {
            try {
                if (output.getFD().valid()) {
                    output.write(audioEvent.getByteBuffer());
                }
            } catch (IOException e) {
                AnalyticEvents.getInstance().report(new Exception("Cannot record another byte array in file", e));
                Log.e("VOCABERRY", e.getMessage(), e);
            }
        }
        // Returning true lets the dispatcher pass the buffer on to later processors whether or not
        // it was written.
        return true;
    }

    @Override
    public void processingFinished() {
        // Format 1 is PCM; the sample size is written as 16 bits.
        WaveHeader waveHeader = new WaveHeader((short) 1,(short) audioFormat.getChannels(),(int)audioFormat.getSampleRate(),(short) 16, audioLen);
        ByteArrayOutputStream headerStream = new ByteArrayOutputStream();

        try {
            if (!output.getFD().valid()) return;
            waveHeader.write(headerStream); // serialize the header into memory
            output.seek(0);
            output.write(headerStream.toByteArray());   // write header
            output.close();
        } catch (IOException e) {
            AnalyticEvents.getInstance().report(new Exception("Cannot finished record in file", e));
            Log.e("VOCABERRY", e.getMessage(), e);
        }
    }

    void startRecording() {
        // to protect concurrent accidental starts
        if (!recording) {
            recording = true;
        }
    }

    void stopRecording() {
        // to protect concurrent accidental stops
        if (recording) {
            recording = false;
        }
    }

    // moves the write position back by the rewound interval, never into the header
    void rewind(int pastCurrentMs, int nextPlayPositionMs) {
        int latencyMs = pastCurrentMs - nextPlayPositionMs;
        try {
            // Example: pointer 44 + 88×1000, past 1000 ms, next 400 ms gives 600×88 = 52800 bytes
            // back, so 35244; a negative difference moves the pointer forward.
            long positionInFile = output.getFilePointer() - latencyMs * bytesInMs;
            if (positionInFile < HEADER_LENGTH){
                output.seek(HEADER_LENGTH);
            } else {
                output.seek(positionInFile);
            }
        } catch (IOException e) {
            AnalyticEvents.getInstance().report(new Exception("Cannot rewind in file", e));
            Log.e("VOCABERRY", e.getMessage(), e);
        }
    }

    public void reset() {
        try {
            if (!output.getFD().valid()) return;
            output.seek(HEADER_LENGTH);
            // Zeroing the body turns the old take into silence and leaves the pointer at the start
            // of the audio.
            fillFileWithEmptyBytes(duration);
        } catch (IOException e) {
            AnalyticEvents.getInstance().report(new Exception("Cannot reset record exercise", e));
            Log.e("VOCABERRY", e.getMessage(), e);
        }
    }
}
