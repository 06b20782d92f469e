/*
 * Fills MainFragment's six view fields from the inflated layout by id, requiring each view to
 * exist and have the expected type. On unbind it sets them all back to null. The target is held
 * only until unbind, and a second unbind throws IllegalStateException, so each bind pairs with
 * exactly one unbind.
 */
package ru.sollenix.vocaberry.karaoke.fragments;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.turingtechnologies.materialscrollbar.TouchScrollBar;

import ru.sollenix.vocaberry.karaoke.R;

public class MainFragment_ViewBinding implements Unbinder {
  private MainFragment target;

  @UiThread
  public MainFragment_ViewBinding(MainFragment target, View source) {
    this.target = target;

    // The description string names the field in the exception thrown when the id is missing or the
    // view has another type.
    target.performersRecyclerView = Utils.findRequiredViewAsType(source, R.id.performersRecyclerView, "field 'performersRecyclerView'", RecyclerView.class);
    target.touchScrollBar = Utils.findRequiredViewAsType(source, R.id.touchScrollBar, "field 'touchScrollBar'", TouchScrollBar.class);
    target.rlPerformers = Utils.findRequiredViewAsType(source, R.id.rlPerformers, "field 'rlPerformers'", RelativeLayout.class);
    target.songSearchRecyclerView = Utils.findRequiredViewAsType(source, R.id.songSearchRecyclerView, "field 'songSearchRecyclerView'", RecyclerView.class);
    target.songSearchTouchScrollBar = Utils.findRequiredViewAsType(source, R.id.songSearchTouchScrollBar, "field 'songSearchTouchScrollBar'", TouchScrollBar.class);
    target.rlSongs = Utils.findRequiredViewAsType(source, R.id.rlSongs, "field 'rlSongs'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields makes any repeat call fail at the check above.
    this.target = null;

    target.performersRecyclerView = null;
    target.touchScrollBar = null;
    target.rlPerformers = null;
    target.songSearchRecyclerView = null;
    target.songSearchTouchScrollBar = null;
    target.rlSongs = null;
  }
}
