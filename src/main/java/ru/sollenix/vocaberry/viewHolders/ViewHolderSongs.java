/*
 * Binds one ordered song row: title, artist, status text and icon, and a preview image loaded
 * through Glide from one of two Cloud Storage paths. Rows whose status is null or done can be
 * clicked and get a menu button that opens a popup with download, edit and delete. Edit and delete
 * show only when the artist matches the localized "my song" string. Other statuses show a status
 * icon and no menu. bind must store the context and the callback before building the popup,
 * because setPopUpWindow and getStatusTitle read those fields.
 */
package ru.sollenix.vocaberry.viewHolders;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import de.hdodenhof.circleimageview.CircleImageView;

import ru.sollenix.vocaberry.karaoke.R;
import ru.sollenix.vocaberry.karaoke.refactored.model.OrderSong;
import ru.sollenix.vocaberry.karaoke.refactored.ui.screens.my_music.AdapterSongsInterface;
import ru.sollenix.vocaberry.karaoke.refactored.utils.GlideApp;
import ru.sollenix.vocaberry.karaoke.refactored.utils.OrderStatus;

public class ViewHolderSongs extends RecyclerView.ViewHolder {

    private ImageButton icStatus;
    private TextView titleStatus;
    private TextView nameSong;
    private TextView authorSong;
    private LinearLayout item;
    private CircleImageView previewSong;
    /**
     * Rebuilt on every bind with that song's callbacks.
     */
    private PopupWindow myPopPupWindow;
    private Context context;
    private AdapterSongsInterface adapterSongsInterface;
    /**
     * Used at the Glide call for rows whose artist is not exactly "my song"; the next path is used
     * for those that are.
     */
    private String PREVIEW_FOR_FIREBASE_FILE = "gs://sample-project.example/karaoke/artist-photos-hand-picked/default/microphone.jpg";
    private String PREVIEW_FOR_LOCAL_FILE = "gs://sample-project.example/karaoke/artist-photos-hand-picked/02-07/my-song-half.png";

    public ViewHolderSongs(View itemView) {
        super(itemView);
        item = itemView.findViewById(R.id.item);
        nameSong = itemView.findViewById(R.id.txt_song_name);
        authorSong = itemView.findViewById(R.id.author_song);
        previewSong = itemView.findViewById(R.id.ivSongPhoto);
        icStatus = itemView.findViewById(R.id.ic_status);
        titleStatus = itemView.findViewById(R.id.status_title);
    }

