/*
 * Connects a PosterCategoriesAdapter holder to the four views it fills: selection name, song
 * count, image and the clickable container. The constructor looks each one up by id in the row
 * view and stores it in the holder; this runs inside ButterKnife.bind in the holder's constructor.
 * unbind detaches the holder and sets the four fields back to null.
 */
package ru.sollenix.vocaberry.karaoke.refactored.ui.adapters.categories;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.sollenix.vocaberry.karaoke.R;

public class PosterCategoriesAdapter$CategoryViewHolder_ViewBinding implements Unbinder {
  private PosterCategoriesAdapter.CategoryViewHolder target;

  @UiThread
  public PosterCategoriesAdapter$CategoryViewHolder_ViewBinding(
      PosterCategoriesAdapter.CategoryViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent from the poster layout or the view has another type,
    // so the layout must keep all four ids and types.
    target.tvSelectionName = Utils.findRequiredViewAsType(source, R.id.tvSelectionName, "field 'tvSelectionName'", AppCompatTextView.class);
    target.tvCountOfSongs = Utils.findRequiredViewAsType(source, R.id.tvCountOfSongs, "field 'tvCountOfSongs'", AppCompatTextView.class);
    target.ivSelectionImage = Utils.findRequiredViewAsType(source, R.id.ivSelectionImage, "field 'ivSelectionImage'", AppCompatImageView.class);
    target.selectionContainer = Utils.findRequiredViewAsType(source, R.id.selectionContainer, "field 'selectionContainer'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PosterCategoriesAdapter.CategoryViewHolder target = this.target;
    // Only the first unbind succeeds; target is cleared before the fields, so calling it again
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSelectionName = null;
    target.tvCountOfSongs = null;
    target.ivSelectionImage = null;
    target.selectionContainer = null;
  }
}
