/*
 * Shows a full-window, non-cancelable dialog of karaoke game settings: key, tempo, music volume,
 * mic sensitivity, vocal-note volume, difficulty and own-voice playback volume. The constructor
 * injects dependencies, builds and binds the dialog, then loads each slider from the
 * SOUND_SETTINGS preferences. Each slider handler writes its value back to those preferences as it
 * moves. Key picks are saved per song GUID through PreferencesUtils and sent to the listener at
 * once, as are user changes to own-voice volume. On dismiss, all current values are gathered, a
 * key-change analytics event is sent, and listener.onApplySettings receives them.
 */
package ru.sollenix.vocaberry.karaoke.refactored;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.util.Log;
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
import com.warkiz.widget.IndicatorSeekBar;

import java.util.HashMap;

import javax.inject.Inject;

import ru.sollenix.vocaberry.domain.C;
import ru.sollenix.vocaberry.domain.music.NoteSign;
import ru.sollenix.vocaberry.domain.music.Tonality;
import ru.sollenix.vocaberry.karaoke.R;
import ru.sollenix.vocaberry.karaoke.refactored.model.ChangedTonalitySongList;
import ru.sollenix.vocaberry.karaoke.refactored.model.db.Song;
import ru.sollenix.vocaberry.karaoke.refactored.utils.preferences.PreferencesUtils;
import ru.sollenix.vocaberry.oboe.LiveEffectWithoutWiredHeadset;
import ru.sollenix.vocaberry.view.AnalyticEvents;
import ru.sollenix.vocaberry.view.game.dialog.GameSoundSettingsDialogListener;
import ru.sollenix.vocaberry.view.main.views.CounterView;
import ru.sollenix.vocaberry.view.spinner.TonalitySpinner;

public class KaraokeGameSoundSettingsDialog implements View.OnClickListener {

    @Inject
    PreferencesUtils preferencesUtils;

    @BindView(R.id.btnClose)
    View btnClose;
    @BindView(R.id.temp_counter)
    CounterView tempCounter;
    @BindView(R.id.tonalitySpinner)
    TonalitySpinner tonalitySpinner;

    @BindView(R.id.musicVolumeProgress)
    RangeSeekBar musicVolumeProgress;

    @BindView(R.id.micSensitivityProgress)
    RangeSeekBar micSensitivityProgress;

    @BindView(R.id.voiceVolumeProgress)
    IndicatorSeekBar voiceVolumeProgress;

    @BindView(R.id.seek_difficulty)
    RangeSeekBar seekDifficulty;

    @BindView(R.id.seek_vocal_track_volume)
    RangeSeekBar seekVocalTrackVolume;

    @BindView(R.id.seek_own_voice_volume)
    RangeSeekBar seekOwnVoiceVolume;

    @BindView(R.id.tv_music)
    TextView tvMusic;

    @BindView(R.id.tv_mic)
    TextView tvMic;

    @BindView(R.id.tv_difficulty)
    TextView txtDifficulty;

    @BindView(R.id.txt_vocal_track_volume)
    TextView txtVocalTrackVolume;

    @BindView(R.id.txt_own_voice_volume)
    TextView txtOwnVoiceVolume;

    @BindView(R.id.ivMusic)
    ImageView ivMusic;
    @BindView(R.id.ivMic)
    ImageView ivMic;
    @BindView(R.id.icNoteVolume)
    ImageView icNoteVolume;
    @BindView(R.id.ic_difficulty)
    ImageView icDifficulty;

    @BindView(R.id.icOwnVoiceVolume)
    ImageView icOwnVoiceVolume;

    View view;

    private Context context;
    private GameSoundSettingsDialogListener listener;

    private SharedPreferences sharedPreferences;
    private MaterialDialog dialog;

    /**
     * These start at -1 and are overwritten by the init methods, then again by the dismiss
     * listener before being passed on.
     */
    private float difficulty = -1;
    private int vocalTrackVolume = -1;
    private int ownVoiceVolume = -1;
    private float sensitivityMic = -1;
    private Song song;
    /**
     * Key name and offset the song had when the spinner was first filled. changeKey sends them as
     * the old values; they are set only in initTonalitySpinner.
     */
    private String fromTonality;
    private int fromTonalityDiff;

    private float musicVolumeProgressValue = -1;
    private float volumeVoice = -1;


