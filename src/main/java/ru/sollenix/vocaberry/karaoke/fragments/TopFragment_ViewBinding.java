/*
 * Binds TopFragment's song RecyclerView and its scrollbar from the layout by id, throwing with the
 * field name if either view is missing or has another type. unbind forgets the target and nulls
 * both fields. A second unbind throws IllegalStateException, so each bind pairs with one unbind,
 * as TopFragment does in onDestroyView.
 */
package ru.sollenix.vocaberry.karaoke.fragments;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.turingtechnologies.materialscrollbar.TouchScrollBar;

import ru.sollenix.vocaberry.karaoke.R;

public class TopFragment_ViewBinding implements Unbinder {
  private TopFragment target;

  @UiThread
  public TopFragment_ViewBinding(TopFragment target, View source) {
    this.target = target;

    // The description string is used only in the exception message when the view cannot be bound.
    target.songSearchRecyclerView = Utils.findRequiredViewAsType(source, R.id.songSearchRecyclerView, "field 'songSearchRecyclerView'", RecyclerView.class);
    target.songSearchTouchScrollBar = Utils.findRequiredViewAsType(source, R.id.songSearchTouchScrollBar, "field 'songSearchTouchScrollBar'", TouchScrollBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first so the null check above rejects a repeat call.
    this.target = null;

    target.songSearchRecyclerView = null;
    target.songSearchTouchScrollBar = null;
  }
}