    public void bind(Context context, OrderSong orderSong, AdapterSongsInterface adapterSongsInterface) {
        this.context = context;
        this.adapterSongsInterface = adapterSongsInterface;
        // A null artist is replaced in the model itself, so the string checks below never meet
        // null, and the row is then treated as the user's own song.
        if (orderSong.getArtist() == null) {
            orderSong.setArtist(context.getResources().getString(R.string.my_song));
        }
        // Must come after the context and callback fields are set, because the popup's "my song"
        // test and click handlers read them.
        setPopUpWindow(orderSong);

        item.setOnClickListener(view -> {
            // A null status counts the same as done.
            if (orderSong.getStatus() == null || orderSong.getStatus().equals(OrderStatus.DONE.getStatus())) {
                adapterSongsInterface.clickItem(orderSong);
            }
        });

        // Keeps the text before the first dot, so "track.mp3" gives "track". A name made only of
        // dots splits to an empty array and falls back to "my song"; an empty name gives an empty
        // title.
        String[] nameSplit = orderSong.getName().split("\\.");
        String name = nameSplit != null && nameSplit.length > 0 ? nameSplit[0] : context.getResources().getString(R.string.my_song);

        nameSong.setText(name);
        authorSong.setText(orderSong.getArtist());
        // Inside this branch, a null status shows an empty title and a done status shows its
        // translated title.
        if (orderSong.getStatus() == null || orderSong.getStatus().equals(OrderStatus.DONE.getStatus())) {
            if (orderSong.getStatus() != null && orderSong.getStatus().equals(OrderStatus.DONE.getStatus())) {
                titleStatus.setText(getStatusTitle(orderSong.getStatus()));
            } else {
                titleStatus.setText("");
            }
            icStatus.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_pop_up_menu));
            icStatus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    View view = myPopPupWindow.getContentView();
                    // The popup content is not laid out yet, so it is measured first to get a
                    // width for the offset.
                    // 242 dp in pixels, rounded by the +0.5f. At density 2.0 this gives 484.
                    int minWidthPx = (int) (242 * context.getResources().getDisplayMetrics().density + 0.5f);
                    view.setMinimumWidth(minWidthPx);
                    int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                    view.measure(spec, spec);
                    // align the popup's right edge with the button
                    int xOff = v.getWidth() - view.getMeasuredWidth();
                    myPopPupWindow.showAsDropDown(v, xOff, 0);
                }
            });
        } else {
            // Unknown statuses fall back to the in-process icon and the NEW title.
            titleStatus.setText(getStatusTitle(orderSong.getStatus()));
            icStatus.setImageDrawable(getStatusIcon(context, orderSong.getStatus()));
            // Clears a listener left from an earlier bind of this recycled holder.
            icStatus.setOnClickListener(null);
        }
        // Only the artist is trimmed here and the match is exact, while setPopUpWindow trims both
        // sides and ignores case.
        GlideApp.with(previewSong).load(orderSong.getArtist().trim().equals(context.getResources().getString(R.string.my_song)) ?
                PREVIEW_FOR_LOCAL_FILE : PREVIEW_FOR_FIREBASE_FILE).diskCacheStrategy(DiskCacheStrategy.RESOURCE).centerCrop().into(previewSong);
    }

    private Drawable getStatusIcon(Context context, String status) {
        if (status.equals(OrderStatus.IN_PROCESS.getStatus())) {
            return  context.getResources().getDrawable(OrderStatus.IN_PROCESS.getDrawableID());

        } else if (status.equals(OrderStatus.DONE.getStatus())) {
            return context.getResources().getDrawable(OrderStatus.DONE.getDrawableID());

        } else if (status.equals(OrderStatus.CANCELED.getStatus())) {
            return context.getResources().getDrawable(OrderStatus.CANCELED.getDrawableID());
        }
        return context.getResources().getDrawable(OrderStatus.IN_PROCESS.getDrawableID());
    }

    private String getStatusTitle(String status) {
        // Reads the context field, so it works only after bind has set it.
        if (status.equals(OrderStatus.IN_PROCESS.getStatus())) {
            return context.getResources().getString(OrderStatus.IN_PROCESS.getTranslateName());

        } else if (status.equals(OrderStatus.DONE.getStatus())) {
            return context.getResources().getString(OrderStatus.DONE.getTranslateName());

        } else if (status.equals(OrderStatus.CANCELED.getStatus())) {
            return context.getResources().getString(OrderStatus.CANCELED.getTranslateName());

        }
        return context.getResources().getString(OrderStatus.NEW.getTranslateName());
    }

    private void setPopUpWindow(OrderSong orderSong) {
        boolean isMySong = orderSong.getArtist().trim().equalsIgnoreCase(context.getResources().getString(R.string.my_song).trim());
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent; the final true makes the popup focusable.
        View popUpView = inflater.inflate(R.layout.pop_up_window, null);
        myPopPupWindow = new PopupWindow(popUpView,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                true);
        LinearLayout downloadItem = popUpView.findViewById(R.id.download_item);
        LinearLayout editItem = popUpView.findViewById(R.id.edit_item);
        LinearLayout deleteItem = popUpView.findViewById(R.id.delete_item);
        // Each menu item dismisses the popup before calling the interface.
        downloadItem.setOnClickListener(v -> {
            myPopPupWindow.dismiss();
            adapterSongsInterface.downloadSong(orderSong);
        });
        editItem.setOnClickListener(v -> {
            myPopPupWindow.dismiss();
            adapterSongsInterface.editSong(orderSong);
        });
        deleteItem.setOnClickListener(v -> {
            myPopPupWindow.dismiss();
            adapterSongsInterface.deleteItem(orderSong);
        });
        editItem.setVisibility(isMySong ? View.VISIBLE : View.GONE);
        deleteItem.setVisibility(isMySong ? View.VISIBLE : View.GONE);
    }

}
