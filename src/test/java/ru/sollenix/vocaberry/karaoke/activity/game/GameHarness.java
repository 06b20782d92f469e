package ru.sollenix.vocaberry.karaoke.activity.game;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import ru.sollenix.vocaberry.domain.userdata.VbNote;
import ru.sollenix.vocaberry.karaoke.refactored.model.db.Song;
import ru.sollenix.vocaberry.karaoke.refactored.screens.Screens;
import ru.sollenix.vocaberry.karaoke.refactored.ui.FromStart;
import ru.sollenix.vocaberry.sound.VbMidiFile;
import ru.sollenix.vocaberry.utils.GameActivityHelper;
import ru.sollenix.vocaberry.utils.SharedPreferenceManager;

import static org.robolectric.Shadows.shadowOf;

/**
 * Test harness of the game: starts the app from its launcher, opens a catalogue song in the game
 * the way the catalogue does (Screens.GameScreen), and plays a singer into the microphone
 * (ShadowAudioRecord) in step with the song's clock (ShadowMediaPlayer follows the fake clock).
 */
public final class GameHarness {

    static final int SAMPLE_RATE = 44100;
    static final int BUFFER = 1348;
    static final long STEP_MS = 30;
    private static final String MIDI = "midi";

    final Singer singer = new Singer();
    ActivityController<GameActivity> controller;
    GameActivity game;

    /**
     * A user who has done the voice setup, with the microphone allowed.
     */
    public GameHarness() {
        this(true);
    }

