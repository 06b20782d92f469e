/*
 * Displays a list of Comments in a RecyclerView with one item_song_comment row per comment,
 * binding each through CommentViewHolder.bind with the parent's context. It keeps the list it is
 * given rather than a copy, and it has no method to replace that list.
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
import ru.sollenix.vocaberry.view.voting.models.Comments;
import ru.sollenix.vocaberry.view.voting.viewHolders.CommentViewHolder;

public class CommentsSongAdapter extends RecyclerView.Adapter<CommentViewHolder> {
    private List<Comments> comments;
    private Context context;

    public CommentsSongAdapter(List<Comments> comments) {
        // A null argument becomes an empty list, so getItemCount returns 0 and nothing is ever
        // dereferenced on null.
        this.comments = comments != null ? comments : new ArrayList<>();
    }

    @NonNull
    @Override
    public CommentViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The context is cached because onBindViewHolder has no parent to take it from.
        context = viewGroup.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_song_comment, viewGroup, false);
        return new CommentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CommentViewHolder commentViewHolder, int i) {
        Comments comment = comments.get(i);
        commentViewHolder.bind(context, comment);
    }

    @Override
    public int getItemCount() {
        return comments.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so holders are only recycled for the same row.
        return position;
    }
}
