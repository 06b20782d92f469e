/*
 * Shows VbTrack items as a list, giving entries flagged as headers a header row and the others a
 * selectable track row. Each track row receives a wrapper listener. The wrapper makes the tapped
 * track the only selected one or unselects it, passes the track to the VoiceTrackAdapterInterface
 * given at construction, and redraws the list. The adapter keeps the caller's list by reference,
 * so selection flags set here are visible through that same list.
 */
package ru.sollenix.vocaberry.karaoke.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import ru.sollenix.vocaberry.karaoke.R;
import ru.sollenix.vocaberry.karaoke.refactored.ui.screens.upload.secondStepUpload.VoiceTrackAdapterInterface;
import ru.sollenix.vocaberry.sound.VbTrack;
import ru.sollenix.vocaberry.viewHolders.VoicesTrackHeaderViewHolder;
import ru.sollenix.vocaberry.viewHolders.VoicesTrackViewHolder;

public class VoicesTrackAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<VbTrack> listTracks;

    /**
     * View type codes; getItemViewType derives them from isHeader so that onCreateViewHolder picks
     * the matching layout.
     */
    private final int HEADER = 0;
    private final int ITEM = 1;

    private VoiceTrackAdapterInterface voiceTrackAdapterInterface;

    public VoicesTrackAdapter(List<VbTrack> listTracks, VoiceTrackAdapterInterface voiceTrackAdapterInterface) {
        this.listTracks = listTracks;
        this.voiceTrackAdapterInterface = voiceTrackAdapterInterface;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Context context = viewGroup.getContext();

        if (viewType == HEADER) {
            View view = LayoutInflater.from(context).inflate(R.layout.voice_tracks_header, viewGroup, false);
            return new VoicesTrackHeaderViewHolder(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.item_voice_track, viewGroup, false);
            return new VoicesTrackViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Header rows are never bound; they show only what the header layout itself contains.
        if (!listTracks.get(position).isHeader()) {
            VoicesTrackViewHolder holder = (VoicesTrackViewHolder) viewHolder;
            holder.bind(listTracks.get(position), new VoiceTrackAdapterInterface() {
                @Override
                public void onClickItem(VbTrack item) {

                    // The comparison is by identity, so every other track object is unselected,
                    // even one equal by value.
                    for (VbTrack track : listTracks) {
                        if (item != track) {
                            track.setSelected(false);
                        }
                    }

                    // Toggling rather than setting means a second tap on the selected track leaves
                    // no track selected. Example: with A selected, tapping B leaves only B
                    // selected; tapping B again leaves none.
                    item.setSelected(!item.isSelected());

                    // The outer listener runs after the flags change, so it sees the new state;
                    // the full redraw then updates every row.
                    voiceTrackAdapterInterface.onClickItem(item);
                    notifyDataSetChanged();
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return listTracks.size();
    }


    @Override
    public int getItemViewType(int position) {
        if (listTracks.get(position).isHeader()) {
            return HEADER;
        } else {
            return ITEM;
        }
    }
}
