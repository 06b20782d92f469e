/*
 * Binds the listen-exercise dialog's views into its fields and sends download and share button
 * clicks to onViewClicked, and unbind reverses both. Both buttons share one handler, which tells
 * them apart by the clicked view's id. The constructor and unbind share target and the two kept
 * button views. Each view is looked up in source and checked against its declared class. unbind
 * clears everything in one pass and throws if called twice.
 */
package ru.sollenix.vocaberry.view.game.dialog;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.sollenix.vocaberry.karaoke.R;

/**
 * Fills ListenExerciseDialog's views, and keeps the two clickable views so their listeners can be
 * removed later.
 */
public class ListenExerciseDialog_ViewBinding implements Unbinder {
  private ListenExerciseDialog target;

  /**
   * Download button view, kept for detaching its listener in unbind.
   */
  private View view7f0a0163;

  /**
   * Share button view, kept for detaching its listener in unbind.
   */
  private View view7f0a03a6;

  public ListenExerciseDialog_ViewBinding(final ListenExerciseDialog target, View source) {
    this.target = target;

    View view;
    target.songName = Utils.findRequiredViewAsType(source, R.id.songName, "field 'songName'", AppCompatTextView.class);
    target.playButton = Utils.findRequiredViewAsType(source, R.id.playButton, "field 'playButton'", AppCompatImageView.class);
    target.pauseButton = Utils.findRequiredViewAsType(source, R.id.pauseButton, "field 'pauseButton'", AppCompatImageView.class);
    target.mediaSeekBar = Utils.findRequiredViewAsType(source, R.id.mediaSeekBar, "field 'mediaSeekBar'", AppCompatSeekBar.class);
    target.runTime = Utils.findRequiredViewAsType(source, R.id.runTime, "field 'runTime'", AppCompatTextView.class);
    target.totalTime = Utils.findRequiredViewAsType(source, R.id.totalTime, "field 'totalTime'", AppCompatTextView.class);
    target.withMusicCheckBox = Utils.findRequiredViewAsType(source, R.id.withMusicCheckBox, "field 'withMusicCheckBox'", AppCompatCheckBox.class);
    view = Utils.findRequiredView(source, R.id.downloadButton, "field 'downloadButton' and method 'onViewClicked'");
    // The untyped lookup is reused for the click listener, and castView checks that it is a
    // LinearLayout before it is stored in the field.
    target.downloadButton = Utils.castView(view, R.id.downloadButton, "field 'downloadButton'", LinearLayout.class);
    view7f0a0163 = view;
    // Passes the clicked view through, so onViewClicked can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shareButton, "field 'shareButton' and method 'onViewClicked'");
    target.shareButton = Utils.castView(view, R.id.shareButton, "field 'shareButton'", LinearLayout.class);
    view7f0a03a6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ListenExerciseDialog target = this.target;
    // A second call throws, because target and the kept views are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.songName = null;
    target.playButton = null;
    target.pauseButton = null;
    target.mediaSeekBar = null;
    target.runTime = null;
    target.totalTime = null;
    target.withMusicCheckBox = null;
    target.downloadButton = null;
    target.shareButton = null;

    // Listeners are removed through the kept views, since the matching fields were cleared above.
    view7f0a0163.setOnClickListener(null);
    view7f0a0163 = null;
    view7f0a03a6.setOnClickListener(null);
    view7f0a03a6 = null;
  }
}
