/*
 * Shows a performer's songs in a RecyclerView, one row per PerformerSongItem, and turns taps into
 * SongsAdapterListener calls by song guid. updateSongs replaces the list whole and redraws every
 * row. Each bind checks access. When KaraokePricesLogic reports isTime or the app reports a
 * purchase, the row shows the favourite state and opens or favourites the song. Otherwise it shows
 * a lock, and a tap leads to the subscription dialog, fetching SkuDetails first when none are
 * cached. A long press reaches the listener in both cases.
 */
package ru.sollenix.vocaberry.karaoke.refactored.ui.adapters.songs;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.billingclient.api.SkuDetails;

import java.util.List;

import ru.sollenix.vocaberry.karaoke.R;
import ru.sollenix.vocaberry.karaoke.refactored.App;
import ru.sollenix.vocaberry.karaoke.refactored.model.adapter.PerformerSongItem;
import ru.sollenix.vocaberry.karaoke.repository.KaraokePricesLogic;

public class PerformerSongsAdapter extends RecyclerView.Adapter<PerformerSongsAdapter.PerformerSongsViewHolder> {
    private final SongsAdapterListener listener;
    /**
     * Null until the first updateSongs call. getItemCount and onBindViewHolder treat null as an
     * empty list.
     */
    private List<PerformerSongItem> items;

    public PerformerSongsAdapter(final SongsAdapterListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public PerformerSongsAdapter.PerformerSongsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_performer_song, parent, false);
        return new PerformerSongsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PerformerSongsAdapter.PerformerSongsViewHolder holder, int position) {
        if (items == null){
            return;
        }

        PerformerSongItem item = items.get(position);
        holder.tvSongName.setText(item.getSongName());

        final int idFavoriteIcon;

        // The access check runs again on every bind, so rows show a new purchase state once they
        // are rebound, for example after updateSongs.
        if (KaraokePricesLogic.getInstance().isTime() || App.getInstance().isHasPurchase()){
            idFavoriteIcon = item.isFavorite() ? R.drawable.ic_heart_read : R.drawable.ic_heart_grey;
            holder.btnFavoriteSong.setOnClickListener(v -> listener.onFavoriteButtonClicked(item.getSongGuid()));
            holder.performerSongContainer.setOnClickListener(v -> listener.onSongClicked(item.getSongGuid()));
        } else {
            idFavoriteIcon = R.drawable.ic_lock_black;
            holder.performerSongContainer.setOnClickListener(getClickForLockSong(listener));
        }

        holder.ivFavoriteSong.setImageResource(idFavoriteIcon);
        // Returning true marks the long press as consumed, so Android does not also deliver a
        // click for it.
        holder.performerSongContainer.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                listener.onSongLongClickListener(item.getSongGuid());
                return true;
            }
        });
    }

    /**
     * Builds the tap handler for a locked row. If App already holds SkuDetails, the dialog opens
     * at once with them. Otherwise it subscribes to querySkuDetail for the in-app id from
     * KaraokePricesLogic. Only a non-null result is stored in App and passed to the dialog, so a
     * null result shows nothing.
     */
    private View.OnClickListener getClickForLockSong(SongsAdapterListener listener) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SkuDetails skuDetails = App.getInstance().getSkuDetails();
                if (skuDetails == null) {
                    App.getInstance().querySkuDetail(KaraokePricesLogic.getInstance().getInAppId()).subscribe(val -> {
                        if (val != null) {
                            App.getInstance().setSkuDetails(val);
                            listener.showSubscriptionDialog(App.getInstance().getSkuDetails());
                        }
                    });
                }else {
                    App.getInstance().setSkuDetails(skuDetails);
                    listener.showSubscriptionDialog(App.getInstance().getSkuDetails());
                }
            }
        };
    }

    @Override
    public int getItemCount() {
        if (items == null){
            return 0;
        }
        return items.size();
    }

    /**
     * Keeps the given list reference and redraws every row. Passing null makes the adapter show an
     * empty list.
     */
    public void updateSongs(List<PerformerSongItem> items){
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * Row views of item_performer_song, filled by the matching ViewBinding class when
     * ButterKnife.bind runs in the constructor.
     */
    static class PerformerSongsViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvSongName)
        AppCompatTextView tvSongName;
        @BindView(R.id.ivFavoriteSong)
        AppCompatImageView ivFavoriteSong;
        @BindView(R.id.btnFavoriteSong)
        LinearLayoutCompat btnFavoriteSong;
        @BindView(R.id.performerSongContainer)
        ConstraintLayout performerSongContainer;

        public PerformerSongsViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