    public KaraokeGameSoundSettingsDialog(Context context, Song song, GameSoundSettingsDialogListener listener) {
        // Injection must come first because initDialog reaches initTonalitySpinner, which reads
        // preferencesUtils.
        App.getAppComponent().inject(this);
        this.context = context;
        this.listener = listener;
        this.song = song;

        // initDialog binds the views, so it must run before any step that touches a bound field.
        // Preferences are opened before the slider setup because each slider reads its saved value
        // from them.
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
     * Icons and labels are both routed to onClick, which shows a toast naming the setting.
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
        this.icOwnVoiceVolume.setOnClickListener(this);
        this.txtOwnVoiceVolume.setOnClickListener(this);
    }

    private void initSharedPreferences(Context context) {
        // Every slider in this dialog reads and writes this one private preferences file, apart
        // from the key, which goes through PreferencesUtils.
        sharedPreferences = context.getSharedPreferences("SOUND_SETTINGS", Context.MODE_PRIVATE);
    }

    private void initDialog(final Context context) {
        int layout = R.layout.dialog_game_sound_settings;
        dialog = new MaterialDialog.Builder(context).customView(layout, false)
                .cancelable(false)
                .canceledOnTouchOutside(false)
                .build();

        // A tap on this view dismisses the dialog, so it runs the same apply path as the close
        // button.
        view = dialog.findViewById(R.id.view);
        view.setOnClickListener(v -> dialog.dismiss());

        dialog.getWindow().setGravity(Gravity.TOP);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        dialog.getWindow().setBackgroundDrawable(null);
        // Every way of closing ends here, so this listener is where settings are applied. It reads
        // each widget's current value rather than trusting the fields alone.
        dialog.setOnDismissListener(dialog -> {

            Pair<Tonality, Integer> tonalityPair = tonalitySpinner.getCurrentValue();
            float tempValue = tempCounter.getValue();
            float musicVolume = musicVolumeProgress.getLeftSeekBar().getProgress();
            sensitivityMic = micSensitivityProgress.getLeftSeekBar().getProgress();
            vocalTrackVolume = (int) seekVocalTrackVolume.getLeftSeekBar().getProgress();
            // Slider progress is divided by 100 for the listener. For example, 35 on the slider
            // becomes 0.35.
            difficulty = seekDifficulty.getLeftSeekBar().getProgress() / 100f;
            ownVoiceVolume = (int) seekOwnVoiceVolume.getLeftSeekBar().getProgress();

            // The key name is the two string resources of the tonality joined with no separator.
            String toneName = context.getResources().getString(tonalityPair.first.resourceIdPair().first) + context.getResources().getString(tonalityPair.first.resourceIdPair().second);//get toneName
            int toneDif = tonalityPair.second;
            // The analytics event compares the key from when the dialog opened with the key shown
            // now. It fires on every dismiss, even when the key did not change.
            changeKey(fromTonality, fromTonalityDiff, toneName, toneDif, song);
            listener.onApplySettings(tonalityPair, tempValue, musicVolume, sensitivityMic, vocalTrackVolume, difficulty, ownVoiceVolume);
        });

        // Binding comes after the dismiss listener is registered but before the spinner and tempo
        // counter are filled, since both use bound fields.
        ButterKnife.bind(this, dialog);

        initTonalitySpinner();
        initTempCounter();
    }

