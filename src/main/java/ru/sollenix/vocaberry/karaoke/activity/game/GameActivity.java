/*
 * Runs one karaoke session full screen. onCreate reads the song source from the intent extras and
 * loads its MIDI, or for an mp3 song a download URL, then transposes the MIDI toward the user's
 * stored vocal range and hands it to superInitEngine, which builds the engine, the note view
 * adapter and the lyrics list. The engine's tick listener then drives the note view, the lyrics
 * scroll, the seek bar, the equalizer and a throttled accuracy task. Play, pause, restart and
 * finish travel as EventBus events to the inner EventHandler, which is registered only between
 * onStart and onStop. Purchase state from several billing sources sets isUnpaid, which decides
 * whether the play time limit, the subscription dialog and the exit interstitial apply, and the
 * result dialog can convert the recording to MP3 with FFmpeg to save it or to upload and share a
 * link.
 */
package ru.sollenix.vocaberry.karaoke.activity.game;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.TouchDelegate;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.Toast;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.request.RequestOptions;
import com.github.hiteshsondhi88.libffmpeg.FFmpeg;
import com.github.hiteshsondhi88.libffmpeg.FFmpegExecuteResponseHandler;
import com.github.hiteshsondhi88.libffmpeg.LoadBinaryResponseHandler;
import com.github.hiteshsondhi88.libffmpeg.exceptions.FFmpegCommandAlreadyRunningException;
import com.github.hiteshsondhi88.libffmpeg.exceptions.FFmpegNotSupportedException;
import com.google.android.material.button.MaterialButton;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.storage.FirebaseStorage;
import com.warkiz.widget.IndicatorSeekBar;

import icepick.Icepick;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Scanner;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import javax.inject.Inject;

import moxy.presenter.InjectPresenter;
import moxy.presenter.ProvidePresenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import ru.sollenix.vocaberry.LibApp;
import ru.sollenix.vocaberry.billing.Billing;
import ru.sollenix.vocaberry.billing.OnPurchaseListener;
import ru.sollenix.vocaberry.billing.PaymentListener;
import ru.sollenix.vocaberry.domain.C;
import ru.sollenix.vocaberry.domain.firebase.FbText;
import ru.sollenix.vocaberry.domain.music.Tonality;
import ru.sollenix.vocaberry.domain.userdata.VbVocalRange;
import ru.sollenix.vocaberry.karaoke.R;
import ru.sollenix.vocaberry.karaoke.activity.NoNavigateBarActivity;
import ru.sollenix.vocaberry.karaoke.activity.SettingVoiceNoteActivity;
import ru.sollenix.vocaberry.karaoke.databinding.ActivityGameRefactoredBinding;
import ru.sollenix.vocaberry.karaoke.helpers.MetricsHelper;
import ru.sollenix.vocaberry.karaoke.helpers.TimeLimitationUtils;
import ru.sollenix.vocaberry.karaoke.refactored.App;
import ru.sollenix.vocaberry.karaoke.refactored.KaraokeGameSoundSettingsDialog;
import ru.sollenix.vocaberry.karaoke.refactored.billing.BillingException;
import ru.sollenix.vocaberry.karaoke.refactored.events.PercentResultEvent;
import ru.sollenix.vocaberry.karaoke.refactored.interactor.BillingInteractor;
import ru.sollenix.vocaberry.karaoke.refactored.interactor.BillingInteractorListener;
import ru.sollenix.vocaberry.karaoke.refactored.model.ChangedTonalitySongList;
import ru.sollenix.vocaberry.karaoke.refactored.model.db.Song;
import ru.sollenix.vocaberry.karaoke.refactored.model.db.SongType;
import ru.sollenix.vocaberry.karaoke.refactored.repository.StatelessKaraokeDatabase;
import ru.sollenix.vocaberry.karaoke.refactored.utils.UploadFileManager;
import ru.sollenix.vocaberry.karaoke.refactored.utils.preferences.PreferencesUtils;
import ru.sollenix.vocaberry.karaoke.repository.KaraokeDatabase;
import ru.sollenix.vocaberry.karaoke.repository.KaraokePricesLogic;
import ru.sollenix.vocaberry.karaoke.workers.NotificationWorker;
import ru.sollenix.vocaberry.oboe.LiveEffect;
import ru.sollenix.vocaberry.oboe.LiveEffectWithoutWiredHeadset;
import ru.sollenix.vocaberry.sound.AudioSettings;
import ru.sollenix.vocaberry.sound.CurrentTick;
import ru.sollenix.vocaberry.sound.EngineState;
import ru.sollenix.vocaberry.sound.ExerciseRecord;
import ru.sollenix.vocaberry.sound.GameAudioSettings;
import ru.sollenix.vocaberry.sound.LessonCalcResultSettings;
import ru.sollenix.vocaberry.sound.SoundSettingsStorage;
import ru.sollenix.vocaberry.sound.VbEngineListener;
import ru.sollenix.vocaberry.sound.VbExerciseResult;
import ru.sollenix.vocaberry.sound.VbMidiFile;
import ru.sollenix.vocaberry.sound.VocaBerryEngine;
import ru.sollenix.vocaberry.sound.VocaBerryMidiEngine;
import ru.sollenix.vocaberry.sound.VocaBerryMp3Engine;
import ru.sollenix.vocaberry.utils.AppodealManager;
import ru.sollenix.vocaberry.utils.CongratulationsAlertDialog;
import ru.sollenix.vocaberry.utils.CustomLayoutManager;
import ru.sollenix.vocaberry.utils.EventCongratulations;
import ru.sollenix.vocaberry.utils.GameActivityHelper;
import ru.sollenix.vocaberry.utils.ICongratulationsAlertDialog;
import ru.sollenix.vocaberry.utils.KaraokeHelper;
import ru.sollenix.vocaberry.utils.MidiCacheListener;
import ru.sollenix.vocaberry.utils.SharedPreferenceManager;
import ru.sollenix.vocaberry.view.AnalyticEvents;
import ru.sollenix.vocaberry.view.DensityUtil;
import ru.sollenix.vocaberry.view.ads.AdsController;
import ru.sollenix.vocaberry.view.eventbus.AnimationEvent;
import ru.sollenix.vocaberry.view.game.GameAdapter;
import ru.sollenix.vocaberry.view.game.GameAdapterFactory;
import ru.sollenix.vocaberry.view.game.OnViewScrollListener;
import ru.sollenix.vocaberry.view.game.dialog.GameSoundSettingsDialogListener;
import ru.sollenix.vocaberry.view.game.dialog.WaitingDialog;
import ru.sollenix.vocaberry.view.game.event.CurrentTimeChangedEvent;
import ru.sollenix.vocaberry.view.game.event.FinishEvent;
import ru.sollenix.vocaberry.view.game.event.PauseEvent;
import ru.sollenix.vocaberry.view.game.event.RestartEvent;
import ru.sollenix.vocaberry.view.game.event.StartEvent;
import ru.sollenix.vocaberry.view.main.views.EqualizerView;
import ru.sollenix.vocaberry.view.voting.NewVotingActivity;

/**
 * The interfaces supply onTimeLimited, used by the play time limit, and the presenter and billing
 * callbacks overridden near the end of the class, all of which write isUnpaid or ignore their
 * input.
 */
