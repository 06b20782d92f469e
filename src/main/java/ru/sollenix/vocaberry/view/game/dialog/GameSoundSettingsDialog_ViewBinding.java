/*
 * Binds each required view of the sound settings dialog's layout into the dialog's fields and
 * attaches a click handler to the close button, and unbind later clears all of it. The constructor
 * looks up every view by id in source, so it must run after that layout exists. ButterKnife's
 * lookup helpers fail at once if a view is missing or is not of the requested class. The two
 * methods share target and view7f0a00a2: the constructor fills them, and unbind reads and nulls
 * them, so unbind works only once per binding.
 */
package ru.sollenix.vocaberry.view.game.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaygoo.widget.RangeSeekBar;
import com.warkiz.widget.IndicatorSeekBar;

import ru.sollenix.vocaberry.karaoke.R;
import ru.sollenix.vocaberry.view.main.views.CounterView;
import ru.sollenix.vocaberry.view.spinner.TonalitySpinner;

/**
 * Sets each of the dialog's view fields in one pass, and holds the references unbind needs to undo
 * that.
 */
public class GameSoundSettingsDialog_ViewBinding implements Unbinder {
  /**
   * The dialog being bound; null after unbind, which is how a second unbind call is detected.
   */
  private GameSoundSettingsDialog target;

  /**
   * Keeps the close button so its listener can still be removed after target.btnClose has been
   * nulled.
   */
  private View view7f0a00a2;

  public GameSoundSettingsDialog_ViewBinding(final GameSoundSettingsDialog target, View source) {
    this.target = target;

    View view;
    target.voiceVolumeProgress = Utils.findRequiredViewAsType(source, R.id.voiceVolumeProgress, "field 'voiceVolumeProgress'", IndicatorSeekBar.class);
    target.micSensitivityProgress = Utils.findRequiredViewAsType(source, R.id.micSensitivityProgress, "field 'micSensitivityProgress'", RangeSeekBar.class);
    target.musicVolumeProgress = Utils.findRequiredViewAsType(source, R.id.musicVolumeProgress, "field 'musicVolumeProgress'", RangeSeekBar.class);
    target.seekVocalTrackVolume = Utils.findRequiredViewAsType(source, R.id.seek_vocal_track_volume, "field 'seekVocalTrackVolume'", RangeSeekBar.class);
    target.seekDifficulty = Utils.findRequiredViewAsType(source, R.id.seek_difficulty, "field 'seekDifficulty'", RangeSeekBar.class);
    // Uses the untyped lookup because btnClose is declared as a plain View, so no cast is needed.
    view = Utils.findRequiredView(source, R.id.btnClose, "field 'btnClose' and method 'onViewClicked'");
    target.btnClose = view;
    view7f0a00a2 = view;
    // The debouncing listener drops a click that follows another too closely, so a double tap
    // calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tonalitySpinner = Utils.findRequiredViewAsType(source, R.id.tonalitySpinner, "field 'tonalitySpinner'", TonalitySpinner.class);
    target.tempCounter = Utils.findRequiredViewAsType(source, R.id.temp_counter, "field 'tempCounter'", CounterView.class);
    target.seekOwnVoiceVolume = Utils.findRequiredViewAsType(source, R.id.seek_own_voice_volume, "field 'seekOwnVoiceVolume'", RangeSeekBar.class);
    target.icOwnVoiceVolume = Utils.findRequiredViewAsType(source, R.id.icOwnVoiceVolume, "field 'icOwnVoiceVolume'", ImageView.class);
    target.txtOwnVoiceVolume = Utils.findRequiredViewAsType(source, R.id.txt_own_voice_volume, "field 'txtOwnVoiceVolume'", TextView.class);
    target.ivMusic = Utils.findRequiredViewAsType(source, R.id.ivMusic, "field 'ivMusic'", ImageView.class);
    target.ivMic = Utils.findRequiredViewAsType(source, R.id.ivMic, "field 'ivMic'", ImageView.class);
    target.icNoteVolume = Utils.findRequiredViewAsType(source, R.id.icNoteVolume, "field 'icNoteVolume'", ImageView.class);
    target.icDifficulty = Utils.findRequiredViewAsType(source, R.id.ic_difficulty, "field 'icDifficulty'", ImageView.class);
    target.tvMic = Utils.findRequiredViewAsType(source, R.id.tv_mic, "field 'tvMic'", TextView.class);
    target.tvMusic = Utils.findRequiredViewAsType(source, R.id.tv_music, "field 'tvMusic'", TextView.class);
    target.txtVocalTrackVolume = Utils.findRequiredViewAsType(source, R.id.txt_vocal_track_volume, "field 'txtVocalTrackVolume'", TextView.class);
    target.txtDifficulty = Utils.findRequiredViewAsType(source, R.id.tv_difficulty, "field 'txtDifficulty'", TextView.class);
  }

  @Override
  public void unbind() {
    GameSoundSettingsDialog target = this.target;
    // Rejects a second unbind, because target and view7f0a00a2 are already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.voiceVolumeProgress = null;
    target.micSensitivityProgress = null;
    target.musicVolumeProgress = null;
    target.seekVocalTrackVolume = null;
    target.seekDifficulty = null;
    target.btnClose = null;
    target.tonalitySpinner = null;
    target.tempCounter = null;
    target.seekOwnVoiceVolume = null;
    target.icOwnVoiceVolume = null;
    target.txtOwnVoiceVolume = null;
    target.ivMusic = null;
    target.ivMic = null;
    target.icNoteVolume = null;
    target.icDifficulty = null;
    target.tvMic = null;
    target.tvMusic = null;
    target.txtVocalTrackVolume = null;
    target.txtDifficulty = null;

    // Goes through the kept reference, since target.btnClose was already cleared above; removing
    // the listener keeps the button from holding the dialog.
    view7f0a00a2.setOnClickListener(null);
    view7f0a00a2 = null;
  }
}
