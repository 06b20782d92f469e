/*
 * Connects a KaraokeGameSoundSettingsDialog to the views of an inflated layout and later
 * disconnects it. The constructor looks up each view by id under the source view, casts it, and
 * stores it in the dialog's field, and it also wires the close button to onViewClicked. unbind
 * reverses this by nulling every field and removing the click listener, and it may run only once
 * per binding.
 */
package ru.sollenix.vocaberry.karaoke.refactored;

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

public class KaraokeGameSoundSettingsDialog_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, so a second unbind sees null and throws.
   */
  private KaraokeGameSoundSettingsDialog target;

  /**
   * Kept only so unbind can detach the click listener installed on the close button.
   */
  private View view7f0a00a2;

  public KaraokeGameSoundSettingsDialog_ViewBinding(final KaraokeGameSoundSettingsDialog target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field, when the id is absent from the layout or the
    // view has another type. A layout change that drops one of these ids therefore breaks the
    // dialog at bind time rather than later.
    target.voiceVolumeProgress = Utils.findRequiredViewAsType(source, R.id.voiceVolumeProgress, "field 'voiceVolumeProgress'", IndicatorSeekBar.class);
    target.micSensitivityProgress = Utils.findRequiredViewAsType(source, R.id.micSensitivityProgress, "field 'micSensitivityProgress'", RangeSeekBar.class);
    target.musicVolumeProgress = Utils.findRequiredViewAsType(source, R.id.musicVolumeProgress, "field 'musicVolumeProgress'", RangeSeekBar.class);
    target.seekVocalTrackVolume = Utils.findRequiredViewAsType(source, R.id.seek_vocal_track_volume, "field 'seekVocalTrackVolume'", RangeSeekBar.class);
    target.seekDifficulty = Utils.findRequiredViewAsType(source, R.id.seek_difficulty, "field 'seekDifficulty'", RangeSeekBar.class);
    // The close button is looked up as a plain View since only its click matters, and the same
    // reference goes into the field and into view7f0a00a2.
    view = Utils.findRequiredView(source, R.id.btnClose, "field 'btnClose' and method 'onViewClicked'");
    target.btnClose = view;
    view7f0a00a2 = view;
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled, so a double tap does not run onViewClicked twice.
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
    KaraokeGameSoundSettingsDialog target = this.target;
    // target is cleared before the fields, so a repeated call fails here instead of nulling fields
    // twice.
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

    // Removing the listener drops the anonymous listener's reference to the dialog, which would
    // otherwise stay reachable through the button.
    view7f0a00a2.setOnClickListener(null);
    view7f0a00a2 = null;
  }
}
