/*
 * RecyclerView adapter over a list of performers. updatePerformers installs a new list and redraws
 * every row. onCreateViewHolder inflates item_performer for each row. onBindViewHolder passes the
 * row's performer and the shared listener to the holder. A null list gives zero rows.
 */
package ru.sollenix.vocaberry.karaoke.refactored.ui.adapters.performers;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import ru.sollenix.vocaberry.karaoke.R;
import ru.sollenix.vocaberry.karaoke.refactored.model.adapter.PerformerItem;

public class PerformersAdapter extends RecyclerView.Adapter<PerformerViewHolder> {

    private List<PerformerItem> items;

    private final PerformersAdapterListener listener;

    public PerformersAdapter(PerformersAdapterListener listener) {
        this.listener = listener;
    }

    @Override
    public PerformerViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_performer, viewGroup, false);
        return new PerformerViewHolder(v);
    }

    @Override
    public void onBindViewHolder(PerformerViewHolder performerViewHolder, int i) {
        if (items == null) {
            return;
        }
        // The single-item bind is used, so this adapter never sets the star, the song count or the
        // letter header.
        performerViewHolder.bind(items.get(i), listener);
    }

    @Override
    public int getItemCount() {
        if (items != null) {
            return items.size();
        }
        return 0;
    }

    public void updatePerformers(List<PerformerItem> items) {
        // The caller's list is stored as given; later changes to it show only after another
        // notify.
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

}
