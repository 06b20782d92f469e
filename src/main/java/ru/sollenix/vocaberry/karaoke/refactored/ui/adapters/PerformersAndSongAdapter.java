/*
 * Lists performers and songs in one RecyclerView, where each row is a PerformerOrSongItem holding
 * a performer or a song. getItemViewType picks PERFORMER when the item has a performer and SONG
 * otherwise. onCreateViewHolder inflates the matching layout, and onBindViewHolder casts the
 * holder by that type and binds it with the matching listener. updateItems swaps the whole list
 * and redraws it. getCharacterForElement supplies the letter that the scrollbar library requests
 * through INameableAdapter.
 */
package ru.sollenix.vocaberry.karaoke.refactored.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.turingtechnologies.materialscrollbar.INameableAdapter;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

import ru.sollenix.vocaberry.karaoke.R;
import ru.sollenix.vocaberry.karaoke.refactored.App;
import ru.sollenix.vocaberry.karaoke.refactored.model.adapter.PerformerItem;
import ru.sollenix.vocaberry.karaoke.refactored.model.adapter.PerformerOrSongItem;
import ru.sollenix.vocaberry.karaoke.refactored.model.adapter.SongItem;
import ru.sollenix.vocaberry.karaoke.refactored.ui.adapters.performers.PerformerViewHolder;
import ru.sollenix.vocaberry.karaoke.refactored.ui.adapters.performers.PerformersAdapterListener;
import ru.sollenix.vocaberry.karaoke.refactored.ui.adapters.songs.SongViewHolder;
import ru.sollenix.vocaberry.karaoke.refactored.ui.adapters.songs.SongsAdapterListener;

public class PerformersAndSongAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
    implements INameableAdapter {

  private final PerformersAdapterListener performersListener;
  private final SongsAdapterListener songsListener;

  /**
   * Source-only int constants for the two row kinds. getItemViewType returns these values, and the
   * switch in onBindViewHolder compares against them.
   */
  @Retention(RetentionPolicy.SOURCE)
  public @interface SearchViewType {

    int PERFORMER = 0;
    int SONG = 1;
  }

  private List<PerformerOrSongItem> items;
  private boolean isSearchMode;

  public PerformersAndSongAdapter(PerformersAdapterListener performersListener,
      SongsAdapterListener songsListener) {
    App.getAppComponent().inject(this);
    this.performersListener = performersListener;
    this.songsListener = songsListener;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    // Any view type other than SONG gets a performer row. This matches getItemViewType returning
    // PERFORMER when the list is null.
    if (viewType == SearchViewType.SONG) {
      View rootView = inflater.inflate(R.layout.item_song, parent, false);
      return new SongViewHolder(rootView);
    } else {
      View rootView = inflater.inflate(R.layout.item_performer_horizontal, parent, false);
      return new PerformerViewHolder(rootView);
    }
  }

  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    // The list is null until updateItems is first called. getItemCount returns 0 in that state, so
    // this guard is only a fallback.
    if (items == null) {
      return;
    }
    PerformerOrSongItem item = items.get(position);
    switch (holder.getItemViewType()) {
      case SearchViewType.PERFORMER:
        PerformerViewHolder itemViewHolder = (PerformerViewHolder) holder;
        // The performer holder receives the whole list rather than only this item. The third
        // argument is the inverse of search mode, so it is true outside search.
        itemViewHolder.bind(items, performersListener, !isSearchMode);
        break;
      case SearchViewType.SONG:
        SongViewHolder songViewHolder = (SongViewHolder) holder;
        // Song rows, unlike performer rows, get only their own item along with its adapter
        // position.
        songViewHolder.bindForSearch(item.getSongItem(), songsListener, position);
        break;
      default:
        break;
    }
  }

  @Override
  public int getItemCount() {
    if (items == null) {
      return 0;
    }
    return items.size();
  }

  @Override
  public int getItemViewType(int position) {

    if (items == null) {
      return SearchViewType.PERFORMER;
    }

    PerformerOrSongItem item = items.get(position);

    // An item holding both a performer and a song counts as a performer, and one holding neither
    // counts as a song.
    if (item.getPerformerItem() != null) {
      return SearchViewType.PERFORMER;
    }
    return SearchViewType.SONG;
  }

  public void updateItems(List<PerformerOrSongItem> items, boolean isSearchMode) {
    this.items = items;
    this.isSearchMode = isSearchMode;
    // notifyDataSetChanged rebinds every row, since no diff between the old and new lists is
    // computed.
    this.notifyDataSetChanged();
  }

  @Override
  public Character getCharacterForElement(int element) {

    // A null or empty list, or an index past the end, yields 'A' instead of throwing.
    if (items == null || items.isEmpty() || element >= this.items.size()) {
      return 'A';
    }

    PerformerItem performerItem = items.get(element).getPerformerItem();
    SongItem songItem = items.get(element).getSongItem();

    // Uses the same precedence as getItemViewType: a performer name wins over a song name. For
    // example, a performer named "Bravo" gives 'B'. An item with neither gives '-'.
    if (performerItem != null) {
      return performerItem.getPerformerName().charAt(0);
    } else if (songItem != null) {
      return songItem.getSongName().charAt(0);
    } else {
      return '-';
    }
  }
}