    GameHarness(boolean voiceNoteDefined) {
        Context context = RuntimeEnvironment.getApplication();
        // The tests share one JVM: the process-wide preference holder still points at an earlier
        // test's preferences (its data would reach this app); it gets this app's, as in a new process.
        try {
            Field preferences = SharedPreferenceManager.class.getDeclaredField("sharedPreferences");
            preferences.setAccessible(true);
            preferences.set(SharedPreferenceManager.getInstance(), context.getSharedPreferences("SHARED_SETTINGS", 0));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        context.getSharedPreferences("SHARED_SETTINGS", 0).edit()
                .putBoolean("VOCAL_RANGE_WASNT_SET", !voiceNoteDefined).commit();
        GameActivityHelper.getInstance().checkDefined();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
        // The player's duration is the one of the MIDI file the engine has just written.
        // The engine plays its MIDI file through a descriptor; the result dialog plays the take by
        // its Uri.
        DataSource.setFileDescriptorTransform((fd, offset) -> MIDI);
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(durationOf(source), 0));
        ShadowAudioRecord.setSourceProvider(record -> singer.newSource(record));
        // Android creates the manifest's providers at the app's start; this one starts WorkManager.
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider.class,
                context.getPackageName() + ".androidx-startup");
    }

    /**
     * Launcher start (the splash seeds the catalogue), then the game for the catalogue song guid.
     */
    GameActivity openSong(String guid) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity splash = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        // The splash moves on once it has filled the catalogue.
        FromStart.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return open(new Screens.GameScreen(guid).getActivityIntent(splash));
    }

    /**
     * The game for an intent the app made, once its engine is built.
     */
    public GameActivity open(Intent intent) throws Exception {
        controller = Robolectric.buildActivity(GameActivity.class, intent).setup();
        game = controller.get();
        // The MIDI comes from storage on worker threads; the engine is built back on the main thread.
        FromStart.await(() -> game.engine != null);
        return game;
    }

    void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * The song's sung notes as the game plays them (after its key change).
     */
    public List<VbNote> notes() throws Exception {
        return midi().vocalNoteList();
    }

    VbMidiFile midi() throws Exception {
        return song().midiFile();
    }

    public Song song() throws Exception {
        Field field = GameActivity.class.getDeclaredField("song");
        field.setAccessible(true);
        return (Song) field.get(game);
    }

    /**
     * Sings for ms of the song: each buffer carries the pitch of the note the app stamps it with
     * (playback position minus its 30 ms buffer delay), or silence between notes when melody is
     * true, and silence throughout when it is false.
     */
    void sing(long ms, boolean melody) throws Exception {
        List<VbNote> notes = notes();
        for (long done = 0; done < ms && game.engine != null; done += STEP_MS) {
            long stamp = game.engine.getProgressInMs() - 30;
            double hz = 0;
            if (melody) {
                for (VbNote note : notes) {
                    if (note.startMs() <= stamp && stamp <= note.endMsInclusive()) {
                        hz = note.sign().getFrequencyHz();
                    }
                }
            }
            singer.sing(hz);
            idle(STEP_MS);
        }
    }

    public void close() {
        // Runs what the last click left queued, such as ButterKnife's re-enabling of clicks (a
        // static switch that would otherwise stay off for the next test).
        shadowOf(Looper.getMainLooper()).idle();
        singer.end();
        ShadowAudioRecord.clearSource();
        DataSource.reset();
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    private static int durationOf(DataSource source) {
        boolean midi = source.equals(DataSource.toDataSource(MIDI));
        File file = newest(midi ? ".mid" : ".vrec");
        if (!midi) {
            // A take: 16-bit mono PCM at the dispatcher rate after a 44-byte header.
            return (int) ((file.length() - 44) * 1000 / (SAMPLE_RATE * 2));
        }
        try (java.io.FileInputStream in = new java.io.FileInputStream(file)) {
            return new VbMidiFile(in).durationMs().intValue();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The file the engine wrote last into the cache directory.
     */
    static File newest(String suffix) {
        File newest = null;
        File[] files = RuntimeEnvironment.getApplication().getCacheDir().listFiles((dir, name) -> name.endsWith(suffix));
        for (File file : files == null ? new File[0] : files) {
            if (newest == null || file.lastModified() >= newest.lastModified()) {
                newest = file;
            }
        }
        return newest;
    }

    /**
     * A microphone fed by the test: each AudioRecord the app opens reads from a new source, whose
     * buffers the test pushes one at a time (16-bit LE mono sine, continuous phase; 0 Hz is
     * silence). The source of a replaced record ends (-1), so a stopped dispatcher finishes.
     */
    static final class Singer {
        private volatile Source current;
        private double phase;

        synchronized Source newSource(android.media.AudioRecord record) {
            if (current != null) {
                current.end();
            }
            current = new Source(record);
            return current;
        }

        void sing(double hz) throws InterruptedException {
            Source source = current;
            if (source == null) {
                return;
            }
            byte[] pcm = new byte[BUFFER * 2];
            for (int i = 0; i < BUFFER; i++) {
                short value = hz <= 0 ? 0 : (short) (16000 * Math.sin(phase));
                phase += 2 * Math.PI * hz / SAMPLE_RATE;
                pcm[2 * i] = (byte) value;
                pcm[2 * i + 1] = (byte) (value >> 8);
            }
            source.push(pcm);
        }

        void end() {
            if (current != null) {
                current.end();
            }
        }
    }

    static final class Source implements ShadowAudioRecord.AudioRecordSource {
        private final android.media.AudioRecord record;
        private final BlockingQueue<byte[]> queue = new LinkedBlockingQueue<>();
        private byte[] chunk;
        private int position;
        private volatile boolean ended;
        private volatile int pushed;
        private volatile int consumed;
        private volatile int processed;

        Source(android.media.AudioRecord record) {
            this.record = record;
        }

        /**
         * A stopped or released record reads no more, as the microphone does.
         */
        private boolean closed() {
            return ended || record.getRecordingState() != android.media.AudioRecord.RECORDSTATE_RECORDING;
        }

        /**
         * Hands the buffer over and waits until the app has read and processed it (its next read
         * has begun), or until nobody reads it.
         */
        void push(byte[] pcm) throws InterruptedException {
            int number = ++pushed;
            queue.put(pcm);
            // About a minute at most, which a loaded machine does not reach (counted, since
            // app-package clocks follow the test's).
            for (int wait = 0; processed < number && !closed() && wait < 300_000; wait++) {
                Thread.sleep(0, 200_000);
            }
        }

        void end() {
            ended = true;
        }

        @Override
        public int readInByteArray(byte[] buffer, int offset, int length, boolean blocking) {
            // Every buffer handed out before this read has been through the app's processors.
            processed = consumed;
            try {
                while (chunk == null) {
                    if (closed()) {
                        return -1;
                    }
                    chunk = queue.poll(5, TimeUnit.MILLISECONDS);
                    position = 0;
                }
            } catch (InterruptedException e) {
                return -1;
            }
            int n = Math.min(length, chunk.length - position);
            System.arraycopy(chunk, position, buffer, offset, n);
            position += n;
            if (position >= chunk.length) {
                chunk = null;
                consumed++;
            }
            return n;
        }
    }
}
