/*
 * Binds the track list of the voice-track step to its RecyclerView in a layout, and clears it
 * again. The constructor fails if the view id is missing, and unbind may run only once.
 */
package ru.sollenix.vocaberry.karaoke.refactored.ui.screens.builderDeepLink;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.sollenix.vocaberry.karaoke.R;

public class VoiceTrackSelectionStep_ViewBinding implements Unbinder {
  private VoiceTrackSelectionStep target;

  @UiThread
  public VoiceTrackSelectionStep_ViewBinding(VoiceTrackSelectionStep target, View source) {
    this.target = target;

    target.voicesTrackList = Utils.findRequiredViewAsType(source, R.id.voices_track_list, "field 'voicesTrackList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    VoiceTrackSelectionStep target = this.target;
    // Throws on a repeated call, because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.voicesTrackList = null;
  }
}