public class GameActivity extends NoNavigateBarActivity implements TimeLimitationUtils.OnTimeLimitListener,
GameView,
        BillingInteractorListener {

    /**
     * Request code passed by startVoiceRangeTutorialActivity to startActivityForResult and matched
     * again in onActivityResult to pick up the vocal range result.
     */
    private static final int REQUEST_SETTINGS_RANGE = 856;

    /**
     * Built with this activity as its OnTimeLimitListener. onEngineStateChanged starts its
     * counting when unpaid playback begins and stops it on finish, stop or pause.
     */
    private final TimeLimitationUtils timeLimitationUtils = new TimeLimitationUtils(
            this);

    private static final String SUBSCRIPTION_FRAGMENT_TAG = "fragment_tag";

    /**
     * Package-private so that the generated presenter binder can assign the instance created
     * through providePresenter.
     */
    @InjectPresenter
    GamePresenter presenter;



    // Constant values
    private final static SimpleDateFormat TIME_FORMATTER = new SimpleDateFormat("mm:ss", Locale.getDefault());
    static {
        // A Date built from a position in milliseconds reads as elapsed time only in UTC; in a
        // zone offset by half an hour, 83000 ms would show 31:23 instead of 01:23. Hours are not
        // part of the pattern, so 3723000 ms shows 02:03.
        TIME_FORMATTER.setTimeZone(TimeZone.getTimeZone("UTC"));
    }
    /**
     * Both typefaces are applied once per superInitEngine call, to the lesson name and the total
     * time labels.
     */
    private static final Typeface lessonNameTypeface = Typeface.create("roboto-medium", Typeface.NORMAL);
    private static final Typeface wholeTimeTypeface = Typeface.create("roboto-light", Typeface.NORMAL);

    /**
     * Replaced on each superInitEngine call according to the song type; an mp3 song matches no
     * case there, so the field keeps its previous value.
     */
    private GameAdapter gameAdapter = null;
    /**
     * Created in both initMidiEngine and superInitEngine, and the later one stays bound to the
     * lyrics list. updateKaraokeAdapter does nothing while this is null.
     */
    private KaraokeTextAdapter karaokeTextAdapter;

    @BindView(R.id.repeat_dialog_view)
    View repeatDialogView;

    @Inject
    BillingInteractor billingInteractor;

    private FirebaseAnalytics analytics;
    private EventHandler eventHandler;

    /**
     * Starts true, so the time limit and the interstitial apply until a billing source reports
     * otherwise. It is written by the paid and unpaid callbacks, by setProButtonVisible, by
     * onSuccessPurchase and by the waiting dialog, and whichever writes last decides.
     */
    private boolean isUnpaid = true;

    @Inject
    ru.sollenix.vocaberry.karaoke.refactored.billing.Billing mBilling;
    @Inject
    PreferencesUtils preferencesUtils;

    /**
     * Stays null until initEngine builds a MIDI engine, or until the asynchronous download URL
     * callback in initMp3Engine builds an MP3 engine. For this reason most handlers check it for
     * null first.
     */
    VocaBerryEngine engine;

    /**
     * Swapped out by initEqualizer; the previous view is removed from the container when a new one
     * is added.
     */
    EqualizerView equalizerView;

    private AppodealManager appodealManager;

    /**
     * Set by exactly one of the four source paths chosen in onCreate, and read by nearly every
     * method afterwards.
     */
    private Song song;

    ActivityGameRefactoredBinding binding;
    private GameViewModel viewModel;

    /**
     * Set when the result dialog opens. showAd uses it to choose the interstitial placement,
     * FINISH_SONG rather than CANCEL_SONG.
     */
    private boolean isFinishSong = false;

    private boolean isWasPassed = false;

    /**
     * Started in initBilling and stopped in onDestroy. checkPurchase asks it whether the karaoke
     * purchase is owned.
     */
    private Billing billing;

    /**
     * Set only in initSongAndEngine and stays null on the other source paths. It is the key for
     * the per-song saved tonality in getTonalityDiff and is sent with the analytics events.
     */
    private String songGuid;

    @ProvidePresenter
    GamePresenter providePresenter() {
        return new GamePresenter();
    }

    /**
     * Holds the last dialog built by showAlertDialogDefineVoiceNote, so that its two button
     * listeners can dismiss it.
     */
    private Dialog needDefineVoiceNoteAlertDialog = null;

    /**
     * Only the GUID is put in the intent, so onCreate takes its default branch and looks the song
     * up by that GUID.
     */
    public static void start(Context context, Song song) {
        Intent intent = new Intent(context, GameActivity.class);
        intent.putExtra("song_guid", song.getGUID());
        context.startActivity(intent);
    }

    /**
     * Passes the id as song_guid with no TYPE extra, which makes onCreate look the song up in the
     * database.
     */
    public static void start(Context context, String songId) {
        Intent intent = new Intent(context, GameActivity.class);
        intent.putExtra("song_guid", songId);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {

        // requestWindowFeature has to run before any content view is set, and setBindings sets it
        // later in this method.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        super.onCreate(savedInstanceState);
        // Set to ALLOWED for the lifetime of this screen; onDestroy sets it back to DENIED.
        LiveEffectWithoutWiredHeadset.current = LiveEffectWithoutWiredHeadset.Status.ALLOWED;
        // The own-voice monitor volume comes from the "SOUND_SETTINGS" file, where the sound
        // settings dialog saves it, defaulting to 70. Music volume is read from there elsewhere.
        int ownVoiceVolume = getSharedPreferences("SOUND_SETTINGS", Context.MODE_PRIVATE).getInt("OWN_VOICE_VOLUME", 70);
        LiveEffect.setVolume(ownVoiceVolume);

        // Used only by showAd to show the interstitial before the activity actually closes.
        appodealManager = new AppodealManager(this, "YOUR_APPODEAL_APP_KEY");

        initAds();

        final DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        // The density is stored before any game view is built, so views created later can read it.
        MetricsHelper.getInstance().setDensity(getResources().getDisplayMetrics().density);

        // Injection fills billingInteractor, mBilling and preferencesUtils. It has to come before
        // the song paths below, because getTonalityDiff reads preferencesUtils, and before
        // checkPurchase.
        App.getAppComponent().inject(this);

        // setBindings sets the content view; ButterKnife.bind must follow it so that
        // repeatDialogView and the @OnClick buttons can be found.
        setBindings();
        ButterKnife.bind(this);

        // Creates the billing field that checkPurchase uses at the end of this method.
        initBilling();
        // Needs the binding created by setBindings, since it attaches the listener to
        // binding.midiProgress.
        initMidiProgress();
        // Paired with Icepick.saveInstanceState in onSaveInstanceState.
        Icepick.restoreInstanceState(this, savedInstanceState);
        analytics = FirebaseAnalytics.getInstance(this);

        Intent intent = getIntent();

        // Created before onStart, which registers it on the EventBus.
        eventHandler = new EventHandler();

        // Source order: "my_song" wins over "isLocalFile", which wins over TYPE. With SONG_LINK,
        // song_guid holds a file path, not a GUID, and with BASE64 the song itself. Any other
        // TYPE, including none, looks the GUID up in the database.
        if (intent.getBooleanExtra("my_song", false)) {
            initMySong();
        } else if(intent.getBooleanExtra("isLocalFile", false)) {
            initMySongByPath(intent.getStringExtra("path"));
        } else {
            String type = intent.getStringExtra("TYPE");
            String songId = intent.getStringExtra("song_guid");
            String tonality = intent.getStringExtra("TON");
            String vocalTrackId = intent.getStringExtra("VOCAL_TRACK");

            if ("SONG_LINK".equals(type) || "BASE64".equals(type)) {
                this.initMySongByURL(songId, tonality, vocalTrackId);
            } else {
                // Reads the same song_guid extra as songId above, so the database lookup uses the
                // same value.
                initSongAndEngine(intent.getStringExtra("song_guid"));
            }
        }
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        // Keeps the screen on while the activity is visible, because singing gives no touch input.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Runs after initBilling and injection, since it uses billing, billingInteractor and
        // mBilling.
        checkPurchase();

        // onActivityResult sets the congratulation flag and then recreates the activity, so the
        // dialog appears in the onCreate that follows.
        checkDefinedNote();
    }

    private void checkDefinedNote() {
        // The flag is cleared before the dialog is shown, so it appears once per setting; the
        // first identified spoken note marker is cleared along with it.
        if(App.getInstance().isNeedShowCongratulationDialog()) {
            App.getInstance().setNeedShowCongratulationDialog(false);
            SharedPreferenceManager.getInstance().setFirstIdentifiedSpokenNote(false);
            Activity activity = this;
            CongratulationsAlertDialog congratulationsAlertDialog = new CongratulationsAlertDialog(this, EventCongratulations.FinishDefineVoiceNote, "", new ICongratulationsAlertDialog() {
                @Override
                public void close() {
                    onFullScreen();
                }
                @Override
                public void goToVoteScreen() {
                    if (activity != null) {
                        // Opens the voting screen and closes this one through the overridden
                        // finish, which may show an interstitial first.
                        startActivity(new Intent(activity, NewVotingActivity.class));
                        activity.finish();
                    }
                }
            });
            congratulationsAlertDialog.show();
        }
    }

    /**
     * Gathers song and playback figures for the close or finish analytics event, with times in
     * whole seconds: 125400 ms gives 125. Any exception from the lookups, for example
     * Long.parseLong on a GUID that is not numeric or a missing engine, is reported through
     * sendingError instead of the song event.
     */
    private void sendEventAboutSongState(AnalyticEvents.EventSongState eventSongState) {
        try {
            // Calculated for both cases, although only the finish event sends it.
            int tonalityDiff = getTonalityDiff(song.midiCache);
            String category = KaraokeDatabase.getCategoryNameBySongId(Long.parseLong(song.getGUID()));
            String tonality = song.getTonality();
            String lessonName = song.getArtistName() + " " + song.getName();
            int progress = engine.getProgressInMs() / 1000;
            // The int cast binds before the division, so the duration in milliseconds is truncated
            // to int first and then divided: 59999 gives 59.
            int duration = (int) engine.durationInMs() / 1000;
            float tempo = song.midiCache.getBpm();
            int countTracks = song.midiCache.vocalNoteList().size();
            boolean userHeadphones = ((LibApp) LibApp.context()).isUseHeadphones();
            int signDuration = (int) engine.getSignDurationSec();
            int songPercent = engine.getVbExerciseResult().exerciseAccuracy().percent().intValue();

            // Only close and finish produce an event. In this class onBackPressed sends close.
            switch (eventSongState){
                case close:
                    AnalyticEvents.getInstance()
                            .sendCloseSong(progress, userHeadphones,
                                    duration,
                                    (int) tempo,
                                    countTracks,
                                    lessonName,
                                    category,
                                    songGuid,
                                    signDuration,
                                    tonality);
                    break;
                case finish:
                    AnalyticEvents.getInstance()
                            .sendFinishSong(songPercent, userHeadphones,
                                    duration,
                                    (int) tempo,
                                    countTracks,
                                    lessonName,
                                    category,
                                    songGuid,
                                    signDuration,
                                    tonality,
                                    tonalityDiff);
                    break;
            }

        }catch (Exception exc) {
            AnalyticEvents.getInstance().sendingError(exc.getMessage());
        }
    }

    private AdsController adsController;

    private void initAds() {
        // The controller is kept in a field; createAd is called once per activity creation.
        adsController = new AdsController(this);
        adsController.createAd();
    }


    /**
     * Sends the stored vocal range to the tutorial screen. onActivityResult handles its answer
     * under REQUEST_SETTINGS_RANGE.
     */
    public void startVoiceRangeTutorialActivity() {
        VbVocalRange vocalRange = new KaraokeDatabase(this).extractVocalRange();

        Intent intentRange = new Intent(this, SettingVoiceNoteActivity.class);
        intentRange.putExtra("vocalRange", vocalRange);
        intentRange.putExtra("IS_NEED_ADD_VB_RANGE_FRAGMENT", false);
        startActivityForResult(intentRange, REQUEST_SETTINGS_RANGE);
    }

    /**
     * Shown instead of playing while no voice note is defined. Closing marks the note as defined,
     * so the next tap plays; the action button opens the range tutorial instead.
     */
    private void showAlertDialogDefineVoiceNote() {

        AlertDialog.Builder builder = new AlertDialog.Builder(
                this);

        LayoutInflater inflater = LayoutInflater.from(this);
        View dialogView = inflater.inflate(R.layout.need_define_voice_note_dialog, null,
                false);

        ImageButton btnClose = dialogView.findViewById(R.id.btn_close);
        btnClose.setOnClickListener(v -> {
            if (needDefineVoiceNoteAlertDialog != null) {
                GameActivityHelper.getInstance().setNoteDefined(true);
                onFullScreen();
                needDefineVoiceNoteAlertDialog.dismiss();
            }
        });

        MaterialButton btnAction = dialogView.findViewById(R.id.btn_action);
        btnAction.setOnClickListener(v -> {
            if(needDefineVoiceNoteAlertDialog != null) {
                needDefineVoiceNoteAlertDialog.dismiss();
                startVoiceRangeTutorialActivity();
            }
        });


        builder.setView(dialogView);
        needDefineVoiceNoteAlertDialog = builder.create();
        needDefineVoiceNoteAlertDialog.show();

        // The window exists only after show(), and making its background transparent leaves only
        // the inflated layout drawn.
        needDefineVoiceNoteAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
    }

    // Progress

    private void initEqualizer(long duration){
        // The old view is captured before the field changes, so the UI-thread task can remove it
        // before adding the new one. Without the removal, each engine rebuild would stack another
        // equalizer in the container.
        final EqualizerView previousEqualizerView = equalizerView;
        equalizerView = new EqualizerView(this, song.midiFile().equalizerProgress(50), duration, ContextCompat.getColor(this, R.color.equalizerActive));
        runOnUiThread(() -> {
            if (previousEqualizerView != null) {
                binding.equalizer.removeView(previousEqualizerView);
            }
            binding.equalizer.addView(equalizerView);
        });
    }

    private void initSongAndEngine(String songId) {
        // The GUID is recorded before the lookup, so a crash during the lookup is still tagged
        // with it; a null id is recorded as a readable marker instead.
        AnalyticEvents.getInstance().setString("song_guid", songId == null ? "is null!" : songId);
        song = new StatelessKaraokeDatabase().findSongByGUID(songId);
        this.songGuid = song.getGUID();

        setupCrashlytics();

        initSongEngine();
    }

    /**
     * Reads the file synchronously and keeps type kar. An IOException is only logged, which leaves
     * engine null and the screen without a game.
     */
    private void initMySongByPath(String path) {
        File disk = new File(path);
        song = new Song();
        String author = getIntent().getStringExtra("author");
        String name = getIntent().getStringExtra("name_song");
        song.setAuthor(author);
        song.setName(name);
        song.setType(SongType.kar.toString());
        try {
            song.setMidiCache(readMidiFile(disk));
            setupCrashlytics();
            final FbText finalSongTexts = new FbText(song.getName(), "", song.getLyrics());
            transposeSong(song.midiFile());
            runOnUiThread(() -> {
                superInitEngine(finalSongTexts);
            });
        } catch (IOException e) {
            Log.e(GameActivity.class.getSimpleName(), String.valueOf(e.getMessage()), e);
        }
    }

    /**
     * The finally block closes the stream whether or not the VbMidiFile constructor throws.
     */
    private static VbMidiFile readMidiFile(File disk) throws IOException {
        FileInputStream fileInput = new FileInputStream(disk);
        try {
            return new VbMidiFile(fileInput);
        } finally {
            fileInput.close();
        }
    }

    /**
     * Despite the method name, path is opened as a local file, or decoded when the link carries
     * the song in base64. A path containing ".mid", or a base64 song, makes the type midi, whose
     * notes show without words (a link carries none); otherwise it stays kar.
     */
    private void initMySongByURL(String path, String tonality, String vocalTrackId) {
        File disk = new File(path);
        song = new Song();
        boolean isBase64 = "BASE64".equals(getIntent().getStringExtra("TYPE"));

        String type = SongType.kar.toString();

        song.setAuthor("");
        song.setTonality(tonality);
        song.setName("");
        song.setLyrics("");
        // Any link whose path contains .mid counts as midi; every other path, .kar for example,
        // stays kar.
        if (isBase64 || path.contains(".mid") || path.contains(".midi")) {
            type = SongType.midi.toString();
        }
        song.setType(type);
        try {
            VbMidiFile vbMidiFile = isBase64 ? new VbMidiFile(path) : readMidiFile(disk);

            // A vocal track id that does not parse, or a track the file rejects, is ignored, and
            // the file's default vocal track is kept.
            if(vocalTrackId != null && !vocalTrackId.isEmpty()) {
                try {
                    vbMidiFile.selectVocalTrack(Integer.parseInt(vocalTrackId));
                } catch (Exception ignore) {  }
            }

            song.setMidiCache(vbMidiFile);
            setupCrashlytics();

            final FbText finalSongTexts = new FbText(song.getName(), "", song.getLyrics());
            // The transposition happens before superInitEngine, so the engine and the note view
            // are built on the shifted notes.
            transposeSong(song.midiFile());
            runOnUiThread(() -> {
                superInitEngine(finalSongTexts);
            });

        } catch (IOException e) {
            Log.e(GameActivity.class.getSimpleName(), String.valueOf(e.getMessage()), e);
        }
    }

    /**
     * Only the content URL is stored here; the MIDI itself is loaded later by song.cacheMidiFile
     * inside initSongEngine.
     */
    private void initMySong() {
        song = new Song();
        String author = getIntent().getStringExtra("author");
        String name = getIntent().getStringExtra("name_song");
        String midiPath = getIntent().getStringExtra("midi_file");
        song.setAuthor(author);
        song.setName(name);
        song.setType(SongType.kar.toString());
        song.setContentUrl(midiPath);
        setupCrashlytics();

        initSongEngine();
    }

    /**
     * Without RECORD_AUDIO it only requests the permission, and onRequestPermissionsResult calls
     * back here on a grant. With the permission it caches the MIDI, and on completion transposes
     * it and runs superInitEngine on the UI thread. A load error becomes a toast, while a
     * synchronous throw is logged as song_error and rethrown, ending onCreate.
     */
    private void initSongEngine() {
        if (this.song == null) {
            return;
        }

        final FbText songTexts = new FbText(song.getName(), "", song.getLyrics());

        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.RECORD_AUDIO}, 0);
        } else {
            try {
                song.cacheMidiFile(new MidiCacheListener() {
                    @Override
                    public void onComplete() {

                        transposeSong(song.midiFile());
                        runOnUiThread(() -> {
                            superInitEngine(songTexts);
                        });
                    }

                    @Override
                    public void onError(Exception exc) {
                        Toast.makeText(GameActivity.this, exc.getLocalizedMessage(), Toast.LENGTH_LONG).show();
                    }
                });
            } catch (Throwable ex) {
                Bundle bundle = new Bundle();
                bundle.putString("id_name", song.getGUID() + "_" + song.getName());
                bundle.putString("message", ex.getMessage());
                bundle.putString("id_name_message", song.getGUID() + "_" + song.getName() + "_" + ex.getMessage());
                analytics.logEvent("song_error", bundle);
                Log.e("FILE_PROBLEM", ex.getMessage(), ex);
                throw new RuntimeException(ex);
            }
        }
    }

    private void setupCrashlytics() {
        // Stores the song's name, artist and GUID so that later error reports carry them; readable
        // markers replace them while song is null.
        AnalyticEvents.getInstance().setString("song_name", song != null ? song.getName() : "song_name is null");
        AnalyticEvents.getInstance().setString("artist_name", song != null ? song.getArtistName() : "artist_name is null");
        AnalyticEvents.getInstance().setString("song_guid", song != null ? song.getGUID() : "song_guid is null");
    }

    private void initMidiProgress() {
        // onProgressChanged acts only while the engine is paused, so the progress updates the tick
        // listener makes during playback do not feed back into the engine. Dragging first pauses
        // through the PauseEvent, and the final thumb position is applied when tracking stops.
        binding.midiProgress.setOnSeekChangeListener(new IndicatorSeekBar.OnSeekBarChangeListener() {
            @Override
            public void onSectionChanged(IndicatorSeekBar seekBar, int thumbPosOnTick, String textBelowTick, boolean fromUserTouch) {

            }

            @Override
            public void onProgressChanged(IndicatorSeekBar seekBar, int progress, float progressFloat, boolean fromUserTouch) {
                if (engine != null && !engine.isPlaying()) {
                    setProgressInEngine(progress, fromUserTouch);

                    binding.currentTime.setText(TIME_FORMATTER.format(new Date(engine.getMediaPlayerCurrentPosition())));
                }
            }

            @Override
            public void onStartTrackingTouch(IndicatorSeekBar seekBar, int thumbPosOnTick) {
                if (engine != null && engine.isPlaying()) {
                    // Posted sticky, so EventHandler pauses the engine and the view model, and a
                    // later registration receives the same event again.
                    EventBus.getDefault().postSticky(new PauseEvent());
                }
            }

            @Override
            public void onStopTrackingTouch(IndicatorSeekBar seekBar) {
                if (engine != null && !engine.isPlaying()) {
                    setProgressInEngine(seekBar.getProgress(), true);

                    binding.currentTime.setText(TIME_FORMATTER.format(new Date(engine.getMediaPlayerCurrentPosition())));
                }
            }
        });
    }

    private void setBindings() {
        // The binding and the view model must exist before initMidiProgress and the engine setup
        // read them.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_game_refactored);
        viewModel = ViewModelProviders.of(this).get(GameViewModel.class);
        binding.setViewModel(viewModel);
        binding.executePendingBindings();

        binding.btnBack.setOnClickListener(v -> {
            onBackPressed();
        });

        Drawable icon = AppCompatResources.getDrawable(this, R.drawable.ic_stop_light);
        // The icon goes in the right-hand slot, the third argument of
        // setCompoundDrawablesWithIntrinsicBounds.
        binding.btnStop.setCompoundDrawablesWithIntrinsicBounds(null, null, icon, null);
        binding.btnStop.setOnClickListener(v -> {
            // The stop button ends the song early: showRepeatDialog opens the result dialog, which
            // pauses and stops the engine.
            showRepeatDialog(engine.getVbExerciseResult());
        });
    }

    private void transposeSong(VbMidiFile song) {
        // Shifts the MIDI by the number of semitones getTonalityDiff returns, after
        // resetIfToneDiffNotNull.
        Integer tonalityDiff = getTonalityDiff(song);
        song.resetIfToneDiffNotNull().transponateLeaveInstrumentsInTheirOctaveIgnoreDrums(tonalityDiff);
    }

    /**
     * A per-song shift saved in preferences under songGuid wins. Otherwise the shift is the user's
     * middle note minus the middle note of the song's singing part, both as MIDI numbers: 60
     * against 67 gives -7.
     */
    private Integer getTonalityDiff(VbMidiFile song) {
        StatelessKaraokeDatabase db = new StatelessKaraokeDatabase();
        VbVocalRange vbVocalRangeFromDB = db.extractVocalRange();

        ChangedTonalitySongList tonalityList = preferencesUtils.getChangedTonalityList();
        Pair<?, Integer> tonalityPair = null;

        if (tonalityList != null) {
            tonalityPair = tonalityList.getTonalityWithOffsetByGuid(songGuid);
        }

        if (tonalityPair != null) {
            return tonalityPair.second;
        } else {
            return vbVocalRangeFromDB.middleNoteMidiNumber() - song.singingPartNoteRange().middleNote().getMidi();
        }
    }

    private void initBilling() {
        // Called again from the subscription dialog after a purchase, which replaces the billing
        // field with a new started instance.
        billing = new Billing(this);
        billing.start();
    }

    /**
     * Keeps the playing position across a rebuild: it saves the engine position, resets and
     * re-transposes the MIDI, applies the new tempo, lets resetEngineWithNewMidiFile build a new
     * engine, and then restores the position on that engine.
     */
    private void changeTempo(float tempo, Integer transpose) {
        if (engine != null && song != null) {
            int currentTick = engine.getProgressInMs();
            song.midiFile().reset().transponateLeaveInstrumentsInTheirOctaveIgnoreDrums(transpose).changeTempo(tempo);
            resetEngineWithNewMidiFile();
            engine.setProgressInMs(currentTick);
        }
    }

    /**
     * Works like changeTempo, and also applies the vocal track volume before the transposition and
     * the tempo change.
     */
    private void changeTempoNew(float tempo, Integer transpose, int vocalTrackVolume) {
        if (engine != null && song != null) {
            int currentTick = engine.getProgressInMs();
            song.midiFile().reset().changeVocalTrackVolume(vocalTrackVolume).transponateLeaveInstrumentsInTheirOctaveIgnoreDrums(transpose).changeTempo(tempo);
            resetEngineWithNewMidiFile();
            engine.setProgressInMs(currentTick);
        }
    }

    /**
     * Called from the seek bar. The lyrics scroll first, then the engine position is set; the
     * equalizer reads the position back from the engine. A sticky CurrentTimeChangedEvent carries
     * the new time and whether the user caused the change.
     */
    public void setProgressInEngine(int progress, boolean fromUser) {
        updateKaraokeAdapter(new Long(progress));
        engine.setProgressInMs(progress);
        if (equalizerView != null) {
            equalizerView.setProgress(engine.getProgressInMs());
        }
        EventBus.getDefault().postSticky(new CurrentTimeChangedEvent(progress, fromUser));
    }

    /**
     * Scrolls the lyrics list smoothly and snaps the target row to the top. The speed is 150
     * divided by the screen dpi, in milliseconds per pixel: at 480 dpi that is 0.3125 ms, so a 300
     * px scroll takes about 94 ms.
     */
    private RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(this) {
            @Override
            public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, final int position) {
                LinearSmoothScroller smoothScroller =
                        new LinearSmoothScroller(GameActivity.this.getApplicationContext()) {
                            private static final float SPEED = 150f;

                            @Override
                            protected int getVerticalSnapPreference() {
                                return LinearSmoothScroller.SNAP_TO_START;
                            }

                            @Override
                            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                                return SPEED / displayMetrics.densityDpi;

                            }
                        };

                smoothScroller.setTargetPosition(position);
                startSmoothScroll(smoothScroller);
            }
        };
    }

    private void superInitEngine(final FbText songTexts) {
        // The engine is built first, because the adapters below take its voiceProgress and
        // exerciseProgress. Each call builds a new engine, a new lyrics adapter and a new note
        // adapter, since resetEngineWithNewMidiFile reaches this method too.
        initEngine();

        // Replaces the adapter that initMidiEngine has just bound, so the lyrics list ends up
        // using this one.
        karaokeTextAdapter = new KaraokeTextAdapter(song.karaokeText(), 4);

        CustomLayoutManager customLayoutManager = new CustomLayoutManager(this, RecyclerView.VERTICAL, false);
        customLayoutManager.setMaxCount(4);

        binding.karaokeText.setLayoutManager(getLayoutManager());
        binding.karaokeText.setAdapter(karaokeTextAdapter);


        if (song == null) {
            return;
        }

        // kar songs take their words from the MIDI itself; midi songs take the FbText words, with
        // or without chords. Any other type builds no new adapter here.
        switch (song.getType()) {
            case kar:
                gameAdapter = GameAdapterFactory.createAdapterWithKarText(this, song.midiFile(),
                        engine.voiceProgress(), engine.exerciseProgress());
                break;
            case midi:
                if (song.hasChords()) {
                    gameAdapter = GameAdapterFactory.createAdapterWithChords(this, song.midiFile(),
                            engine.voiceProgress(), songTexts.getMidiText(), song.chords(), engine.exerciseProgress());

                } else {
                    gameAdapter = GameAdapterFactory.createAdapterWithoutChords(this, song.midiFile(),
                            engine.voiceProgress(), songTexts.getMidiText(), engine.exerciseProgress());
                }
                break;
        }

        binding.gameView.setAdapter(gameAdapter);
        // The percentage restarts from zero with each new engine until PercentResultEvent updates
        // arrive.
        binding.txtPercent.setText("0%");

        binding.percentLayout.setVisibility(View.VISIBLE);


        binding.lessonName.setText(song.getNameShort());
        binding.lessonName.setTypeface(lessonNameTypeface);
        binding.wholeTime.setTypeface(wholeTimeTypeface);

        // Enlarge the clickable area of the back button
        ((View) binding.btnBack.getParent()).post(() -> {
            // Posted to the parent so that the hit rectangle is measured after layout; the
            // rectangle is then grown on every side by the dimension and given to the parent as a
            // TouchDelegate.
            final Rect rect = new Rect();
            binding.btnBack.getHitRect(rect);

            float clickableArea = getResources().getDimension(R.dimen.btn_back_clickable_area);
            float clickableAreaPx = DensityUtil.dipToPx(GameActivity.this, clickableArea);

            rect.top -= clickableAreaPx;
            rect.left -= clickableAreaPx;
            rect.bottom += clickableAreaPx;
            rect.right += clickableAreaPx;
            ((View) binding.btnBack.getParent()).setTouchDelegate(new TouchDelegate(rect, binding.btnBack));
        });

        // Dragging the note view pauses playback and rewinds the engine by the dragged ticks, then
        // brings the seek bar and the time label to the engine's new position.
        binding.gameView.setOnViewScrollListener(new OnViewScrollListener() {
            @Override
            public void onScroll(int rewindTicks) {
                if (viewModel.started()) {
                    viewModel.pause();
                }

                if (engine == null) {
                    return;
                }

                // Rewind progress on vocaberry engine
                engine.rewindProgressInTicks(rewindTicks);

                // Rewind progress on seek bar
                binding.midiProgress.setProgress(engine.getProgressInMs());

                // Rewind progress in text view
                binding.currentTime.setText(TIME_FORMATTER.format(new Date(engine.getMediaPlayerCurrentPosition())));
            }

            @Override
            public void onFling() {

            }

            @Override
            public void onSingleTap() {
                // A single tap behaves like the start button and goes through the same check that
                // a voice note is defined.
                if (GameActivityHelper.getInstance().isNoteDefined()) {
                    startPlayer();
                } else {
                    showAlertDialogDefineVoiceNote();
                }
            }
        });

        // Wires the settings button to a dialog built on the song as it is at this point.
        initGameSoundSettingsDialog();

        setSongTextMode();

        // Reported on every engine build, so a settings change or a permission grant logs the song
        // start again.
        AnalyticEvents.getInstance().logStartSong(song.getName(), song.getArtistName(), song.getGUID());
    }

    private void initAndShowSubscriptionDialog() {
        // Skipped while the activity is finishing. A successful purchase re-runs initBilling, and
        // errors are ignored.
        if (!isFinishing()) {
            WaitingDialog dialog = new WaitingDialog(this, new OnPurchaseListener() {
                @Override
                public void onSuccessPurchase() {
                    initBilling();
                }

                @Override
                public void onError(Exception exc) {
                }
            });

            dialog.show();
        }
    }


    private void setSongTextMode() {
        // Subtitles is the only text mode, so the lyrics list is shown every time.
        setSubtitlesTextMode();
    }

    private void setSubtitlesTextMode() {
        binding.btnSongTextMode.setImageResource(R.drawable.ic_subtitles);
        binding.karaokeText.setVisibility(View.VISIBLE);
    }

    private void initEngine() {
        // Requests RECORD_AUDIO when it is missing but builds the engine anyway. kar and midi
        // songs get a MIDI engine at once; mp3 songs get theirs later in initMp3Engine; any other
        // type leaves engine unchanged.
        if (song == null) {
            return;
        }

        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.RECORD_AUDIO}, 0);
        }

        switch (song.getType()) {
            case kar:
            case midi:
                engine = initMidiEngine(song.midiFile());
                break;
            case mp3:
                initMp3Engine(song.getStoragePath());
                break;
            default:
                break;
        }
    }

    private void showFinishResultDialog(ExerciseRecord where) {
        // Pauses and stops playback first, then sets isFinishSong so that leaving the screen uses
        // the finish interstitial placement.
        if(viewModel.started()) {
            viewModel.pause();
        }

        if (engine != null) {
            engine.stop();
        }

        isFinishSong = true;
        // The percentage is captured once, when the dialog opens, and onCloseClick compares it
        // with the congratulation threshold.
        long userKaraokeResult = engine.exerciseProgress().result().exerciseAccuracy().percent();

        ru.sollenix.vocaberry.view.game.dialog.ResultDialog resultDialog = new ru.sollenix.vocaberry.view.game.dialog.ResultDialog(song.midiFile(), this, where,
                engine.exerciseProgress().result().exerciseAccuracy().percent(), new FinishAlertDialogView() {
            @Override
            public void onSaveClick(String fileMusicPath, String nameSong, String pathSongDirectory, ru.sollenix.vocaberry.view.game.dialog.ResultDialog.OnResultSaveInterface onResultDialogInterface) {
                convertFileForSave(fileMusicPath, onResultDialogInterface);
            }

            @Override
            public void onShareClick(String fileMusicPath, ru.sollenix.vocaberry.view.game.dialog.ResultDialog.OnResultShareInterface onResultShareInterface) {
                convertFileForShare(fileMusicPath, onResultShareInterface);
            }

            @Override
            public void onStartOverClick() {
                restart();
            }

            @Override
            public void onRateAppClick() {
                rateApp();
            }

            @Override
            public void onCloseClick() {
                // Meeting the KaraokeHelper threshold shows the congratulation dialog, otherwise
                // the screen closes: with a threshold of 80, a score of 85 congratulates and a
                // score of 79 closes.
                if (userKaraokeResult >= KaraokeHelper.getInstance().getKaraokeCongratsVoteSongPercent()) {
                    showCongratulationAlertDialog();
                } else {
                    finish();
                }
            }

            @Override
            public void proClicked() {
                onShowWaitingDialog();
            }
        }, isUnpaid);
        resultDialog.show();
    }

    /**
     * Both outcomes leave the screen. Closing calls finish, and voting opens the voting screen and
     * then finishes.
     */
    private void showCongratulationAlertDialog() {
        Activity activity = this;
        CongratulationsAlertDialog congratulationsAlertDialog = new CongratulationsAlertDialog(this, EventCongratulations.SuccessFinishKaraokeSong, "", new ICongratulationsAlertDialog() {
            @Override
            public void close() {
                finish();
            }

            @Override
            public void goToVoteScreen() {
                if (activity != null) {
                    startActivity(new Intent(activity, NewVotingActivity.class));
                    activity.finish();
                }
            }
        });

        congratulationsAlertDialog.show();
    }


    /**
     * Uploads the converted MP3 under the name artist-song-HH-mm-ss.mp3 with spaces removed, so "A
     * B" and "C D" at 14:05:09 become "AB-CD-14-05-09.mp3". The local file is deleted after either
     * outcome. A null URL skips the share sheet but still reports success.
     */
    private void uploadFile(final String path, final ru.sollenix.vocaberry.view.game.dialog.ResultDialog.OnResultShareInterface onResultShareInterface) {
        String nameSong = song.getName();
        String nameFile = song.getArtistName() + "-" + nameSong + "-" + new SimpleDateFormat("HH-mm-ss").format(new Date()) + ".mp3";
        nameFile = nameFile.replace(" ", "");

        UploadFileManager uploadFileManager = new UploadFileManager();
        uploadFileManager.uploadVoiceFile(path, nameFile, new OnUploadVoiceInterface() {
            @Override
            public void onSuccess(String url) {
                if (url != null) {
                    share(url);
                }
                onResultShareInterface.onSuccess();
                File file = new File(path);
                if (file.exists()) {
                    file.delete();
                }
            }

            @Override
            public void onFailure(String message) {
                onResultShareInterface.onFailure();
                File file = new File(path);
                if (file.exists()) {
                    file.delete();
                }
            }
        });
    }

    private void initGameSoundSettingsDialog() {
        // Pausing first keeps the song from advancing behind the dialog. Only onApplySettings
        // acts; the per-change callbacks have no effect here.
        binding.btnSoundSettingsDialog.setOnClickListener(v -> {
            if (viewModel.started()) {
                viewModel.pause();
            }

            KaraokeGameSoundSettingsDialog gameSoundSettingsDialog = new KaraokeGameSoundSettingsDialog(this, song, new GameSoundSettingsDialogListener() {

                @Override
                public void onTempChanged(float tempo, Integer transpose) {
                }

                @Override
                public void onMicrophoneSensitivityChanged(double decibels) {
                }

                @Override
                public void onMusicVolumeChanged(float volume) {
                }

                @Override
                public void onVoiceVolumeChanged(float volume) {
                }

                @Override
                public void onDifficulty(float difficulty) {
                }

                @Override
                public void onOwnVoiceVolumeChanged(int volume) {
                }

                @Override
                public void onVocalTrackVolumeChange(int vocalTrackVolume) {
                }

                @Override
                public void onApplySettings(Pair<Tonality, Integer> tonalPair, float tempo, float musicVolume, float microphoneSensitivity, int vocalTrackVolume, float difficulty, int ownVoiceVolume) {
                    // Rebuilds the engine with the chosen tonality, tempo, volumes, sensitivity
                    // and difficulty; the own voice monitor volume goes straight to LiveEffect.
                    resetEngineWithNewMidiFile(tonalPair, tempo, musicVolume, microphoneSensitivity, vocalTrackVolume, difficulty);
                    LiveEffect.setVolume(ownVoiceVolume);
                }

                @Override
                public void onTonalitySelected(Pair<Tonality, Integer> tonalPair, float tempo) {
                }
            });

            gameSoundSettingsDialog.show();
        });
    }

    final void resetEngineWithNewMidiFile(Pair<Tonality, Integer> tonalPair, float tempo, float musicVolume, float microphoneSensitivity, int vocalTrackVolume, float difficulty) {
        // The playing position is read before the engine stops, and it is set again at the end on
        // the engine built by resetEngineWithNewMidiFile.
        if (engine == null) {
            return;
        }
        int progress = engine.getProgressInMs();
        if (engine != null) {
            engine.stop();
        }
        // Starting from a reset MIDI keeps repeated applies from adding up: the vocal volume, the
        // semitone shift from tonalPair.second and the tempo are each applied once to the
        // original.
        song.setMidiCache(song.midiFile().reset().changeVocalTrackVolume(vocalTrackVolume).transponateLeaveInstrumentsInTheirOctaveIgnoreDrums(tonalPair.second).changeTempo(tempo));
        engine.setMusicVolume(musicVolume);
        engine.setMicrophoneSensitivity(microphoneSensitivity);
        engine.changeCalcDifficulty(difficulty);
        // superInitEngine replaces the engine field here, so the two calls after this line reach
        // the new engine.
        resetEngineWithNewMidiFile();
        refreshAudioSettings();
        engine.setProgressInMs(progress);
    }

    private void refreshAudioSettings() {
        // Reloads the stored game audio settings into the current engine.
        engine.setGameAudioSettings(GameAudioSettings.getGameAudioSettings(this));
    }

    /**
     * Rebuilds the engine and the views from the current MIDI through superInitEngine. A throw is
     * logged as song_error with the GUID and name, then rethrown.
     */
    private void resetEngineWithNewMidiFile() {
        if (song == null) {
            return;
        }

        final FbText songTexts = new FbText(song.getName(), "", song.getLyrics());
        try {
            superInitEngine(songTexts);
        } catch (Throwable ex) {
            Bundle bundle = new Bundle();
            bundle.putString("id_name", song.getGUID() + "_" + song.getName());
            bundle.putString("message", ex.getMessage());
            bundle.putString("id_name_message", song.getGUID() + "_" + song.getName() + "_" + ex.getMessage());
            analytics.logEvent("song_error", bundle);
            throw new RuntimeException(ex);
        }
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the fields that Icepick.restoreInstanceState in onCreate reads back.
        Icepick.saveInstanceState(this, outState);
    }

    // End Lesson Result and Repeat Dialog

    final void showRepeatDialog(VbExerciseResult result) {
        // Reached from the stop button and from the engine's onFinish, so both end in the result
        // dialog built from this result's record.
        showFinishResultDialog(result.getExerciseRecord());
    }

    private void makeStatusBarTranslucent() {
        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Code 0 is the one used by the RECORD_AUDIO requests in initSongEngine and initEngine. A
        // grant builds the engine, or rebuilds it if one exists; a denial only shows a toast.
        switch (requestCode) {
            case 0: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // No engine yet means the first load was waiting for the permission; an
                    // existing engine is rebuilt so that it can record.
                    if (engine == null) {
                        initSongEngine();
                    } else {
                        resetEngineWithNewMidiFile();
                    }
                } else {
                    Toast.makeText(this, R.string.cannot_work_without_headset, Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    @Override
    protected void onStart() {
        // Registration delivers the latest sticky Animation, Pause, Restart and Finish events
        // right away, so a PauseEvent posted earlier, for example by a seek, is handled again on
        // each start.
        super.onStart();

        EventBus.getDefault().register(eventHandler);
        if (viewModel != null) {
            EventBus.getDefault().register(viewModel.gameModel());
        }
    }

    @Override
    protected void onStop() {
        // Unregistering before super.onStop means no game event reaches the handlers while the
        // screen is stopped.
        EventBus.getDefault().unregister(eventHandler);
        if (viewModel != null) {
            EventBus.getDefault().unregister(viewModel.gameModel());
        }
        super.onStop();
    }

    /**
     * Receives the game control events on the main thread. Each handler throws when binding is
     * null, and each one ends by refreshing the play button through changePlay.
     */
    public final class EventHandler {
        private RequestOptions requestOptions = new RequestOptions();

        EventHandler() {
        }

        @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
        public void onMessageEvent(AnimationEvent event) {
            if (event == null) {
                throw new IllegalArgumentException("Event might not be null");
            }

            if (binding == null) {
                throw new IllegalStateException("Binding might not be null");
            }
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onMessageEvent(StartEvent event) {
            if (event == null) {
                throw new IllegalArgumentException("Event might not be null");
            }

            if (binding == null) {
                throw new IllegalStateException("Binding might not be null");
            }

            if (engine != null) {
                if (event.isFirstStart()) {
                    engine.setProgressInMs(engine.getProgressInMs());
                    binding.bottomBar.setVisibility(View.VISIBLE);
                    SharedPreferences pref = getSharedPreferences("SOUND_SETTINGS", Context.MODE_PRIVATE);
                    float gameMusicVolume = pref.getFloat("GAME_MUSIC_VOLUME", C.SHARED_SETTINGS.GAME_MUSIC_VOLUME_DEFAULT);
                    engine.setMusicVolume(gameMusicVolume);
                }

                changePlay(R.drawable.ic_pause_light);
                engine.play();
            }
        }

        @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
        public void onMessageEvent(PauseEvent event) {
            if (binding == null) {
                throw new IllegalStateException("Binding might not be null");
            }

            if (engine != null) {
                engine.pause();
            }

            if (viewModel.started()) {
                viewModel.pause();
            }

            changePlay(R.drawable.ic_play_light);
        }

        @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
        public void onMessageEvent(RestartEvent event) {
            if (binding == null) {
                throw new IllegalStateException("Binding might not be null");
            }

            if (engine != null) {
                engine.reset();
            }
            changePlay(R.drawable.ic_play_light);
            binding.midiProgress.setProgress(0);
            binding.getViewModel().clear();
        }

        @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
        public void onMessageEvent(FinishEvent event) {
            if (binding == null) {
                throw new IllegalStateException("Binding might not be null");
            }

            changePlay(R.drawable.ic_play_light);
        }

        /**
         * The stop button's visibility follows engine.isPlaying() at the moment of the call. In
         * the start handler that is before play() runs.
         */
        private void changePlay(int resId) {
            binding.btnStart.setImageResource(resId);

            if (engine != null) {
                if (engine.isPlaying()) {
                    binding.btnStop.setVisibility(View.GONE);

                } else {
                    binding.btnStop.setVisibility(View.VISIBLE);
                }
            }
        }
    }


    final void updateKaraokeAdapter(Long ms) {
        if (karaokeTextAdapter != null) {
            karaokeTextAdapter.notifyDataSetChanged();

            int position = karaokeTextAdapter.getPositionByCurrentMS(ms);

            if(position >= 0) {
                int prevPosition;
                if (position > 0) {
                    prevPosition = position - 1;
                } else {
                    prevPosition = position;
                }
                binding.karaokeText.smoothScrollToPosition(prevPosition);
            }
        }
    }

    private VocaBerryEngine initMidiEngine(final VbMidiFile vbMidiFile) {
        // The seek bar range, the equalizer and the total time label all use the MIDI duration in
        // milliseconds.
        binding.midiProgress.setMax(vbMidiFile.durationMs());
        initEqualizer(vbMidiFile.durationMs());
        binding.wholeTime.setText(TIME_FORMATTER.format(new Date(vbMidiFile.durationMs())));

        final SoundSettingsStorage storage = new SoundSettingsStorage(this);
        AudioSettings audioSettings = storage.getAudioSettings();
        VbEngineListener engineListener = new VbEngineListener() {

            // Starts at creation time, so the first percentage and time update comes more than 500
            // ms after the engine is built.
            long lastSendEventTime = System.currentTimeMillis();

            @Override
            public void onShow(CurrentTick tick) {
                // Runs on every tick; the seek bar and the equalizer move only while the engine is
                // playing, which keeps them still while the user seeks.
                binding.gameView.getAdapter().invalidate(tick.ms());
                updateKaraokeAdapter(tick.ms());
                if (engine.isPlaying()) {
                    binding.midiProgress.setProgress(tick.ms());
                    if (equalizerView != null) {
                        // An index out of range in the equalizer is swallowed, so one bad tick
                        // does not stop the listener.
                        try {
                            equalizerView.setProgress(tick.ms());
                        } catch (IndexOutOfBoundsException exc) {

                        }
                    }
                }
                // Throttles the work to at most one pass every 500 ms: after a send at 1000, ticks
                // at 1300 and 1500 do nothing and the one at 1501 sends. Each pass computes the
                // accuracy off the main thread and posts the current time.
                if (System.currentTimeMillis() > lastSendEventTime + 500) {
                    lastSendEventTime = System.currentTimeMillis();
                    new ResultProgressTask().execute(tick.ms());
                    CurrentTimeChangedEvent currentTimeChangedEvent = new CurrentTimeChangedEvent(tick.ms().intValue(), false);
                    EventBus.getDefault().post(currentTimeChangedEvent);
                }
            }

            @Override
            public void onPause(VbExerciseResult result) {
            }

            @Override
            public void onFinish(VbExerciseResult result) {
                showRepeatDialog(result);
            }
        };

        // A failure in the lyrics setup is only logged, and the engine is still returned.
        try {
            karaokeTextAdapter = new KaraokeTextAdapter(song.karaokeText(), 4);
            CustomLayoutManager customLayoutManager = new CustomLayoutManager(this, RecyclerView.VERTICAL, false);
            customLayoutManager.setMaxCount(4);

            binding.karaokeText.setLayoutManager(getLayoutManager());
            binding.karaokeText.setAdapter(karaokeTextAdapter);

        } catch (Exception exc)  {
            Log.e(GameActivity.class.getSimpleName(), "error: " + exc.getMessage());
        }

        // Engine state changes are sent to onEngineStateChanged, which applies the play time
        // limit.
        return new VocaBerryMidiEngine(
                vbMidiFile,
                audioSettings,
                LessonCalcResultSettings.defaultInstance(),
                this.getCacheDir(),
                engineListener,
                true,
                null,
                (state)-> {onEngineStateChanged(state);}
        );
    }

    private void onEngineStateChanged(EngineState state) {
        // When unpaid playback starts and timeLimitIsNotOver() returns true, playback is paused
        // and the subscription dialog shown. Otherwise a StartEvent goes out, and counting starts
        // when isTime() is true. Paid playback only sends the StartEvent, and finish, stop and
        // pause all stop the counting.
        switch (state) {
            case PLAYING:
                if (isUnpaid) {
                    if (TimeLimitationUtils.timeLimitIsNotOver()) {
                        EventBus.getDefault().post(new PauseEvent());
                        initAndShowSubscriptionDialog();
                    } else {
                        EventBus.getDefault().post(new StartEvent(false));

                        if (KaraokePricesLogic.getInstance().isTime()) {
                            timeLimitationUtils.startCounting();
                        }
                    }
                } else {
                    EventBus.getDefault().post(new StartEvent(false));
                }
                break;
            case FINISHED:
            case STOPPED:
            case PAUSED:
                timeLimitationUtils.stopCounting();
                break;
        }
    }

    private void checkPurchase() {
        // Three sources report the purchase: the interactor's listener callbacks, the live
        // purchase observer and checkIsPurchased. Each of them writes isUnpaid when it answers.
        billingInteractor.subscribe(this);
        checkPurchases();
        billing.checkIsPurchased(C.ADS.ALL_PURCHASE_IN_KARAOKE, new PaymentListener() {
            @Override
            public void paid() {
                isUnpaid = false;
            }

            @Override
            public void unpaid() {
                isUnpaid = true;
            }
        });
    }

    @Override
    public void onTimeLimited() {
        // Applies only while unpaid: pauses, offers the subscription and schedules a reminder.
        if (isUnpaid) {
            EventBus.getDefault().post(new PauseEvent());
            initAndShowSubscriptionDialog();
            createNotification();
        }
    }

    private void createNotification() {
        // Earlier reminders with the same tag are cancelled first, so at most one stays pending;
        // the delay is the lock time in minutes.
        OneTimeWorkRequest work =
                new OneTimeWorkRequest.Builder(NotificationWorker.class)
                        .setInitialDelay(KaraokePricesLogic.getInstance().getLockTimeMin(), TimeUnit.MINUTES)
                        .addTag("NOTIFICATION_WORKER")
                        .build();

        final WorkManager workManager = WorkManager.getInstance(this);
        workManager.cancelAllWorkByTag("NOTIFICATION_WORKER");
        workManager.enqueue(work);
    }

    /**
     * midiPath is a Firebase Storage URL that is resolved asynchronously. On failure the lookup is
     * only logged and engine stays as it was. On success an MP3 engine is built and assigned last,
     * after the seek bar, the equalizer and the total time are set from its duration.
     */
    private void initMp3Engine(String midiPath) {
        final SoundSettingsStorage storage = new SoundSettingsStorage(this);
        AudioSettings audioSettings = storage.getAudioSettings();

        FirebaseStorage.getInstance()
                .getReferenceFromUrl(midiPath)
                .getDownloadUrl()
                .addOnCompleteListener(task -> {
                    if (!task.isSuccessful()) {
                        Log.e(GameActivity.class.getSimpleName(), "Download URL lookup failed");
                        return;
                    }
                    VbEngineListener engineListener = new VbEngineListener() {

                        // Throttles the time updates the same way as the MIDI listener, more than
                        // 500 ms apart, but without the accuracy task.
                        long lastSendEventTime = System.currentTimeMillis();

                        @Override
                        public void onShow(CurrentTick tick) {

                            binding.gameView.getAdapter().invalidate(tick.ms());
                            updateKaraokeAdapter(tick.ms());

                            if (engine.isPlaying()) {
                                binding.midiProgress.setProgress(tick.ms().intValue());
                                if (equalizerView != null) {
                                    equalizerView.setProgress((tick.ms()));
                                }
                            }
                            if (System.currentTimeMillis() > lastSendEventTime + 500) {
                                lastSendEventTime = System.currentTimeMillis();
                                CurrentTimeChangedEvent currentTimeChangedEvent = new CurrentTimeChangedEvent(tick.ms().intValue(), false);
                                EventBus.getDefault().post(currentTimeChangedEvent);
                            }
                        }

                        @Override
                        public void onPause(VbExerciseResult result) {

                        }

                        @Override
                        public void onFinish(VbExerciseResult result) {
                            showRepeatDialog(result);
                        }
                    };

                    VocaBerryMp3Engine vocaBerryMp3Engine = new VocaBerryMp3Engine(
                            this,
                            task.getResult(),
                            audioSettings,
                            LessonCalcResultSettings.defaultInstance(),
                            this.getCacheDir(),
                            engineListener,
                            false,
                            null,
                            (state) -> {onEngineStateChanged(state);}
                    );

                    binding.midiProgress.setMax(vocaBerryMp3Engine.durationInMs());
                    initEqualizer(vocaBerryMp3Engine.durationInMs());
                    binding.wholeTime.setText(TIME_FORMATTER.format(new Date(vocaBerryMp3Engine.durationInMs())));

                    engine = vocaBerryMp3Engine;
                });
    }

    public void onFullScreen() {
        // API 12 to 18 gets the older flag call and API 19 and up gets immersive sticky full
        // screen; earlier versions are left unchanged. It is called after the dialogs close to
        // hide the bars again.
        if (Build.VERSION.SDK_INT > 11 && Build.VERSION.SDK_INT < 19) { // lower api
            View v = this.getWindow().getDecorView();
            v.setSystemUiVisibility(View.GONE);
        } else if (Build.VERSION.SDK_INT >= 19) {
            //for new api versions.
            View decorView = getWindow().getDecorView();
            int uiOptions = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN;
            decorView.setSystemUiVisibility(uiOptions);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A successful range result stores whether the note was defined. When a range comes back,
        // the user data is saved, and the congratulation flag is set only if the extra is present,
        // the first identified note marker is set and the extra is true. The restart is followed
        // by recreate, whose onCreate shows the dialog.
        if (requestCode == REQUEST_SETTINGS_RANGE && resultCode == RESULT_OK) {
            GameActivityHelper.getInstance().setNoteDefined(data.getBooleanExtra("IS_WAS_NOTE_DEFINED", false));

            VbVocalRange vocalRange = (VbVocalRange) data.getSerializableExtra("vocalRange");
            if (vocalRange != null) {
                new KaraokeDatabase(this).setUserData(SharedPreferenceManager.getInstance().getVbUserDataValue());
                App.getInstance().setNeedShowCongratulationDialog(data.hasExtra("IS_NEED_SHOW_NOTE_DEFINITION_CONGRATULATION_DIALOG") &&
                        SharedPreferenceManager.getInstance().isFirstIdentifiedSpokenNote() &&
                        data.getBooleanExtra("IS_NEED_SHOW_NOTE_DEFINITION_CONGRATULATION_DIALOG", false));
                restart();
                this.recreate();

            }
        } else {
            // For request code 8 the screen returns RESULT_OK to its caller and closes.
            switch (requestCode) {
                case 8:
                    setResult(RESULT_OK, new Intent());
                    finish();
                    break;
            }
        }
    }

    /**
     * Every finish() call in this class comes here. The engine is reset and stopped, and sticky
     * animation and finish events are posted, which stay on the bus for later subscribers. The
     * activity really closes only in showAd, possibly after the interstitial.
     */
    @Override
    public void finish() {
        GameActivityHelper.getInstance().checkDefined();
        if (engine != null) {
            engine.reset();
        }
        AnimationEvent animationEvent = new AnimationEvent(AnimationEvent.Direction.TO_START);
        EventBus.getDefault().postSticky(animationEvent);
        EventBus.getDefault().postSticky(new FinishEvent());
        if(engine != null) {
            engine.stop();
        }

        showAd();
    }

    private void showAd()  {
        if(isUnpaid) {
            // super.finish runs in the interstitial's callback, so the screen stays open until the
            // ad completes.
            appodealManager.showInterstitial(this, isFinishSong ? "FINISH_SONG" : "CANCEL_SONG", () -> {
                super.finish();

            });
        } else {
            super.finish();
        }
    }

    @Override
    public void onBackPressed() {
        if (engine != null && engine.isPlaying()) {
            EventBus.getDefault().post(new PauseEvent());
        } else {
            sendEventAboutSongState(AnalyticEvents.EventSongState.close);
            this.finish();
        }
    }

    /**
     * Hides the repeat view, resets the engine and builds a fresh note adapter by song type, as
     * superInitEngine does, and then posts a first StartEvent.
     */
    @OnClick(R.id.repeat_btn)
    public void onRepeatBtnClick() {
        repeatDialogView.setVisibility(View.GONE);

        engine.reset();


        if (song == null) {
            return;
        }

        final FbText songTexts = new FbText(song.getName(), "", song.getLyrics());

        // This local shadows the field, so the gameAdapter field keeps the adapter built earlier.
        GameAdapter gameAdapter = null;
        switch (song.getType()) {
            case kar:
                gameAdapter = GameAdapterFactory.createAdapterWithKarText(this, song.midiFile(),
                        engine.voiceProgress(), engine.exerciseProgress());
                break;
            case midi:
                if (song.hasChords()) {
                    gameAdapter = GameAdapterFactory.createAdapterWithChords(this, song.midiFile(),
                            engine.voiceProgress(), songTexts.getMidiText(), song.chords(), engine.exerciseProgress());

                } else {
                    gameAdapter = GameAdapterFactory.createAdapterWithoutChords(this, song.midiFile(),
                            engine.voiceProgress(), songTexts.getMidiText(), engine.exerciseProgress());
                }
                break;
        }

        binding.gameView.setAdapter(gameAdapter);

        EventBus.getDefault().post(new StartEvent(true));
    }

    @OnClick(R.id.btn_start)
    public void onStartPlayer() {
        if (GameActivityHelper.getInstance().isNoteDefined()) {
            startPlayer();
        } else {
            showAlertDialogDefineVoiceNote();
        }
    }

    private void startPlayer() {
        // Toggles through the view model and logs a pause or play click to match.
        if(viewModel.started()) {
            AnalyticEvents.getInstance().sendClickEvent("pause_an_exercise");
            viewModel.pause();
        } else {
            AnalyticEvents.getInstance().sendClickEvent("play_in_exercise");
            viewModel.start(this);
        }
    }

    @Override
    protected void onPause() {
        // Leaving the screen, for example for the range tutorial, pauses the session.
        if(viewModel != null) {
            viewModel.pause();
        }
        super.onPause();
    }

    @OnClick(R.id.btn_exit)
    public void onExitBtnClick() {
        this.finish();
    }

    @Override
    protected void onDestroy() {
        // Stops the billing instance that initBilling started.
        billing.stop();
        LiveEffectWithoutWiredHeadset.current = LiveEffectWithoutWiredHeadset.Status.DENIED;
        super.onDestroy();
    }

    /**
     * Converts the recording into /vocaberry/records on external storage, creating the folder when
     * it is missing, under the song name without spaces plus the time. FFmpeg drops any video and
     * writes mono 48000 Hz MP3 at 96 kbit/s. The binary is loaded first and the command runs only
     * after that succeeds; each failure path shows a toast and tells the dialog.
     */
    private void convertFileForSave(final String currentAudioFile, final ru.sollenix.vocaberry.view.game.dialog.ResultDialog.OnResultSaveInterface onResultDialogInterface) {
        SimpleDateFormat date = new SimpleDateFormat("dd-MM-yyyy--HH-mm-SS");
        String fileName = song.getName().replace(" ","") + "-" + date.format(new Date()) + ".mp3";
        String currentPath = Environment.getExternalStorageDirectory() + File.separator + "/vocaberry/records";
        File folder = new File(currentPath);
        if(!folder.exists()) {
            folder.mkdirs();
        }

        File file = new File(folder.getAbsolutePath() + File.separator + fileName);

        String outputPath = file.getAbsolutePath();
        final FFmpeg ffmpeg = FFmpeg.getInstance(getApplicationContext());
        final String cmd = "-i " + currentAudioFile + " -vn -ar 48000 -ac 1 -b:a 96k -codec:a libmp3lame " + outputPath;
        final long t1 = System.currentTimeMillis();
        try {
            ffmpeg.loadBinary(new LoadBinaryResponseHandler() {

                @Override
                public void onFailure() {
                    Toast.makeText(getApplicationContext(), "/vocaberry/records/" + fileName + " " + getString(R.string.failed_to_save_file).toLowerCase(), Toast.LENGTH_SHORT).show();
                    onResultDialogInterface.onFailure();
                    super.onFailure();
                }

                @Override
                public void onSuccess() {
                    super.onSuccess();
                    try {
                        ffmpeg.execute(cmd.split(" "), new FFmpegExecuteResponseHandler() {
                            @Override
                            public void onStart() {
                            }

                            @Override
                            public void onProgress(String message) {
                                // Each FFmpeg output line is parsed into a percentage of the song
                                // length for the dialog's progress.
                                onResultDialogInterface.setProgress(getProgressConvert(message));
                            }

                            @Override
                            public void onFailure(String message) {
                                Log.e(GameActivity.class.getSimpleName(), "Fail convert: " + message);
                                onResultDialogInterface.onFailure();
                                if(file.exists()) {
                                    file.delete();
                                }
                                Toast.makeText(getApplicationContext(), "/vocaberry/records/" + fileName + " " + getString(R.string.failed_to_save_file).toLowerCase(), Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onSuccess(String message) {
                                progress = 100;
                                onResultDialogInterface.setProgress(progress);
                                Toast.makeText(getApplicationContext(), "/vocaberry/records/" + fileName + " " + getString(R.string.file_saved).toLowerCase(), Toast.LENGTH_SHORT).show();

                                final long t2 = System.currentTimeMillis();
                                Log.e(GameActivity.class.getSimpleName(), "Time: " + (t2-t1));
                            }

                            @Override
                            public void onFinish() {
                                onResultDialogInterface.onSuccess();

                            }
                        });
                    } catch (FFmpegCommandAlreadyRunningException e) {
                        if(file != null && file.exists()) {
                            file.delete();
                        }
                        Toast.makeText(getApplicationContext(), "/vocaberry/records/" + fileName + " " + getString(R.string.failed_to_save_file).toLowerCase(), Toast.LENGTH_SHORT).show();
                        onResultDialogInterface.onFailure();
                        e.printStackTrace();
                    }
                }
            });
        } catch (FFmpegNotSupportedException e) {
            Toast.makeText(getApplicationContext(), "/vocaberry/records/" + fileName + " " + getString(R.string.failed_to_save_file).toLowerCase(), Toast.LENGTH_SHORT).show();
            if(file.exists()) {
                file.delete();
            }
            onResultDialogInterface.onFailure();
            e.printStackTrace();
        }
    }

    /**
     * Converts to an MP3 with a random UUID name using the same FFmpeg settings. A successful
     * conversion switches the dialog to infinite progress and hands the file to uploadFile, which
     * deletes it afterwards; failures delete it here.
     */
    private void convertFileForShare(String currentAudioFile, final ru.sollenix.vocaberry.view.game.dialog.ResultDialog.OnResultShareInterface onResultShareInterface) {
        try {
            String fileName = UUID.randomUUID().toString();
            String currentPath = Environment.getExternalStorageDirectory() + File.separator + "/vocaberry/records";
            File folder = new File(currentPath);
            if(!folder.exists()) {
                folder.mkdirs();
            }

            File file = new File(folder.getPath() + File.separator + fileName + ".mp3");

            String outputPath = file.getAbsolutePath();
            final FFmpeg ffmpeg = FFmpeg.getInstance(getApplicationContext());
            final String cmd = "-i " + currentAudioFile + " -vn -ar 48000 -ac 1 -b:a 96k -codec:a libmp3lame " + outputPath;

            ffmpeg.loadBinary(new LoadBinaryResponseHandler() {
                @Override
                public void onFailure() {
                    onResultShareInterface.onFailure();
                    if(file != null && file.exists()) {
                        file.delete();
                    }
                    super.onFailure();
                }

                @Override
                public void onSuccess() {
                    super.onSuccess();
                    try {
                        ffmpeg.execute(cmd.split(" "), new FFmpegExecuteResponseHandler() {
                            @Override
                            public void onStart() {
                                Log.e(GameActivity.class.getSimpleName(), "onStart");
                            }

                            @Override
                            public void onProgress(String message) {
                                progress = getProgressConvert(message);
                                onResultShareInterface.setProgress(progress);
                            }

                            @Override
                            public void onFailure(String message) {

                                onResultShareInterface.onFailure();
                                if(file != null && file.exists()) {
                                    file.delete();
                                }
                            }

                            @Override
                            public void onSuccess(String message) {
                                onResultShareInterface.showInfiniteProgress();
                                uploadFile(file.getAbsolutePath(), onResultShareInterface);
                            }

                            @Override
                            public void onFinish() {

                            }
                        });
                    } catch (FFmpegCommandAlreadyRunningException e) {
                        if(file != null && file.exists()) {
                            file.delete();
                        }
                        onResultShareInterface.onFailure();
                        e.printStackTrace();
                    }
                }
            });
        } catch (FFmpegNotSupportedException e) {
            onResultShareInterface.onFailure();
            e.printStackTrace();
        }
    }

    /**
     * Shared by the save and share handlers, which overwrite it as conversion progresses.
     */
    int progress;

    /**
     * Reads the text after "time=" in an FFmpeg line as hours:minutes:seconds and divides it by
     * the song length in whole seconds. For a 180 s song, time=00:01:30.50 gives 90.5 s and 50%. A
     * line without the field, or a song shorter than one second, gives 0.
     */
    private int getProgressConvert(String message) {
        final int songSeconds = (int) (song.midiFile().durationMs() / 1000L);

        String regexDuration = "(?<=time=)[\\d:.]*";
        Pattern progressPattern = Pattern.compile(regexDuration);
        Scanner scanner = new Scanner(message);

        String progressValue = scanner.findWithinHorizon(progressPattern, 0);

        if (progressValue != null) {
            String[] time = progressValue.split(":");
            float duration = Integer.parseInt(time[0]) * 3600 + Integer.parseInt(time[1]) * 60 + Float.parseFloat(time[2]);
            return songSeconds != 0 ? (int) (duration / songSeconds * 100.0F) : 0;
        }
        return 0;
    }

    private void share(String url) {
        // Shares the uploaded link as plain text through the system chooser.
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_TEXT, url);

        startActivity(Intent.createChooser(share, "share"));
    }

    private void restart() {
        // Not sticky, so it reaches EventHandler only while it is registered.
        EventBus.getDefault().post(new RestartEvent());
    }

    private void rateApp() {

        FirebaseAnalytics.getInstance(this);

        final String appName = getPackageName();
        // Tries the store app first and falls back to the store's web page when no app handles the
        // market URI.
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appName)));
        } catch (ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appName)));
        }
        AnalyticEvents.getInstance().sendKaraokeRate();
    }

    private void onShowWaitingDialog() {
        // A purchase here only clears isUnpaid. Unlike initAndShowSubscriptionDialog, it does not
        // restart billing.
        WaitingDialog dialog = new WaitingDialog(this, new OnPurchaseListener() {
            @Override
            public void onSuccessPurchase() {
                isUnpaid = false;
            }

            @Override
            public void onError(Exception exc) {

            }
        });

        dialog.show();
    }

    /**
     * Computes the accuracy up to a tick off the main thread, then posts the PercentResultEvent
     * from onPostExecute on the main thread. It throws when there is no engine.
     */
    private final class ResultProgressTask extends AsyncTask<Long, Void, PercentResultEvent> {

        @Override
        protected PercentResultEvent doInBackground(Long... params) {

            if (engine == null) {
                throw new IllegalStateException("Engine might not be null");
            }

            VbExerciseResult result = engine.exerciseProgress().resultBeforeStop(params[0]);
            long percent = result.exerciseAccuracy().percent();

            return new PercentResultEvent(percent);
        }

        @Override
        protected void onPostExecute(PercentResultEvent event) {
            super.onPostExecute(event);

            EventBus.getDefault().post(event);
        }
    }

    @Override
    public void showMessage(String msg) {

    }

    @Override
    public void showWaitingDialog() {

    }

    @Override
    public void setProButtonVisible(boolean visible) {
        // Here a visible pro button means unpaid; checkPurchases passes the negation of premium.
        isUnpaid = visible;
    }

    @Override
    public void onSuccessPurchase() {
        isUnpaid = false;
    }

    @Override
    public void onBillingError(BillingException exc) {
        Log.e(GameActivity.class.getSimpleName(), "onBillingError: " + exc.getLocalizedMessage());
    }

    protected void onInject() {
        App.getAppComponent().inject(this);
    }

    private void checkPurchases() {
        // The observer follows this activity's lifecycle, and null values are ignored.
        mBilling.getLivePurchase().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isPremium) {
                if(isPremium != null) {
                    setProButtonVisible(!isPremium);
                }
            }
        });
    }
}
