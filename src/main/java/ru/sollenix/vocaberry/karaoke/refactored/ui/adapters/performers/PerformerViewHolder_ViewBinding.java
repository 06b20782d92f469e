/*
 * ButterKnife binding for PerformerViewHolder: the constructor looks up each view id in the row
 * view and assigns the result to the holder's field, and unbind clears those fields again.
 * Required views fail at once when absent, while optional ones become null, which is why the
 * holder checks them before use.
 */
package ru.sollenix.vocaberry.karaoke.refactored.ui.adapters.performers;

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

public class PerformerViewHolder_ViewBinding implements Unbinder {
  private PerformerViewHolder target;

  @UiThread
  public PerformerViewHolder_ViewBinding(PerformerViewHolder target, View source) {
    this.target = target;

    // findOptionalViewAsType returns null when the id is missing from the layout;
    // findRequiredViewAsType throws instead, naming the quoted field in its message.
    target.ivStar = Utils.findOptionalViewAsType(source, R.id.ivStar, "field 'ivStar'", AppCompatImageView.class);
    target.tvPerformerName = Utils.findRequiredViewAsType(source, R.id.tvPerformerName, "field 'tvPerformerName'", AppCompatTextView.class);
    target.tvCountOfSongs = Utils.findOptionalViewAsType(source, R.id.tvCountOfSongs, "field 'tvCountOfSongs'", AppCompatTextView.class);
    target.ivPerformerPhoto = Utils.findRequiredViewAsType(source, R.id.ivPerformerPhoto, "field 'ivPerformerPhoto'", CircleImageView.class);
    target.performerContainer = Utils.findRequiredViewAsType(source, R.id.performerContainer, "field 'performerContainer'", ConstraintLayout.class);
    target.tvPerformerChar = Utils.findOptionalViewAsType(source, R.id.tvPerformerChar, "field 'tvPerformerChar'", AppCompatTextView.class);
    target.performerCharContainer = Utils.findOptionalViewAsType(source, R.id.performerCharContainer, "field 'performerCharContainer'", LinearLayoutCompat.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PerformerViewHolder target = this.target;
    // A second unbind throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivStar = null;
    target.tvPerformerName = null;
    target.tvCountOfSongs = null;
    target.ivPerformerPhoto = null;
    target.performerContainer = null;
    target.tvPerformerChar = null;
    target.performerCharContainer = null;
  }
}
