/*
 * Binds and releases the four views of a PerformersAdapter.ArtistViewHolder. The constructor looks
 * each one up by id in the row's root view and assigns it to the holder's field, and unbind sets
 * those fields back to null. A lookup throws an exception naming the field when the layout lacks
 * the id, or when a typed lookup finds a view of another type.
 */
package ru.sollenix.vocaberry.karaoke.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;

import ru.sollenix.vocaberry.karaoke.R;

public class PerformersAdapter$ArtistViewHolder_ViewBinding implements Unbinder {
  private PerformersAdapter.ArtistViewHolder target;

  public PerformersAdapter$ArtistViewHolder_ViewBinding(PerformersAdapter.ArtistViewHolder target,
      View source) {
    this.target = target;

    target.ivPerformerPhoto = Utils.findRequiredViewAsType(source, R.id.ivPerformerPhoto, "field 'ivPerformerPhoto'", RoundedImageView.class);
    target.tvPerformerName = Utils.findRequiredViewAsType(source, R.id.tvPerformerName, "field 'tvPerformerName'", TextView.class);
    target.tvCountOfSongs = Utils.findRequiredViewAsType(source, R.id.tvCountOfSongs, "field 'tvCountOfSongs'", TextView.class);
    target.llCardPerformer = Utils.findRequiredView(source, R.id.llCardPerformer, "field 'llCardPerformer'");
  }

  @Override
  public void unbind() {
    PerformersAdapter.ArtistViewHolder target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPerformerPhoto = null;
    target.tvPerformerName = null;
    target.tvCountOfSongs = null;
    target.llCardPerformer = null;
  }
}
