/*
 * Binds FavoriteFragment's views from an inflated layout. The constructor looks up six views by
 * id, casts each to its field type, and sends the Pro button's clicks to onBtnProClicked. unbind
 * nulls every field and removes that listener. A missing id or a view of the wrong type makes the
 * constructor throw, with a message naming the field. unbind may run only once per binding.
 */
package ru.sollenix.vocaberry.karaoke.refactored.ui.screens.favorite;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.sollenix.vocaberry.karaoke.R;

public class FavoriteFragment_ViewBinding implements Unbinder {
  private FavoriteFragment target;

  /**
   * Kept only so unbind can detach the click listener from the Pro button.
   */
  private View btnProView;

  public FavoriteFragment_ViewBinding(final FavoriteFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btnPro, "field 'btnPro' and method 'onBtnProClicked'");
    target.btnPro = Utils.castView(view, R.id.btnPro, "field 'btnPro'", AppCompatImageView.class);
    btnProView = view;
    // ButterKnife's debouncing listener ignores a second tap that arrives before the first one is
    // handled, so onBtnProClicked is not called twice for a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnProClicked();
      }
    });
    target.tvCountOfSongs = Utils.findRequiredViewAsType(source, R.id.tvCountOfSongs, "field 'tvCountOfSongs'", AppCompatTextView.class);
    target.songsRecyclerView = Utils.findRequiredViewAsType(source, R.id.songsRecyclerView, "field 'songsRecyclerView'", RecyclerView.class);
    target.btnOrder = Utils.findRequiredViewAsType(source, R.id.btn_order, "field 'btnOrder'", AppCompatButton.class);
    target.btnUpload = Utils.findRequiredViewAsType(source, R.id.btn_upload, "field 'btnUpload'", AppCompatButton.class);
    target.emptyScreen = Utils.findRequiredViewAsType(source, R.id.empty_screen, "field 'emptyScreen'", LinearLayoutCompat.class);
  }

  @Override
  public void unbind() {
    FavoriteFragment target = this.target;
    // A second unbind finds target already null and throws, rather than silently clearing fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnPro = null;
    target.tvCountOfSongs = null;
    target.songsRecyclerView = null;
    target.btnOrder = null;
    target.btnUpload = null;
    target.emptyScreen = null;

    // Removes the listener so the view no longer holds a path back to the fragment.
    btnProView.setOnClickListener(null);
    btnProView = null;
  }
}