    private void initMusicVolumeProgress() {
        // Music volume is stored as a fraction but shown on a 0..100 scale. A saved 0.7 appears as
        // 70, and dragging to 45 saves 0.45.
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

    private void initMicSensitivityProgress() {
        // Sensitivity is stored negated under DB_LEVEL. A saved -40 shows as 40 on the slider, and
        // moving the slider to 55 saves -55.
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

    private void initVocalTrackVolume() {
        // Stored as a float but handled as a whole number, so the cast drops any fraction. A saved
        // 62.8 would show as 62.
        vocalTrackVolume = (int) sharedPreferences.getFloat("GAME_VOICE_VOLUME", C.SHARED_SETTINGS.GAME_VOICE_VOLUME_DEFAULT);
        Log.e(KaraokeGameSoundSettingsDialog.class.getSimpleName(), "vocalTrackVolume: " + vocalTrackVolume);
        seekVocalTrackVolume.setProgress(vocalTrackVolume);

        txtVocalTrackVolume.setText(String.valueOf(vocalTrackVolume));
        seekVocalTrackVolume.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
                // Progress is truncated to an int before it is shown and saved, so the stored
                // float always holds a whole number.
                vocalTrackVolume = (int) leftValue;
                txtVocalTrackVolume.setText(String.valueOf(vocalTrackVolume));
                sharedPreferences.edit().putFloat("GAME_VOICE_VOLUME", vocalTrackVolume).apply();
            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }
            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {
            }
        });
    }

    private void initOwnVoiceVolume() {
        // The same headset test is repeated in the change handler and on touch start, so plugging
        // a headset in or out while the dialog is open is picked up. When muted, the saved
        // OWN_VOICE_VOLUME is left as it is, so it comes back once a headset is present.
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // Own voice playback is muted unless a wired headset or the headset-free live effect is available
        if (!audioManager.isWiredHeadsetOn() && LiveEffectWithoutWiredHeadset.current != LiveEffectWithoutWiredHeadset.Status.ENABLED)
            ownVoiceVolume = 0;
        else
            ownVoiceVolume = sharedPreferences.getInt("OWN_VOICE_VOLUME", 70);
        seekOwnVoiceVolume.setProgress(ownVoiceVolume);
        txtOwnVoiceVolume.setText(String.valueOf(ownVoiceVolume));
        seekOwnVoiceVolume.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
                // Only user drags are handled. Progress set from code does not pass this check.
                if (!isFromUser)
                    return;
                // Without a headset or the live effect, a drag is undone: the value snaps back to
                // 0, nothing is saved and the listener is not told.
                if (!audioManager.isWiredHeadsetOn() && LiveEffectWithoutWiredHeadset.current != LiveEffectWithoutWiredHeadset.Status.ENABLED)
                    ownVoiceVolume = 0;
                else {
                    ownVoiceVolume = (int) leftValue;
                    sharedPreferences.edit().putInt("OWN_VOICE_VOLUME", ownVoiceVolume).apply();
                    if (listener != null)
                        listener.onOwnVoiceVolumeChanged(ownVoiceVolume);
                }

                // In both branches, the slider and label are set back to ownVoiceVolume so they
                // match what was actually accepted.
                view.setProgress(ownVoiceVolume);
                txtOwnVoiceVolume.setText(String.valueOf(ownVoiceVolume));
            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {
                // Touching the slider in the muted state opens OwnVoiceHeadsetDialog, which is
                // given the slider and its label.
                if (!audioManager.isWiredHeadsetOn() && LiveEffectWithoutWiredHeadset.current != LiveEffectWithoutWiredHeadset.Status.ENABLED)
                    new OwnVoiceHeadsetDialog(context, view, txtOwnVoiceVolume);

            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }
        });
    }

    private void initDifficulty() {
        // Difficulty is stored as a fraction and shown as a percentage. A saved 0.35 shows as 35,
        // and dragging to 60 saves 0.6.
        difficulty = sharedPreferences.getFloat("GAME_DIFFICULTY", C.SHARED_SETTINGS.GAME_DIFFICULTY_DEFAULT);
        seekDifficulty.setProgress(difficulty*100);
        txtDifficulty.setText(String.valueOf((int) (difficulty*100)));
        seekDifficulty.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
                difficulty = leftValue/100;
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


    private void changeKey(String oldTonality, int oldToneDif, String toneName, int toneDiff, Song song) {
        // Only builds the "artist - title" label and GUID for the analytics event; the song itself
        // is not changed.
        String songArtistName = song.getArtistName() + " - " + song.getName();// artist name + song name
        String songId = song.getGUID();//GUID
        AnalyticEvents.getInstance().changeKey(oldTonality, oldToneDif, toneName, toneDiff, songArtistName, songId);
    }

    private void initTonalitySpinner() {

        // Runs only when the spinner has no values yet, so a spinner that is already filled keeps
        // its choices and listener.
        if (!tonalitySpinner.hasValues()) {
            Pair<Tonality, Integer> currentTonality = getTonalityPair();
            setTonalitySpinnerValue(currentTonality);
            // The starting key is saved straight away, so a song with no stored entry gets one as
            // soon as the dialog opens.
            saveTonalityInSharedPrefs(currentTonality, song.getGUID());
            fromTonality = song.getTonality();
            fromTonalityDiff = currentTonality.second;
            // Each pick is sent to the listener at once, with the current tempo, before dismiss,
            // and is stored under the song's GUID.
            tonalitySpinner.setListener(value -> {
                listener.onTonalitySelected(value, tempCounter.getValue());
                saveTonalityInSharedPrefs(value, song.getGUID());
            });
        }
    }

    private Pair<Tonality, Integer> getTonalityPair() {
        // A key saved for this GUID takes priority. Otherwise the song's tonality is transposed by
        // the MIDI file's offset from the original, and that offset becomes the pair's second
        // value.
        ChangedTonalitySongList changedTonalitySongList = preferencesUtils.getChangedTonalityList();
        Pair<Tonality, Integer> currentTonality = null;

        if (changedTonalitySongList != null) {
            currentTonality = changedTonalitySongList.getTonalityWithOffsetByGuid(song.getGUID());
        }

        if (currentTonality == null) {
            Integer toneDifferenceFromOriginTone = song.midiFile().toneDifferenceFromOriginTone();
            Tonality newTonality = song.tonality().transponate(toneDifferenceFromOriginTone);
            currentTonality = new Pair<Tonality, Integer>(newTonality, toneDifferenceFromOriginTone);
        }
        return currentTonality;
    }

    private void setTonalitySpinnerValue(Pair<Tonality, Integer> currentTonality) {
        // The range offered is bounded by toLowCount and toHighCount: the room the sung part has
        // down to A_0 and up to H_7.
        tonalitySpinner.setValues(Tonality.getTransposeTonalityRange(currentTonality.first, currentTonality.second, toLowCount(), toHighCount()));
        tonalitySpinner.setCurrentValue(currentTonality);
    }

    private void saveTonalityInSharedPrefs(Pair<Tonality, Integer> value, String songGuid) {
        // This is a read-modify-write of the whole list. put replaces any earlier entry for the
        // same GUID, and the map is wrapped in a new list before it is stored. The two branches
        // differ only in whether they start from the stored map or an empty one.
        ChangedTonalitySongList changedTonalitySongList = preferencesUtils.getChangedTonalityList();
        ChangedTonalitySongList newChangedTonalitySongList;

        if (changedTonalitySongList != null) {
            HashMap<String, Pair<Tonality, Integer>> changedTonalities = changedTonalitySongList.getChangedTonalityList();
            changedTonalities.put(songGuid, value);
            newChangedTonalitySongList = new ChangedTonalitySongList(changedTonalities);
            preferencesUtils.setChangedTonalityList(newChangedTonalitySongList);
        } else {
            HashMap<String, Pair<Tonality, Integer>> changedTonalities = new HashMap<>();
            changedTonalities.put(songGuid, value);
            newChangedTonalitySongList = new ChangedTonalitySongList(changedTonalities);
            preferencesUtils.setChangedTonalityList(newChangedTonalitySongList);
        }
    }

    private void initTempCounter() {
        float tempFloat = song.midiFile().getTemp();
        // A tempo of exactly 0 from the MIDI file is shown as 1.
        if (tempFloat == 0) {
            tempCounter.setValue(1);
        } else {
            tempCounter.setValue(tempFloat);
        }
    }


    private int toLowCount() {
        // MIDI numbers step by semitone, so this counts how far the lowest sung note sits above
        // A_0, with abs keeping it non-negative. A note 27 numbers above A_0 gives 27.
        return Math.abs(song.midiFile().lowestNoteInSingPart().getMidi() - NoteSign.A_0.getMidi());
    }

    private int toHighCount() {
        // This counts the same way from the highest sung note to H_7. A note 30 numbers below H_7
        // gives 30.
        return Math.abs(song.midiFile().highestNoteInSingPart().getMidi() - NoteSign.H_7.getMidi());
    }

    @OnClick(R.id.btnClose)
    public void onViewClicked() {
        // Closing only dismisses; the settings are applied by the dismiss listener set in
        // initDialog.
        dialog.dismiss();
    }

    public void show() {
        // The constructor builds the dialog without showing it, so callers must call this
        // afterwards.
        dialog.show();
    }
    private void showMessage(String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onClick(View v) {
        // Each setting's label and icon show the same explanatory toast; clicks from any other
        // view are ignored.
        switch (v.getId()) {
            case R.id.tv_music:
            case R.id.ivMusic:
                showMessage(context.getResources().getString(R.string.sound_volume));
                break;
            case R.id.tv_mic:
            case R.id.ivMic:
                showMessage(context.getResources().getString(R.string.microphone_sensitivity));
                break;
            case R.id.txt_vocal_track_volume:
            case R.id.icNoteVolume:
                showMessage(context.getResources().getString(R.string.sound_volume_of_vocal_notes));
                break;
            case R.id.tv_difficulty:
            case R.id.ic_difficulty:
                showMessage(context.getResources().getString(R.string.difficulty_getting_into_notes));
                break;
            case R.id.txt_own_voice_volume:
            case R.id.icOwnVoiceVolume:
                showMessage(context.getResources().getString(R.string.own_voice_playback_volume));
                break;
            default:
                break;
        }
    }
}
