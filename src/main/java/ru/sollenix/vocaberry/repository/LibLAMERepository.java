/*
 * Converts a WAV file to MP3 with AndroidLame. startEncode stores the paths in fields and starts
 * an AsyncTask whose background step calls encode. encode opens a WaveReader and builds an encoder
 * that matches the input's sample rate and channel count. It then reads blocks of samples, encodes
 * them and writes them to a buffered file stream, and finally flushes and releases everything.
 * Progress reaches the listener as start, finish or fail, posted to the activity's UI thread. The
 * reader and the output stream live in fields that encode and release share.
 */
package ru.sollenix.vocaberry.repository;

import android.app.Activity;
import android.os.AsyncTask;

import com.naman14.androidlame.AndroidLame;
import com.naman14.androidlame.LameBuilder;
import com.naman14.androidlame.WaveReader;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class LibLAMERepository {

    /**
     * Used three ways: as the output stream's buffer size, as the number of samples asked for per
     * read, and as the MP3 buffer length.
     */
    private static final int OUTPUT_STREAM_BUFFER = 8192;

    private Activity activity;
    private LibLAMEInterface libLAMEInterface;

    private WaveReader waveReader;
    private BufferedOutputStream outputStream;
    private String inputFilePath;
    private String outputFilePath;

    public LibLAMERepository(LibLAMEInterface libLAMEInterface, Activity activity) {
        this.libLAMEInterface = libLAMEInterface;
        this.activity = activity;
    }

    /**
     * These three helpers only guard against a null listener. encode posts them through
     * runOnUiThread only when the activity is not null, so without an activity no callback fires.
     */
    private void start() {
        if (libLAMEInterface != null) {
            libLAMEInterface.start();
        }
    }

    private void finish() {
        if (libLAMEInterface != null) {
            libLAMEInterface.finish();
        }
    }

    private void fail() {
        if (libLAMEInterface != null) {
            libLAMEInterface.fail();
        }
    }

    /**
     * Runs on each exit path that follows building the encoder. It closes the encoder, then the
     * output stream if one was opened, then the WAV file.
     */
    private void release(AndroidLame androidLame) {
        androidLame.close();
        try {
            if (outputStream != null) {
                outputStream.close();
            }
            waveReader.closeWaveFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs on the AsyncTask's background thread. The listener is reached only through
     * runOnUiThread.
     */
    private void encode(final String inputFilePath, final String outputFilePath) {
        if (activity != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    start();
                }
            });
        }

        File inFile = new File(inputFilePath);
        File outFile = new File(outputFilePath);
        waveReader = new WaveReader(inFile);
        try {
            // If opening the WAV fails, the method reports fail and returns before any encoder
            // exists, so there is nothing to release.
            waveReader.openWave();
        } catch (final IOException e) {
            if (activity != null) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        fail();
                    }
                });
            }
            e.printStackTrace();
            return;
        }
        // The output keeps the input's sample rate and channel count at 128 kbps. LAME quality
        // runs from 0 (best, slowest) to 9 (fastest), so 5 is a middle setting.
        AndroidLame androidLame = new LameBuilder()
                .setInSampleRate(waveReader.getSampleRate())
                .setOutChannels(waveReader.getChannels())
                .setOutBitrate(128)
                .setOutSampleRate(waveReader.getSampleRate())
                .setQuality(5)
                .build();
        try {
            // If the output file cannot be opened, outputStream stays null, and release skips
            // closing it.
            outputStream = new BufferedOutputStream(new FileOutputStream(outFile), OUTPUT_STREAM_BUFFER);
        } catch (FileNotFoundException e) {
            if (activity != null) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        fail();
                    }
                });
            }
            e.printStackTrace();
            release(androidLame);
            return;
        }

        // Only stereo input uses buffer_r. Mono reads into buffer_l alone.
        short[] buffer_l = new short[OUTPUT_STREAM_BUFFER];
        short[] buffer_r = new short[OUTPUT_STREAM_BUFFER];
        byte[] mp3buf = new byte[OUTPUT_STREAM_BUFFER];
        int channels = waveReader.getChannels();

        boolean isWorking = true;

        while (isWorking) {
            int bytesRead = 0;
            try {
                // For stereo input, read fills separate left and right arrays. The count it
                // returns goes to encode as the number of samples.
                if (channels == 2) {
                    bytesRead = waveReader.read(buffer_l, buffer_r, OUTPUT_STREAM_BUFFER);
                    if (bytesRead > 0) {
                        int bytesEncoded = androidLame.encode(buffer_l, buffer_r, bytesRead, mp3buf);
                        // A zero result writes nothing. LAME can hold samples back until later
                        // calls or the flush.
                        if (bytesEncoded > 0) {
                            try {
                                outputStream.write(mp3buf, 0, bytesEncoded);
                            } catch (IOException e) {
                                if (activity != null) {
                                    activity.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            fail();
                                        }
                                    });
                                }
                                e.printStackTrace();
                                release(androidLame);
                                return;
                            }
                        }
                    } else {
                        // A count of zero or less means the input is used up, so the loop ends and
                        // the flush follows.
                        break;
                    }
                } else {
                    bytesRead = waveReader.read(buffer_l, OUTPUT_STREAM_BUFFER);
                    if (bytesRead > 0) {
                        // The one mono buffer is passed as both left and right. The output channel
                        // count set on the builder decides what gets encoded.
                        int bytesEncoded = androidLame.encode(buffer_l, buffer_l, bytesRead, mp3buf);
                        if (bytesEncoded > 0) {
                            try {
                                outputStream.write(mp3buf, 0, bytesEncoded);
                            } catch (IOException e) {
                                if (activity != null) {
                                    activity.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            fail();
                                        }
                                    });
                                }
                                e.printStackTrace();
                                release(androidLame);
                                return;
                            }
                        }
                    } else {
                        break;
                    }
                }
            } catch (IOException e) {
                if (activity != null) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            fail();
                        }
                    });
                }
                e.printStackTrace();
                release(androidLame);
                return;
            }
        }
        // The flush emits the frames still held in the encoder. A negative result skips both the
        // write and the finish callback, but release still runs.
        int outputMp3buf = androidLame.flush(mp3buf);
        if (outputMp3buf >= 0) {
            try {
                outputStream.write(mp3buf, 0, outputMp3buf);
                // The stream is closed before finish is posted, so the listener sees a complete
                // file on disk.
                outputStream.close();
                if (activity != null) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            finish();
                        }
                    });
                }
            } catch (IOException e) {
                if (activity != null) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            fail();
                        }
                    });
                }
                e.printStackTrace();
            }
        }
        release(androidLame);
    }

    /**
     * The paths go into fields because EncodeTask reads them from there. The call returns at once,
     * and the result arrives later through the listener.
     */
    public void startEncode(String inputFilePath, String outputFilePath) {
        this.inputFilePath = inputFilePath;
        this.outputFilePath = outputFilePath;
        new EncodeTask().execute();
    }

    /**
     * A non-static inner class, so it holds a reference to this repository and uses its fields.
     */
    private class EncodeTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... voids) {
            encode(inputFilePath, outputFilePath);
            return null;
        }
    }

    /**
     * Callbacks the listener gets on the UI thread: start before reading, finish after a
     * successful flush and close, and fail on an open, write, read or close error.
     */
    public interface LibLAMEInterface {
        void start();

        void finish();

        void fail();

        void progress();
    }
}
