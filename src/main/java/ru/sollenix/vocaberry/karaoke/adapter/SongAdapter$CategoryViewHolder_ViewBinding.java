/*
 * Binds and releases the five views of a SongAdapter.CategoryViewHolder. The constructor looks
 * each one up by id in the row's root view, checks its type and stores it in the holder's field,
 * and unbind sets those fields back to null. A lookup throws, naming the field, when the layout
 * lacks the id or the view has another type.
 */
package ru.sollenix.vocaberry.karaoke.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.sollenix.vocaberry.karaoke.R;

public class SongAdapter$CategoryViewHolder_ViewBinding implements Unbinder {
  private SongAdapter.CategoryViewHolder target;

  public SongAdapter$CategoryViewHolder_ViewBinding(SongAdapter.CategoryViewHolder target,
      View source) {
    this.target = target;

    target.songImage = Utils.findRequiredViewAsType(source, R.id.song_image, "field 'songImage'", ImageView.class);
    target.songAuthor = Utils.findRequiredViewAsType(source, R.id.song_author, "field 'songAuthor'", TextView.class);
    // The id txt_song_name feeds songName; ids and field names differ here, so a layout change
    // must keep these exact ids.
    target.songName = Utils.findRequiredViewAsType(source, R.id.txt_song_name, "field 'songName'", TextView.class);
    target.favouriteBtn = Utils.findRequiredViewAsType(source, R.id.favourite_btn, "field 'favouriteBtn'", ImageView.class);
    target.ivLocked = Utils.findRequiredViewAsType(source, R.id.ivLocked, "field 'ivLocked'", ImageView.class);
  }

  @Override
  public void unbind() {
    SongAdapter.CategoryViewHolder target = this.target;
    // Unbinding twice throws, because the first call already dropped target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.songImage = null;
    target.songAuthor = null;
    target.songName = null;
    target.favouriteBtn = null;
    target.ivLocked = null;
  }
}
