/*
 * Connects an OtherCategoriesAdapter row holder to the four views it fills: icon, name, song count
 * and the clickable container. The constructor looks each one up by id in the row view and stores
 * it in the holder, which happens inside ButterKnife.bind in the holder's constructor. unbind
 * detaches the holder from this object and sets all four fields back to null.
 */
package ru.sollenix.vocaberry.karaoke.refactored.ui.adapters.categories;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.sollenix.vocaberry.karaoke.R;

public class OtherCategoriesAdapter$OtherCategoryViewHolder_ViewBinding implements Unbinder {
  private OtherCategoriesAdapter.OtherCategoryViewHolder target;

  @UiThread
  public OtherCategoriesAdapter$OtherCategoryViewHolder_ViewBinding(
      OtherCategoriesAdapter.OtherCategoryViewHolder target, View source) {
    this.target = target;

    // A missing id, or a view of another type, makes the lookup throw, so any change to the row
    // layout must keep all four ids and their types.
    target.ivCategoryIcon = Utils.findRequiredViewAsType(source, R.id.ivCategoryIcon, "field 'ivCategoryIcon'", AppCompatImageView.class);
    target.tvCategoryName = Utils.findRequiredViewAsType(source, R.id.tvCategoryName, "field 'tvCategoryName'", AppCompatTextView.class);
    target.tvCountOfSongs = Utils.findRequiredViewAsType(source, R.id.tvCountOfSongs, "field 'tvCountOfSongs'", AppCompatTextView.class);
    target.otherCategoryContainer = Utils.findRequiredViewAsType(source, R.id.otherCategoryContainer, "field 'otherCategoryContainer'", LinearLayoutCompat.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OtherCategoriesAdapter.OtherCategoryViewHolder target = this.target;
    // Only the first unbind succeeds; target is nulled before the fields, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCategoryIcon = null;
    target.tvCategoryName = null;
    target.tvCountOfSongs = null;
    target.otherCategoryContainer = null;
  }
}
