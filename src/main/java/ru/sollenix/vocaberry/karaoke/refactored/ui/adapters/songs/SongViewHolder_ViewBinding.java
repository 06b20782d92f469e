/*
 * Sets the six @BindView fields of a SongViewHolder from its item_song row view and clears them in
 * unbind. ButterKnife.bind in the holder's constructor runs this constructor. The target reference
 * marks the binding as live, so unbind succeeds only once.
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

import de.hdodenhof.circleimageview.CircleImageView;

import ru.sollenix.vocaberry.karaoke.R;

public class SongViewHolder_ViewBinding implements Unbinder {
  private SongViewHolder target;

  @UiThread
  public SongViewHolder_ViewBinding(SongViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the row layout lacks the id or the view is not of the class given, and
    // the quoted description names the field. ivSongPhoto must be a CircleImageView.
    target.ivSongPhoto = Utils.findRequiredViewAsType(source, R.id.ivSongPhoto, "field 'ivSongPhoto'", CircleImageView.class);
    target.tvSongName = Utils.findRequiredViewAsType(source, R.id.tvSongName, "field 'tvSongName'", AppCompatTextView.class);
    target.tvPerformerName = Utils.findRequiredViewAsType(source, R.id.tvPerformerName, "field 'tvPerformerName'", AppCompatTextView.class);
    target.ivFavoriteSong = Utils.findRequiredViewAsType(source, R.id.ivFavoriteSong, "field 'ivFavoriteSong'", AppCompatImageView.class);
    target.btnFavoriteSong = Utils.findRequiredViewAsType(source, R.id.btnFavoriteSong, "field 'btnFavoriteSong'", LinearLayoutCompat.class);
    target.songItemContainer = Utils.findRequiredViewAsType(source, R.id.songItemContainer, "field 'songItemContainer'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SongViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSongPhoto = null;
    target.tvSongName = null;
    target.tvPerformerName = null;
    target.ivFavoriteSong = null;
    target.btnFavoriteSong = null;
    target.songItemContainer = null;
  }
}
