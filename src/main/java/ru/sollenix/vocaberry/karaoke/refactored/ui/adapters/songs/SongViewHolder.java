/*
 * Binds one song row (photo, title, performer and favourite icon) and routes its taps to a
 * SongsAdapterListener. Two bind paths decide whether the row is locked. bind locks by list
 * position or for all songs, depending on KaraokePricesLogic. bindForSearch locks unless isTime
 * holds or a purchase exists. An unlocked row shows the favourite state and forwards clicks by
 * song id. A locked row shows a lock and opens the subscription dialog. Long press always goes to
 * the listener.
 */
package ru.sollenix.vocaberry.karaoke.refactored.ui.adapters.songs;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.billingclient.api.SkuDetails;

import de.hdodenhof.circleimageview.CircleImageView;

import ru.sollenix.vocaberry.karaoke.R;
import ru.sollenix.vocaberry.karaoke.refactored.App;
import ru.sollenix.vocaberry.karaoke.refactored.model.adapter.SongItem;
import ru.sollenix.vocaberry.karaoke.refactored.utils.GlideApp;
import ru.sollenix.vocaberry.karaoke.repository.KaraokePricesLogic;

public class SongViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.ivSongPhoto)
    CircleImageView ivSongPhoto;
    @BindView(R.id.tvSongName)
    AppCompatTextView tvSongName;
    @BindView(R.id.tvPerformerName)
    AppCompatTextView tvPerformerName;
    @BindView(R.id.ivFavoriteSong)
    AppCompatImageView ivFavoriteSong;
    @BindView(R.id.btnFavoriteSong)
    LinearLayoutCompat btnFavoriteSong;
    @BindView(R.id.songItemContainer)
    ConstraintLayout songItemContainer;

    public SongViewHolder(@NonNull View itemView) {
        super(itemView);

        ButterKnife.bind(this, itemView);
    }

    /**
     * position is the adapter position and is read only by the first-songs rule. The branches are
     * tried in order: first-songs, then all-songs, then unlocked.
     */
    public void bind(SongItem item, SongsAdapterListener listener, int position) {
        // Starting a new Glide load into the same view replaces its earlier request, so a recycled
        // row does not keep a previous item's photo.
        GlideApp.with(ivSongPhoto).load(item.getPhotoModel()).into(ivSongPhoto);
        tvSongName.setText(item.getSongName());
        tvPerformerName.setText(item.getPerformerName());

        songItemContainer.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                listener.onSongLongClickListener(item.getSongId());
                return true;
            }
        });

        final int idFavoriteIcon;

        // Example: with isFirstSongs true and getSongsCount 5, positions 0 to 4 go on to the next
        // checks. Position 5 onward is locked unless isHasPurchase.
        if (KaraokePricesLogic.getInstance().isFirstSongs() && position >= KaraokePricesLogic.getInstance().getSongsCount() && !App.getInstance().isHasPurchase()) {
            idFavoriteIcon = R.drawable.ic_lock_black;
            songItemContainer.setOnClickListener(getClickForLockSong(listener));
        } else if (KaraokePricesLogic.getInstance().isAllSongs() && !App.getInstance().isHasPurchase()) {
            idFavoriteIcon = R.drawable.ic_lock_black;
            songItemContainer.setOnClickListener(getClickForLockSong(listener));
        } else {
            idFavoriteIcon = item.isFavorite() ? R.drawable.ic_heart_read : R.drawable.ic_heart_grey;
            btnFavoriteSong.setOnClickListener(v -> listener.onFavoriteButtonClicked(item.getSongId()));
            songItemContainer.setOnClickListener(v -> listener.onSongClicked(item.getSongId()));
        }

        ivFavoriteSong.setImageResource(idFavoriteIcon);
    }

    /**
     * Shows the same row content as bind, but the lock depends only on isTime and the purchase
     * flag. position is not read.
     */
    public void bindForSearch(SongItem item, SongsAdapterListener listener, int position) {
        GlideApp.with(ivSongPhoto).load(item.getPhotoModel()).into(ivSongPhoto);
        tvSongName.setText(item.getSongName());
        tvPerformerName.setText(item.getPerformerName());
        songItemContainer.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                listener.onSongLongClickListener(item.getSongId());
                return true;
            }
        });
        final int idFavoriteIcon;

        if (KaraokePricesLogic.getInstance().isTime() || App.getInstance().isHasPurchase()) {
            idFavoriteIcon = item.isFavorite() ? R.drawable.ic_heart_read : R.drawable.ic_heart_grey;
            btnFavoriteSong.setOnClickListener(v -> listener.onFavoriteButtonClicked(item.getSongId()));
            songItemContainer.setOnClickListener(v -> listener.onSongClicked(item.getSongId()));
        } else {
            idFavoriteIcon = R.drawable.ic_lock_black;
            songItemContainer.setOnClickListener(getClickForLockSong(listener));
        }

        ivFavoriteSong.setImageResource(idFavoriteIcon);
    }

    /**
     * Tap handler for a locked row. Cached SkuDetails from App open the dialog at once. With none
     * cached, it subscribes to querySkuDetail for the in-app id, and the dialog opens only when a
     * non-null result arrives, after that result is stored in App for later taps.
     */
    private View.OnClickListener getClickForLockSong(SongsAdapterListener listener) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SkuDetails skuDetails = App.getInstance().getSkuDetails();
                if (skuDetails == null) {
                    String inAppId = KaraokePricesLogic.getInstance().getInAppId();
                    App.getInstance().querySkuDetail(inAppId).subscribe(val -> {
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
}
