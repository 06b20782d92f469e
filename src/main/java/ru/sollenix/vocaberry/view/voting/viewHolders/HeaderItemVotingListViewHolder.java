/*
 * Holds the voting list's header row, whose view needs no data, so bind does nothing.
 */
package ru.sollenix.vocaberry.view.voting.viewHolders;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class HeaderItemVotingListViewHolder extends RecyclerView.ViewHolder {

    public HeaderItemVotingListViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    public void bind() {

    }
}
