/*
 * Binds PerformerFragment's views with ButterKnife. The constructor looks up each annotated view
 * in the source view by id, stores it in the fragment field, and attaches a debounced click
 * listener to the back button that calls onButtonBackClicked. unbind reverses this by clearing the
 * fields and removing the listener, and may be called only once.
 */
package ru.sollenix.vocaberry.karaoke.refactored.ui.screens.performer;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.sollenix.vocaberry.karaoke.R;

public class PerformerFragment_ViewBinding implements Unbinder {
  private PerformerFragment target;

  private View view7f0a02d8;

  public PerformerFragment_ViewBinding(final PerformerFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has another type, naming the field in the error
    // message.
    target.performerPhoto = Utils.findRequiredViewAsType(source, R.id.performerPhoto, "field 'performerPhoto'", AppCompatImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", AppCompatTextView.class);
    target.tvCountOfSongs = Utils.findRequiredViewAsType(source, R.id.tvCountOfSongs, "field 'tvCountOfSongs'", AppCompatTextView.class);
    target.performerSongsRecyclerView = Utils.findRequiredViewAsType(source, R.id.performerSongsRecyclerView, "field 'performerSongsRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.navigationButtonBack, "method 'onButtonBackClicked'");
    // The view is kept so unbind can remove its click listener later.
    view7f0a02d8 = view;
    // The debouncing listener drops further clicks that arrive in quick succession, so one tap
    // leads to a single back navigation.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonBackClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PerformerFragment target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.performerPhoto = null;
    target.tvTitle = null;
    target.tvCountOfSongs = null;
    target.performerSongsRecyclerView = null;

    // Removing the listener stops the view from keeping a reference to the fragment.
    view7f0a02d8.setOnClickListener(null);
    view7f0a02d8 = null;
  }
}
