/*
 * Supplies voting cards to a RecyclerView and only ever grows by appending: update adds the songs
 * not already shown and announces them as a range inserted at the end, while refresh empties the
 * list. Each row is bound with its song, the song's progress and success flag, and the shared
 * ISongCallback.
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
import ru.sollenix.vocaberry.view.voting.viewHolders.VoteForSongsViewHolder;

public class VoteForSongsAdapter extends RecyclerView.Adapter<VoteForSongsViewHolder> {
    private List<SongForVotes> currentList;
    private Context context;

    private ISongCallback iSongCallback;

    public VoteForSongsAdapter(List<SongForVotes> songForVotesList, ISongCallback iSongCallback) {
        currentList = new ArrayList<>(songForVotesList);
        this.iSongCallback = iSongCallback;
    }

    public void update(List<SongForVotes> update) {
        // contains uses SongForVotes.equals, so songs already shown keep their old data and
        // position, and new songs go after all existing ones in the given order. A song repeated
        // inside update is added each time, because only currentList is checked.
        List<SongForVotes> newItems = new ArrayList<>();
        for (SongForVotes song : update) {
            if (!currentList.contains(song)) {
                newItems.add(song);
            }
        }
        // Example: with 10 songs shown and 3 new ones, rows 10 to 12 are announced as inserted.
        // With no new songs the range has size 0.
        int startPositionInsert = currentList.size();
        currentList.addAll(newItems);
        notifyItemRangeInserted(startPositionInsert, newItems.size());
    }

    @NonNull
    @Override
    public VoteForSongsViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        context = viewGroup.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_card_song_voting_new, viewGroup, false);
        return new VoteForSongsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull VoteForSongsViewHolder votesForSongsViewHolder, int i) {
        SongForVotes songForVotes = currentList.get(i);
        votesForSongsViewHolder.bind(context, songForVotes, songForVotes.getProgress(), iSongCallback, songForVotes.isSuccessSongCount());
    }

    @Override
    public int getItemCount() {
        return currentList.size();
    }

    public void refresh() {
        currentList.clear();
        // All rows disappear at once, so a full change is signalled rather than a range.
        notifyDataSetChanged();
    }
}
