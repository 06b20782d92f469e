/*
 * Wraps a list row view for RecyclerView without finding or binding anything in it.
 */
package ru.sollenix.vocaberry.viewHolders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class VoicesTrackHeaderViewHolder extends RecyclerView.ViewHolder {

    public VoicesTrackHeaderViewHolder(View itemView) {
        super(itemView);
    }

}
