package ru.sollenix.vocaberry.sound.tarsos;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import be.tarsos.dsp.AudioDispatcher;
import be.tarsos.dsp.io.PipedAudioStream;
import be.tarsos.dsp.io.TarsosDSPAudioFormat;
import be.tarsos.dsp.io.TarsosDSPAudioInputStream;
import be.tarsos.dsp.io.android.AndroidAudioInputStream;

/**
 * A factory to construct {@link AudioDispatcher} instances.
 *
 * @see AudioDispatcher
 */
public class BufferSizeNoLimitAudioDispatcherFactory {

    /**
     * Creates a new dispatcher reading from the default microphone.
     *
     * @param sampleRate    The sample rate of the recording.
     * @param sizeInSamples The size of the buffer, published to processors.
     * @param overlap       The number of elements to skip in between subsequent buffers.
     */
    public static AudioDispatcher fromDefaultMicrophone(final int sampleRate, final int sizeInSamples, final int overlap) {
        boolean isSigned = true;
        boolean bigEndian = false;
        int channels = 1;
        int sampleSizeInBits = 16;

        // the record buffer holds two bytes per sample
        int audioBufferSize = 2 * sizeInSamples;

        // Channel and encoding come from the fixed values above, so this always opens mono 16-bit
        // PCM. No getMinBufferSize check is made, and a smaller buffer leaves the record
        // uninitialized, so startRecording then throws IllegalStateException.
        AudioRecord audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC,
                sampleRate, channels == 1 ? AudioFormat.CHANNEL_IN_MONO : AudioFormat.CHANNEL_IN_STEREO,
                sampleSizeInBits == 16 ? AudioFormat.ENCODING_PCM_16BIT : AudioFormat.ENCODING_PCM_8BIT,
                audioBufferSize);

        // Must describe the same samples AudioRecord produces: 16-bit signed little-endian mono.
        TarsosDSPAudioFormat format = new TarsosDSPAudioFormat(sampleRate, sampleSizeInBits, channels, isSigned, bigEndian);
        //Create a new TarsosDSPAudioInputStream from the AudioRecord object
        AndroidAudioInputStream audioStream = new AndroidAudioInputStream(audioRecord, format);

        //Start recording
        audioRecord.startRecording();
        //Finaly create the dispatcher
        return new AudioDispatcher(audioStream, sizeInSamples, overlap);
    }

    /**
     * Creates a new dispatcher reading from a piped audio source.
     *
     * @param audioSourceURL   The audio source to read data from.
     * @param targetSampleRate The sample rate of the resulting mono stream.
     * @param sizeInSamples    The size of the buffer, published to processors.
     * @param overlap          The number of elements to skip in between subsequent buffers.
     */
    public static AudioDispatcher fromPipe(final String audioSourceURL, final int targetSampleRate, final int sizeInSamples, final int overlap) {
        PipedAudioStream pipedAudioStream = new PipedAudioStream(audioSourceURL);
        // Decoded to mono at targetSampleRate, starting at offset 0.
        TarsosDSPAudioInputStream audioStream = pipedAudioStream.getMonoStream(targetSampleRate, 0);
        return new AudioDispatcher(audioStream, sizeInSamples, overlap);
    }
}
