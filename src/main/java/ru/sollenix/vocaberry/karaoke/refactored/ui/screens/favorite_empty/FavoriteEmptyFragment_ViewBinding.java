/*
 * Looks up FavoriteEmptyFragment's three views under a layout root, stores them in its fields, and
 * sends pro button clicks to onButtonProClicked. unbind undoes each of these steps and may run
 * only once.
 */
package ru.sollenix.vocaberry.karaoke.refactored.ui.screens.favorite_empty;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.sollenix.vocaberry.karaoke.R;

public class FavoriteEmptyFragment_ViewBinding implements Unbinder {
  private FavoriteEmptyFragment target;

  /**
   * Kept separately so unbind can still detach the click listener after the target's fields have
   * been cleared.
   */
  private View btnProView;

  @UiThread
  public FavoriteEmptyFragment_ViewBinding(final FavoriteEmptyFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no view with this id; the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.btnPro, "field 'btnPro' and method 'onButtonProClicked'");
    target.btnPro = Utils.castView(view, R.id.btnPro, "field 'btnPro'", AppCompatImageView.class);
    btnProView = view;
    // The debouncing listener ignores clicks that follow too closely, so a quick double tap
    // reaches onButtonProClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonProClicked();
      }
    });
    target.btnOrder = Utils.findRequiredViewAsType(source, R.id.btn_order, "field 'btnOrder'", AppCompatButton.class);
    target.btnUpload = Utils.findRequiredViewAsType(source, R.id.btn_upload, "field 'btnUpload'", AppCompatButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FavoriteEmptyFragment target = this.target;
    // A second unbind ends here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnPro = null;
    target.btnOrder = null;
    target.btnUpload = null;

    btnProView.setOnClickListener(null);
    btnProView = null;
  }
}
