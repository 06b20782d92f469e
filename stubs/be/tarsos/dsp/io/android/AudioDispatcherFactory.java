// Replaces be.tarsos.dsp.io.android.AudioDispatcherFactory of TarsosDSP's Android build: the TarsosDSP jar on
// Maven Central (com.github.st-h:TarsosDSP:2.4.1) holds only the JVM input classes. Written from the app's
// callers: a dispatcher over the default microphone, mono 16-bit signed little-endian PCM. Unlike the app's
// own BufferSizeNoLimitAudioDispatcherFactory it refuses a buffer smaller than AudioRecord's minimum.
package be.tarsos.dsp.io.android;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import be.tarsos.dsp.AudioDispatcher;
import be.tarsos.dsp.io.TarsosDSPAudioFormat;

public class AudioDispatcherFactory {

    /**
     * @param sampleRate      sample rate of the recording
     * @param audioBufferSize buffer size in samples, handed to the processors
     * @param bufferOverlap   samples shared by consecutive buffers
     */
    public static AudioDispatcher fromDefaultMicrophone(final int sampleRate, final int audioBufferSize, final int bufferOverlap) {
        int minAudioBufferSize = AudioRecord.getMinBufferSize(sampleRate,
                AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
        int minAudioBufferSizeInSamples = minAudioBufferSize / 2;
        if (minAudioBufferSizeInSamples > audioBufferSize) {
            throw new IllegalArgumentException("Buffer size too small, should be at least "
                    + minAudioBufferSizeInSamples + " samples");
        }
        AudioRecord audioInputStream = new AudioRecord(MediaRecorder.AudioSource.MIC, sampleRate,
                AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, audioBufferSize * 2);
        TarsosDSPAudioFormat format = new TarsosDSPAudioFormat(sampleRate, 16, 1, true, false);
        AndroidAudioInputStream audioStream = new AndroidAudioInputStream(audioInputStream, format);
        audioInputStream.startRecording();
        return new AudioDispatcher(audioStream, audioBufferSize, bufferOverlap);
    }
}
