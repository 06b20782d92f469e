/*
 * Connects a TopSongAdapter.CategoryViewHolder to the views of one song card. The constructor
 * looks up five child views of source by resource id and stores them in the holder's fields, and
 * unbind sets the same fields back to null. Each instance can be unbound only once, because unbind
 * drops its own target reference before clearing.
 */
package ru.sollenix.vocaberry.karaoke.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.sollenix.vocaberry.karaoke.R;

public class TopSongAdapter$CategoryViewHolder_ViewBinding implements Unbinder {
  private TopSongAdapter.CategoryViewHolder target;

  @UiThread
  public TopSongAdapter$CategoryViewHolder_ViewBinding(TopSongAdapter.CategoryViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws when the id is missing or the view is not of the given class; the quoted
    // text names the holder field in that error.
    target.songImage = Utils.findRequiredViewAsType(source, R.id.song_image, "field 'songImage'", ImageView.class);
    target.songAuthor = Utils.findRequiredViewAsType(source, R.id.song_author, "field 'songAuthor'", TextView.class);
    target.songName = Utils.findRequiredViewAsType(source, R.id.txt_song_name, "field 'songName'", TextView.class);
    target.favouriteBtn = Utils.findRequiredViewAsType(source, R.id.favourite_btn, "field 'favouriteBtn'", ImageView.class);
    target.ivLocked = Utils.findRequiredViewAsType(source, R.id.ivLocked, "field 'ivLocked'", ImageView.class);
  }

  @Override
  public void unbind() {
    TopSongAdapter.CategoryViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.songImage = null;
    target.songAuthor = null;
    target.songName = null;
    target.favouriteBtn = null;
    target.ivLocked = null;
  }
}
