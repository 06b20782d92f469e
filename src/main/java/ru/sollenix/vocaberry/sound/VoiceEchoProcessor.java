/*
 * Echoes microphone audio back to the speaker as TarsosDSP hands each buffer along the processing
 * chain, writing it to a streaming mono 16-bit AudioTrack (music stream by default) that starts
 * playing on construction. pause and play both toggle the track and gate process, and
 * processingFinished releases the track at the end of the chain.
 */
package ru.sollenix.vocaberry.sound;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.util.Log;

import be.tarsos.dsp.AudioEvent;
import be.tarsos.dsp.AudioProcessor;
import be.tarsos.dsp.io.TarsosDSPAudioFormat;

public class VoiceEchoProcessor implements AudioProcessor {

    private final AudioTrack audioTrack;
    private boolean isPlaying;

    private VoiceEchoProcessor(TarsosDSPAudioFormat format, int streamType) {
        // Only mono input is accepted, matching the mono output channel.
        if (format.getChannels() != 1) {
            throw new IllegalArgumentException("TarsosDSP only supports mono audio channel count: " + format.getChannels());
        }
        int sampleRate = (int) format.getSampleRate();
        int channelConfig = AudioFormat.CHANNEL_OUT_MONO;
        int audioFormat = AudioFormat.ENCODING_PCM_16BIT;
        int minBufferSizeInBytes = AudioTrack.getMinBufferSize(sampleRate, channelConfig, audioFormat);
        Log.i("AUDIOSETTINGS", "minBufferSizeInBytes: " + minBufferSizeInBytes);

        audioTrack = new AudioTrack(
                streamType,
                sampleRate,
                channelConfig,
                audioFormat,
                minBufferSizeInBytes,
                AudioTrack.MODE_STREAM);

        audioTrack.play();

        isPlaying = true;
    }

    VoiceEchoProcessor(TarsosDSPAudioFormat format) {
        this(format, AudioManager.STREAM_MUSIC);
    }

    /**
     * Only the part of the buffer past the overlap is written, at 2 bytes per 16-bit sample; for
     * example, buffer 2048 with overlap 1024 writes 2048 bytes from offset 2048. While paused it
     * returns false, which in TarsosDSP stops later processors in the chain from handling that
     * buffer.
     */
    @Override
    public boolean process(AudioEvent audioEvent) {
        if (!isPlaying) {
            return false;
        }
        int overlapInSamples = audioEvent.getOverlap();
        int nonOverlapInSamples = audioEvent.getBufferSize() - overlapInSamples;
        byte[] audioBuffer = audioEvent.getByteBuffer();
        audioTrack.write(audioBuffer, overlapInSamples * 2, nonOverlapInSamples * 2);
        return true;
    }

    /**
     * The track is released here, so it cannot be used after processing finishes.
     */
    @Override
    public void processingFinished() {
        audioTrack.flush();
        audioTrack.stop();
        audioTrack.release();
    }

    public void reset() {
        audioTrack.flush();
    }

    public void pause() {
        isPlaying = false;
        audioTrack.pause();
    }

    public void play() {
        isPlaying = true;
        audioTrack.play();
    }

    public void setVolume(float voiceVolume) {
        audioTrack.setStereoVolume(voiceVolume, voiceVolume);
    }

}
