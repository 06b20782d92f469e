/*
 * Connects a CategoryNamesAdapter row holder to its two views, the name text and its clickable
 * container. The constructor looks each one up by id in the row view and stores it in the holder's
 * package-visible fields. ButterKnife.bind in the holder's constructor creates this object, so
 * both lookups succeed before the holder's bind sets text, background or a click listener. unbind
 * sets both fields back to null.
 */
package ru.sollenix.vocaberry.karaoke.refactored.ui.adapters.categories;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.sollenix.vocaberry.karaoke.R;

public class CategoryNamesAdapter$CategoryNameViewHolder_ViewBinding implements Unbinder {
  private CategoryNamesAdapter.CategoryNameViewHolder target;

  @UiThread
  public CategoryNamesAdapter$CategoryNameViewHolder_ViewBinding(
      CategoryNamesAdapter.CategoryNameViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the inflated row layout or the view found has a
    // different type.
    target.tvCategoryName = Utils.findRequiredViewAsType(source, R.id.tvCategoryName, "field 'tvCategoryName'", AppCompatTextView.class);
    target.categoryNameContainer = Utils.findRequiredViewAsType(source, R.id.categoryNameContainer, "field 'categoryNameContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryNamesAdapter.CategoryNameViewHolder target = this.target;
    // Nulling target before the fields means a second unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCategoryName = null;
    target.categoryNameContainer = null;
  }
}
