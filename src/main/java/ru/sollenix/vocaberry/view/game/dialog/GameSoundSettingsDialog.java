/*
 * Builds a full-screen settings dialog for one song's game session. It lets the user adjust music
 * volume, microphone sensitivity, vocal-note volume, own-voice volume, difficulty, tonality and
 * tempo. The constructor injects dependencies, builds the dialog and binds its views, then fills
 * each control from the SOUND_SETTINGS preferences or the song's MIDI data and attaches change
 * listeners. Most sliders save their values as soon as they move, while tonality goes into a
 * per-song map held by PreferencesUtils and is reported to the listener at once. When the dialog
 * is dismissed, every control is read back and passed together to the listener's onApplySettings.
 */
package ru.sollenix.vocaberry.view.game.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.util.Pair;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.jaygoo.widget.OnRangeChangedListener;
import com.jaygoo.widget.RangeSeekBar;
import ru.sollenix.vocaberry.karaoke.R;
import com.warkiz.widget.IndicatorSeekBar;

import java.util.HashMap;

import javax.inject.Inject;

import ru.sollenix.vocaberry.domain.C;
import ru.sollenix.vocaberry.domain.music.NoteSign;
import ru.sollenix.vocaberry.domain.music.Tonality;
import ru.sollenix.vocaberry.karaoke.refactored.App;
import ru.sollenix.vocaberry.karaoke.refactored.OwnVoiceHeadsetDialog;
import ru.sollenix.vocaberry.karaoke.refactored.model.ChangedTonalitySongList;
import ru.sollenix.vocaberry.karaoke.refactored.model.db.Song;
import ru.sollenix.vocaberry.karaoke.refactored.utils.preferences.PreferencesUtils;
import ru.sollenix.vocaberry.oboe.LiveEffectWithoutWiredHeadset;
import ru.sollenix.vocaberry.view.main.views.CounterView;
import ru.sollenix.vocaberry.view.spinner.TonalitySpinner;

/**
 * Implements View.OnClickListener so that tapping an icon or label shows a short toast naming what
 * the control next to it adjusts.
 */
public class GameSoundSettingsDialog implements View.OnClickListener {


    @BindView(ru.sollenix.vocaberry.karaoke.R.id.txt_vocal_track_volume)
    TextView txtVocalTrackVolume;
    @BindView(ru.sollenix.vocaberry.karaoke.R.id.seek_vocal_track_volume)
    RangeSeekBar seekVocalTrackVolume;
    @BindView(ru.sollenix.vocaberry.karaoke.R.id.icNoteVolume)
    ImageView icNoteVolume;

    @BindView(ru.sollenix.vocaberry.karaoke.R.id.ivMusic)
    ImageView ivMusic;
    @BindView(ru.sollenix.vocaberry.karaoke.R.id.tv_music)
    TextView tvMusic;
    @BindView(ru.sollenix.vocaberry.karaoke.R.id.musicVolumeProgress)
    RangeSeekBar musicVolumeProgress;

    @BindView(ru.sollenix.vocaberry.karaoke.R.id.ivMic)
    ImageView ivMic;
    @BindView(ru.sollenix.vocaberry.karaoke.R.id.tv_mic)
    TextView tvMic;
    @BindView(ru.sollenix.vocaberry.karaoke.R.id.micSensitivityProgress)
    RangeSeekBar micSensitivityProgress;

    @BindView(ru.sollenix.vocaberry.karaoke.R.id.icOwnVoiceVolume)
    ImageView icOwnVoiceVolume;
    @BindView(ru.sollenix.vocaberry.karaoke.R.id.txt_own_voice_volume)
    TextView txtOwnVoiceVolume;
    @BindView(ru.sollenix.vocaberry.karaoke.R.id.seek_own_voice_volume)
    RangeSeekBar seekOwnVoiceVolume;

    @BindView(ru.sollenix.vocaberry.karaoke.R.id.ic_difficulty)
    ImageView icDifficulty;
    @BindView(ru.sollenix.vocaberry.karaoke.R.id.tv_difficulty)
    TextView txtDifficulty;
    @BindView(ru.sollenix.vocaberry.karaoke.R.id.seek_difficulty)
    RangeSeekBar seekDifficulty;

