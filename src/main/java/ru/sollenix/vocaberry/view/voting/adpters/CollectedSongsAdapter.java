/*
 * Shows a list of SongForVotes in a RecyclerView by inflating item_collected_song for each row and
 * passing the song, the cached context, the untilSaturday count and the callback to
 * CollectedSongViewHolder.bind. The adapter holds its own copy of the songs, and updateList
 * replaces that copy's contents in place and redraws every row.
 */
package ru.sollenix.vocaberry.view.voting.adpters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import ru.sollenix.vocaberry.sharedlibrary.R;
import ru.sollenix.vocaberry.view.voting.interfaces.ISongCallback;
import ru.sollenix.vocaberry.view.voting.models.SongForVotes;
import ru.sollenix.vocaberry.view.voting.viewHolders.CollectedSongViewHolder;

public class CollectedSongsAdapter extends RecyclerView.Adapter<CollectedSongViewHolder> {
    private List<SongForVotes> collectedSongs;
    private Context context;
    private ISongCallback iSongCallback;
    private int untilSaturday;

    public CollectedSongsAdapter(List<SongForVotes> collectedSongs, ISongCallback iSongCallback, int untilSaturday) {
        // The incoming list is copied so that later changes to the caller's list do not reach the
        // adapter, and so that updateList can clear and refill a list the adapter owns.
        this.collectedSongs = new ArrayList<>(collectedSongs);
        this.untilSaturday = untilSaturday;
        this.iSongCallback = iSongCallback;
    }

    public void updateList(List<SongForVotes> list) {
        collectedSongs.clear();
        collectedSongs.addAll(list);
        // No per-item difference is worked out, so every row is rebound.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public CollectedSongViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // onBindViewHolder receives no parent, so the context that bind needs is cached here;
        // holders are created before they are bound, which sets it before first use.
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_collected_song, parent, false);
        return new CollectedSongViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CollectedSongViewHolder holder, int position) {
        holder.bind(collectedSongs.get(position), context, untilSaturday, iSongCallback);
    }

    public boolean isNotEmptyList() {
        return collectedSongs != null && !collectedSongs.isEmpty();
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives each row its own view type, so a recycled holder is reused
        // only at the same position.
        return position;
    }

    @Override
    public int getItemCount() {
        return collectedSongs.size();
    }
}
