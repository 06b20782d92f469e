/*
 * Fills the four @BindView fields of a PerformerSongsAdapter row holder from its inflated row
 * view, and clears them again on unbind. The constructor runs once per holder, from
 * ButterKnife.bind in the holder's constructor. unbind can succeed only once.
 */
package ru.sollenix.vocaberry.karaoke.refactored.ui.adapters.songs;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.sollenix.vocaberry.karaoke.R;

public class PerformerSongsAdapter$PerformerSongsViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are set. It becomes null after unbind, which is how a second unbind is
   * detected.
   */
  private PerformerSongsAdapter.PerformerSongsViewHolder target;

  @UiThread
  public PerformerSongsAdapter$PerformerSongsViewHolder_ViewBinding(
      PerformerSongsAdapter.PerformerSongsViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the row layout lacks the id or the view is not of the given class. The
    // quoted string names the field in that error.
    target.tvSongName = Utils.findRequiredViewAsType(source, R.id.tvSongName, "field 'tvSongName'", AppCompatTextView.class);
    target.ivFavoriteSong = Utils.findRequiredViewAsType(source, R.id.ivFavoriteSong, "field 'ivFavoriteSong'", AppCompatImageView.class);
    target.btnFavoriteSong = Utils.findRequiredViewAsType(source, R.id.btnFavoriteSong, "field 'btnFavoriteSong'", LinearLayoutCompat.class);
    target.performerSongContainer = Utils.findRequiredViewAsType(source, R.id.performerSongContainer, "field 'performerSongContainer'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PerformerSongsAdapter.PerformerSongsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSongName = null;
    target.ivFavoriteSong = null;
    target.btnFavoriteSong = null;
    target.performerSongContainer = null;
  }
}