    @BindView(ru.sollenix.vocaberry.karaoke.R.id.temp_counter)
    CounterView tempCounter;
    @BindView(ru.sollenix.vocaberry.karaoke.R.id.tonalitySpinner)
    TonalitySpinner tonalitySpinner;

    @BindView(ru.sollenix.vocaberry.karaoke.R.id.voiceVolumeProgress)
    IndicatorSeekBar voiceVolumeProgress;

    /**
     * Package-private so the members injector in this package can assign it. The constructor's
     * inject call fills it before initTonalitySpinner reads from it.
     */
    @Inject
    PreferencesUtils preferencesUtils;

    /**
     * Root of the custom layout. A tap on it dismisses the dialog, which applies the settings.
     */
    View view;

    private GameSoundSettingsDialogListener listener;

    private MaterialDialog dialog;
    @BindView(R.id.btnClose)
    View btnClose;
    /**
     * Opened by initSharedPreferences, which must run before any init method that reads a stored
     * value.
     */
    private SharedPreferences sharedPreferences;
    /**
     * Current control values. Each starts at -1 and is replaced by its init method during
     * construction.
     */
    private int ownVoiceVolume = -1;
    private float musicVolumeProgressValue = -1;
    private float sensitivityMic = -1;
    private int vocalTrackVolume = -1;
    private float difficulty = -1;

    private float volumeVoice = -1;

    private Context context;
    private Song song;

    /**
     * Order matters. Injection comes first because the tonality setup inside initDialog reads
     * preferencesUtils. initDialog binds the views that every later init method touches, and
     * initSharedPreferences must come before the methods that read stored values.
     */
    public GameSoundSettingsDialog(Context context, Song song, GameSoundSettingsDialogListener listener) {

        App.getAppComponent().inject(this);
        this.context = context;
        this.listener = listener;
        // Set before initDialog because the tonality and tempo setup inside it reads the song.
        this.song = song;
        initDialog(context);

        initSharedPreferences(context);

        initMusicVolumeProgress();
        initMicSensitivityProgress();
        initVocalTrackVolume();
        initDifficulty();
        initOnClickListener();
        initOwnVoiceVolume();

    }

    /**
     * Registers this object as the click handler for the ten icons and labels, so onClick can map
     * each view id to its help toast.
     */
    private void initOnClickListener() {
        ivMusic.setOnClickListener(this::onClick);
        ivMic.setOnClickListener(this::onClick);
        icNoteVolume.setOnClickListener(this::onClick);
        icDifficulty.setOnClickListener(this::onClick);

        tvMic.setOnClickListener(this::onClick);
        tvMusic.setOnClickListener(this::onClick);

        txtDifficulty.setOnClickListener(this::onClick);
        txtVocalTrackVolume.setOnClickListener(this::onClick);
        icOwnVoiceVolume.setOnClickListener(this);
        txtOwnVoiceVolume.setOnClickListener(this);
    }

    /**
     * Every slider here that saves its value reads from and writes to this private SOUND_SETTINGS
     * file.
     */
    private void initSharedPreferences(Context context) {
        sharedPreferences = context.getSharedPreferences("SOUND_SETTINGS", Context.MODE_PRIVATE);
    }

