/*
 * Displays one performer row in a RecyclerView. The constructor injects CategoryUtils and binds
 * views; bind then sets the photo, name and tap handling. The list-based bind also sets optional
 * views: a top star, a song count and a letter header. Optional views are null when the inflated
 * layout lacks them, so each is checked before use. The letter header compares the current
 * performer's first character with the previous row's, taken from a performer or a song item.
 */
package ru.sollenix.vocaberry.karaoke.refactored.ui.adapters.performers;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import javax.inject.Inject;

import ru.sollenix.vocaberry.karaoke.R;
import ru.sollenix.vocaberry.karaoke.refactored.App;
import ru.sollenix.vocaberry.karaoke.refactored.model.adapter.PerformerItem;
import ru.sollenix.vocaberry.karaoke.refactored.model.adapter.PerformerOrSongItem;
import ru.sollenix.vocaberry.karaoke.refactored.utils.CategoryUtils;
import ru.sollenix.vocaberry.karaoke.refactored.utils.GlideApp;

public class PerformerViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.ivPerformerPhoto)
    CircleImageView ivPerformerPhoto;

    @BindView(R.id.ivStar)
    @Nullable
    AppCompatImageView ivStar;

    @BindView(R.id.tvPerformerName)
    AppCompatTextView tvPerformerName;

    @Nullable
    @BindView(R.id.tvCountOfSongs)
    AppCompatTextView tvCountOfSongs;

    @BindView(R.id.performerContainer)
    ConstraintLayout performerContainer;

    @Nullable
    @BindView(R.id.tvPerformerChar)
    AppCompatTextView tvPerformerChar;

    @Nullable
    @BindView(R.id.performerCharContainer)
    LinearLayoutCompat performerCharContainer;

    @Inject
    CategoryUtils categoryUtils;


    public PerformerViewHolder(View itemView) {
        super(itemView);
        // Injection fills categoryUtils, which bindOptional needs for the song count, so both this
        // and the view binding must finish before any bind call.
        App.getAppComponent().inject(this);
        ButterKnife.bind(this, itemView);
    }

    /**
     * The row is read at getAdapterPosition, so the holder must already be attached to its adapter
     * when this is called.
     */
    public void bind(List<PerformerOrSongItem> items, PerformersAdapterListener itemListener,
                     boolean needToShowFirstChar) {

        bind(items.get(getAdapterPosition()).getPerformerItem(), itemListener);
        bindOptional(items, needToShowFirstChar);
    }

    /**
     * Sets only photo, name and taps; star, count and letter views keep whatever state the layout
     * or an earlier bind left them in.
     */
    public void bind(PerformerItem performerItem, PerformersAdapterListener itemListener) {
        bindPhotoAndName(performerItem, itemListener);
    }

    private void bindOptional(List<PerformerOrSongItem> items, boolean needToShowFirstChar) {

        PerformerItem performerItem = items.get(getAdapterPosition()).getPerformerItem();

        // A row that holds no performer gets no optional binding.
        if (performerItem == null) {
            return;
        }

        if (ivStar != null) {
            if (performerItem.isInTop()) {
                ivStar.setVisibility(View.VISIBLE);
            } else {
                ivStar.setVisibility(View.GONE);
            }
        }

        if (tvCountOfSongs != null) {
            tvCountOfSongs.setText(categoryUtils.getSongsNumber(performerItem.getCountOfSongs()));
        }

        // With headers off, the letter and its container are both set to GONE, so the row reserves
        // no space for them.
        if (!needToShowFirstChar) {
            if (tvPerformerChar != null) {
                tvPerformerChar.setVisibility(View.GONE);
            }

            if (performerCharContainer != null) {
                performerCharContainer.setVisibility(View.GONE);
            }

        } else {
            if (performerCharContainer != null) {
                performerCharContainer.setVisibility(View.VISIBLE);
            }
            if (tvPerformerChar != null) {
                tvPerformerChar.setVisibility(View.VISIBLE);
                if (getAdapterPosition() == 0) {
                    tvPerformerChar.setText(String.valueOf(performerItem.getPerformerName().charAt(0)));
                } else {
                    // The first letter is shown only when it differs from the previous item's first letter
                    String previousPerformerName;
                    PerformerOrSongItem previousPerformerOrSongItem = items.get(getAdapterPosition() - 1);

                    // Example: previous performer 'Adele' and current 'abba' give 'A' and 'a',
                    // equal ignoring case, so the letter is blanked; a current 'Beatles' would
                    // show 'B'. A previous song row uses its song name's first character instead.
                    if (previousPerformerOrSongItem.getPerformerItem() != null) {
                        previousPerformerName = Character.toString(previousPerformerOrSongItem.getPerformerItem().getPerformerName().charAt(0));
                    } else if (previousPerformerOrSongItem.getSongItem() != null) {
                        previousPerformerName = Character.toString(previousPerformerOrSongItem.getSongItem().getSongName().charAt(0));
                    } else {
                        // A previous row with neither item yields a space, which differs from any
                        // non-space first character, so the letter is shown.
                        previousPerformerName = " ";
                    }

                    if (!previousPerformerName.equalsIgnoreCase(Character.toString(performerItem.getPerformerName().charAt(0)))) {
                        tvPerformerChar.setText(String.valueOf(performerItem.getPerformerName().charAt(0)));
                    } else {
                        // The text is cleared rather than hidden because the view was just made
                        // VISIBLE, and a reused row must not keep an older letter.
                        tvPerformerChar.setText("");
                    }
                }
            }
        }
    }

    private void bindPhotoAndName(final PerformerItem performerItem, final PerformersAdapterListener itemListener) {
        GlideApp.with(ivPerformerPhoto)
                .load(performerItem.getPhotoUrl())
                .into(ivPerformerPhoto);

        // One listener reports the performer id, so a tap on the row or on the photo alone reaches
        // the same callback.
        final View.OnClickListener clickListener = v -> itemListener.onPerformerClicked(
                performerItem.getPerformerId());

        tvPerformerName.setText(performerItem.getPerformerName());

        performerContainer.setOnClickListener(clickListener);
        ivPerformerPhoto.setOnClickListener(clickListener);
    }
}
