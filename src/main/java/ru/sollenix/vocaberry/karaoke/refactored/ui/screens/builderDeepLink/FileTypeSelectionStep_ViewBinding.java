/*
 * Binds the two text inputs of the file-type step to views found in a given layout, and clears
 * them again. The constructor fills the target's fields at once and fails if a required view id is
 * absent. unbind nulls both fields and may run only once for each binding.
 */
package ru.sollenix.vocaberry.karaoke.refactored.ui.screens.builderDeepLink;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.sollenix.vocaberry.karaoke.R;
import ru.sollenix.vocaberry.karaoke.refactored.customViews.CustomEditText;

public class FileTypeSelectionStep_ViewBinding implements Unbinder {
  private FileTypeSelectionStep target;

  @UiThread
  public FileTypeSelectionStep_ViewBinding(FileTypeSelectionStep target, View source) {
    // The target is kept so unbind can clear the same fields that were set here.
    this.target = target;

    target.enterLinkToMidiKar = Utils.findRequiredViewAsType(source, R.id.enter_link_to_midi_kar, "field 'enterLinkToMidiKar'", CustomEditText.class);
    target.enterBaseSong = Utils.findRequiredViewAsType(source, R.id.enter_base_song, "field 'enterBaseSong'", CustomEditText.class);
  }

  @Override
  public void unbind() {
    FileTypeSelectionStep target = this.target;
    // A second unbind throws, because the target was already released by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.enterLinkToMidiKar = null;
    target.enterBaseSong = null;
  }
}