    /**
     * The dialog is built with back-press and outside-tap cancelling turned off, so it closes
     * through the background view or btnClose, both of which call dismiss. The method also binds
     * the views and then sets up tonality and tempo, which need the bound views.
     */
    private void initDialog(Context context) {
        dialog = new MaterialDialog.Builder(context)
                .customView(ru.sollenix.vocaberry.karaoke.R.layout.dialog_game_sound_settings, false)
                .cancelable(false)
                .canceledOnTouchOutside(false)
                .build();
        view = dialog.findViewById(ru.sollenix.vocaberry.karaoke.R.id.view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Pins the window to the top and stretches it to fill the screen. The null background lets
        // the layout's own drawing show instead.
        dialog.getWindow().setGravity(Gravity.TOP);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        dialog.getWindow().setBackgroundDrawable(null);
        // Dismissal is the commit point: the listener gets all values here in one call rather than
        // on each slider move.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {


                Pair<Tonality, Integer> tonality = tonalitySpinner.getCurrentValue();
                float temp = tempCounter.getValue();
                // Passed as raw bar progress, for example 80, whereas the stored preference is
                // that value divided by 100 (0.8).
                float musicVolume = musicVolumeProgress.getLeftSeekBar().getProgress();
                sensitivityMic = micSensitivityProgress.getLeftSeekBar().getProgress();
                vocalTrackVolume = (int) seekVocalTrackVolume.getLeftSeekBar().getProgress();
                // Converts progress to a fraction, so progress 40 becomes 0.4.
                difficulty = ((float) seekDifficulty.getLeftSeekBar().getProgress()) / 100;
                ownVoiceVolume = (int) seekOwnVoiceVolume.getLeftSeekBar().getProgress();


                listener.onApplySettings(tonality, temp, musicVolume, sensitivityMic,vocalTrackVolume,difficulty,ownVoiceVolume);
            }
        });
        // Must run before initTonalitySpinner, initTempCounter and the constructor's init methods,
        // because they all use @BindView fields that stay null until binding.
        ButterKnife.bind(this, dialog);
        initTonalitySpinner();
        initTempCounter();

    }

    /**
     * The stored volume is a 0..1 fraction while the bar works in percent. A stored 0.75 shows as
     * progress 75 with the label "75", and moving the bar to 60 stores 0.6 at once.
     */
    private void initMusicVolumeProgress() {
        musicVolumeProgressValue = sharedPreferences.getFloat("GAME_MUSIC_VOLUME", C.SHARED_SETTINGS.GAME_MUSIC_VOLUME_DEFAULT);
        musicVolumeProgress.setProgress(musicVolumeProgressValue * 100);
        tvMusic.setText(String.valueOf((int) (musicVolumeProgressValue * 100)));
        musicVolumeProgress.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
                sharedPreferences.edit().putFloat("GAME_MUSIC_VOLUME", leftValue / 100).apply();
                tvMusic.setText(String.valueOf((int) leftValue));
                musicVolumeProgressValue = leftValue;
            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }
        });
    }

    /**
     * The sign flips in both directions: a stored -40 shows as 40, and dragging to 55 writes -55.
     */
    private void initMicSensitivityProgress() {

        // the stored level is negative, the seek bar shows its absolute value
        sensitivityMic = -sharedPreferences.getFloat("DB_LEVEL", C.SHARED_SETTINGS.GAME_MIC_SENSITIVITY_DEFAULT);
        micSensitivityProgress.setProgress(sensitivityMic);
        tvMic.setText(String.valueOf((int) sensitivityMic));
        micSensitivityProgress.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
                sensitivityMic = leftValue;
                sharedPreferences.edit().putFloat("DB_LEVEL", -sensitivityMic).apply();
                tvMic.setText(String.valueOf((int) leftValue));
            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }
        });
    }

    /**
     * Takes its start value from the song's MIDI file rather than from preferences. Slider moves
     * only update the field and the label, so the value reaches the caller through onApplySettings
     * on dismiss.
     */
    private void initVocalTrackVolume() {
        vocalTrackVolume = song.midiFile().currentVocalTrackVolume();
        seekVocalTrackVolume.setProgress(vocalTrackVolume);
        txtVocalTrackVolume.setText(String.valueOf(vocalTrackVolume));
        seekVocalTrackVolume.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {

                vocalTrackVolume = (int) leftValue;
                txtVocalTrackVolume.setText(String.valueOf(vocalTrackVolume));
            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }
        });
    }

    /**
     * Checks the headset once for the start value and again on every user move, so a headset
     * unplugged while the dialog is open drives the bar back to 0. Without a headset the stored
     * value (default 70) is left as it is and the bar shows 0.
     */
    private void initOwnVoiceVolume() {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // own voice playback is only allowed with a wired headset
        if(audioManager.isWiredHeadsetOn()) {
            ownVoiceVolume = sharedPreferences.getInt("OWN_VOICE_VOLUME", 70);

        } else {
            ownVoiceVolume = 0;
        }

        seekOwnVoiceVolume.setProgress(ownVoiceVolume);
        txtOwnVoiceVolume.setText(String.valueOf(ownVoiceVolume));
        seekOwnVoiceVolume.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {

                // Only user drags are handled here; programmatic updates, such as the setProgress
                // below, return early.
                if(!isFromUser) {
                    return;
                }
                if(audioManager.isWiredHeadsetOn()) {
                    ownVoiceVolume = (int)leftValue;
                    sharedPreferences.edit().putInt("OWN_VOICE_VOLUME", ownVoiceVolume).apply();
                } else {
                    ownVoiceVolume = 0;
                }

                // Writes the final value back to the bar, which snaps it to 0 when no wired
                // headset is connected.
                view.setProgress(ownVoiceVolume);
                txtOwnVoiceVolume.setText(String.valueOf(ownVoiceVolume));
            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {
                // Opens OwnVoiceHeadsetDialog with this bar and its label when no wired headset is
                // connected and LiveEffectWithoutWiredHeadset is not ENABLED.
                if(!audioManager.isWiredHeadsetOn() && LiveEffectWithoutWiredHeadset.current != LiveEffectWithoutWiredHeadset.Status.ENABLED) {
                    new OwnVoiceHeadsetDialog(context, view, txtOwnVoiceVolume);
                }
            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }
        });
    }

    /**
     * Uses the same percent-to-fraction mapping as music volume: a stored 0.5 shows as 50, and
     * moving the bar to 30 stores 0.3 at once.
     */
    private void initDifficulty() {

        difficulty = sharedPreferences.getFloat("GAME_DIFFICULTY", C.SHARED_SETTINGS.GAME_DIFFICULTY_DEFAULT);
        seekDifficulty.setProgress(difficulty * 100);
        txtDifficulty.setText(String.valueOf((int) (difficulty * 100)));
        seekDifficulty.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {

                difficulty = leftValue / 100;
                sharedPreferences.edit().putFloat("GAME_DIFFICULTY", difficulty).apply();
                txtDifficulty.setText(String.valueOf((int) leftValue));
            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }
        });
    }

    /**
     * Runs only while the spinner has no values, so setup, the first save and listener
     * registration happen once per spinner. The starting tonality is saved at once, so the song
     * gets an entry even if the user never changes it. Each later selection is sent to the
     * listener with the current tempo and saved under the song's GUID.
     */
    private void initTonalitySpinner() {
        if (!tonalitySpinner.hasValues()) {
            Pair<Tonality, Integer> currentTonality = getTonalityPair();
            setTonalitySpinnerValue(currentTonality);
            saveTonalityInSharedPrefs(currentTonality, song.getGUID());
            tonalitySpinner.setListener(value -> {
                listener.onTonalitySelected(value, tempCounter.getValue());
                saveTonalityInSharedPrefs(value, song.getGUID());
            });
        }
    }

    /**
     * Uses a tonality already saved for this song's GUID when there is one. Otherwise it takes the
     * MIDI file's shift from the original tone, transposes the song's tonality by that shift and
     * keeps the shift as the offset, so a shift of 2 gives the transposed tonality paired with 2.
     */
    private Pair<Tonality, Integer> getTonalityPair() {

        ChangedTonalitySongList songListWithTone = preferencesUtils.getChangedTonalityList();
        Pair<Tonality, Integer> tonalityWithOffset = null;
        if (songListWithTone != null)
            tonalityWithOffset = songListWithTone.getTonalityWithOffsetByGuid(song.getGUID());

        if (tonalityWithOffset == null) {

            Integer toneDifference = song.midiFile().toneDifferenceFromOriginTone();
            Tonality tonality = song.tonality().transponate(toneDifference);
            tonalityWithOffset = new Pair<>(tonality, toneDifference);

        }
        return tonalityWithOffset;

    }

    /**
     * The range comes from toLowCount and toHighCount, which measure how far the sung part's
     * lowest and highest notes lie from A_0 and H_7.
     */
    private void setTonalitySpinnerValue(Pair<Tonality, Integer> currentTonality) {
        tonalitySpinner.setValues(Tonality.getTransposeTonalityRange(currentTonality.first, currentTonality.second, toLowCount(), toHighCount()));
        tonalitySpinner.setCurrentValue(currentTonality);
    }

    /**
     * Reads, changes and writes back the whole per-song map. The entry for songGuid is added or
     * replaced and saved inside a new ChangedTonalitySongList. When nothing is saved yet, a
     * one-entry map is started.
     */
    private void saveTonalityInSharedPrefs(Pair<Tonality, Integer> tonalityWithOffset, String songGuid) {
        ChangedTonalitySongList changedTonalitySongList = preferencesUtils.getChangedTonalityList();
        if (changedTonalitySongList != null) {

            HashMap<String, Pair<Tonality, Integer>> listTonalityOffset = changedTonalitySongList.getChangedTonalityList();
            listTonalityOffset.put(songGuid, tonalityWithOffset);
            ChangedTonalitySongList editedChangedTonalitySongList = new ChangedTonalitySongList(listTonalityOffset);
            preferencesUtils.setChangedTonalityList(editedChangedTonalitySongList);
        } else {
            HashMap<String, Pair<Tonality, Integer>> listTonalityOffset = new HashMap<>();
            listTonalityOffset.put(songGuid, tonalityWithOffset);
            ChangedTonalitySongList editedChangedTonalitySongList = new ChangedTonalitySongList(listTonalityOffset);
            preferencesUtils.setChangedTonalityList(editedChangedTonalitySongList);
        }
    }

    /**
     * A MIDI tempo of exactly 0 is shown as 1.0.
     */
    private void initTempCounter() {
        float temp = song.midiFile().getTemp();
        if (temp == 0.0f)
            tempCounter.setValue(1.0f);
        else
            tempCounter.setValue(temp);
    }

    /**
     * Distance in MIDI numbers between the lowest sung note and A_0. Math.abs makes the order
     * irrelevant, so notes 48 and 21 give 27 either way.
     */
    private int toLowCount() {
        return Math.abs(song.midiFile().lowestNoteInSingPart().getMidi() - NoteSign.A_0.getMidi());
    }

    /**
     * Same measure for the highest sung note against H_7.
     */
    private int toHighCount() {
        return Math.abs(song.midiFile().highestNoteInSingPart().getMidi() - NoteSign.H_7.getMidi());
    }


    /**
     * Bound by ButterKnife. Closing here runs the dismiss listener, so the settings are applied.
     */
    @OnClick(R.id.btnClose)
    public void onViewClicked() {
        dialog.dismiss();
    }

    public void show() {
        dialog.show();
    }

    private void showMessage(String message) {
        Toast.makeText(context,message,Toast.LENGTH_SHORT).show();
    }

    /**
     * Gives each icon and its label the same help text, so tapping either explains the control.
     * Any other id does nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case ru.sollenix.vocaberry.karaoke.R.id.icNoteVolume, ru.sollenix.vocaberry.karaoke.R.id.txt_vocal_track_volume -> {
                showMessage(context.getResources().getString(ru.sollenix.vocaberry.karaoke.R.string.sound_volume_of_vocal_notes));
            }
            case ru.sollenix.vocaberry.karaoke.R.id.icOwnVoiceVolume, ru.sollenix.vocaberry.karaoke.R.id.txt_own_voice_volume -> {
                showMessage(context.getResources().getString(ru.sollenix.vocaberry.karaoke.R.string.own_voice_playback_volume));
            }
            case ru.sollenix.vocaberry.karaoke.R.id.ic_difficulty, ru.sollenix.vocaberry.karaoke.R.id.tv_difficulty -> {
                showMessage(context.getResources().getString(ru.sollenix.vocaberry.karaoke.R.string.difficulty_getting_into_notes));
            }
            case ru.sollenix.vocaberry.karaoke.R.id.ivMic, ru.sollenix.vocaberry.karaoke.R.id.tv_mic -> {
                showMessage(context.getResources().getString(ru.sollenix.vocaberry.karaoke.R.string.microphone_sensitivity));
            }
            case ru.sollenix.vocaberry.karaoke.R.id.ivMusic, ru.sollenix.vocaberry.karaoke.R.id.tv_music -> {
                showMessage(context.getResources().getString(ru.sollenix.vocaberry.karaoke.R.string.sound_volume));
            }
            default -> {
            }
        }
    }
}
