/*
 * Connects PerformerActivity's annotated fields and click methods to the views in its layout. The
 * constructor looks up each required view by id and stores it in the activity's fields. It also
 * attaches debounced listeners to the favourite and all blocks that call the matching handlers.
 * unbind reverses all of this once, nulling the fields and detaching the two listeners through the
 * views kept for that purpose.
 */
package ru.sollenix.vocaberry.karaoke.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.turingtechnologies.materialscrollbar.TouchScrollBar;

import ru.sollenix.vocaberry.karaoke.R;

public class PerformerActivity_ViewBinding implements Unbinder {
  private PerformerActivity target;

  private View view7f0a019a;

  private View view7f0a0059;

  public PerformerActivity_ViewBinding(PerformerActivity target) {
    // Uses the window's decor view as the search root, so every id in the activity's content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  public PerformerActivity_ViewBinding(final PerformerActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired call fails, naming the field in its message, when the id is absent or the
    // view has the wrong type, so a layout without these views cannot bind.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.songsRecyclerView = Utils.findRequiredViewAsType(source, R.id.songsRecyclerView, "field 'songsRecyclerView'", RecyclerView.class);
    target.favouriteBlockIcon = Utils.findRequiredViewAsType(source, R.id.favourite_block_icon, "field 'favouriteBlockIcon'", ImageView.class);
    target.allBlockIcon = Utils.findRequiredViewAsType(source, R.id.all_block_icon, "field 'allBlockIcon'", ImageView.class);
    target.toolbarMount = Utils.findRequiredView(source, R.id.toolbar_mount, "field 'toolbarMount'");
    target.btnBack = Utils.findRequiredView(source, R.id.btnBack, "field 'btnBack'");
    target.tvArtistName = Utils.findRequiredViewAsType(source, R.id.tvArtistName, "field 'tvArtistName'", TextView.class);
    target.songsTouchScrollBar = Utils.findRequiredViewAsType(source, R.id.songsTouchScrollBar, "field 'songsTouchScrollBar'", TouchScrollBar.class);
    // The clicked view is kept in a field so unbind can detach its listener later.
    view = Utils.findRequiredView(source, R.id.favourite_block, "method 'onFavouriteBlockClicked'");
    view7f0a019a = view;
    // DebouncingOnClickListener ignores clicks that arrive too soon after another, so rapid taps
    // call the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFavouriteBlockClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.all_block, "method 'onAllBlockClicked'");
    view7f0a0059 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllBlockClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PerformerActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of running the cleanup twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.songsRecyclerView = null;
    target.favouriteBlockIcon = null;
    target.allBlockIcon = null;
    target.toolbarMount = null;
    target.btnBack = null;
    target.tvArtistName = null;
    target.songsTouchScrollBar = null;

    // Removing the listeners drops the anonymous classes, which capture target, from the views.
    view7f0a019a.setOnClickListener(null);
    view7f0a019a = null;
    view7f0a0059.setOnClickListener(null);
    view7f0a0059 = null;
  }
}
