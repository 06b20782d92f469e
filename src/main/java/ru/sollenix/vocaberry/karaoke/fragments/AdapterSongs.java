/*
 * Shows a list of OrderSong entries in a RecyclerView, inflating one item_music row per entry and
 * binding it through ViewHolderSongs. Each bound holder receives this adapter as its
 * AdapterSongsInterface. Taps for download, edit, open and delete therefore come back here and are
 * handed unchanged to the ViewSongs given at construction. The list is kept by reference, so the
 * adapter and its creator share the same list.
 */
package ru.sollenix.vocaberry.karaoke.fragments;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import ru.sollenix.vocaberry.karaoke.R;
import ru.sollenix.vocaberry.karaoke.refactored.model.OrderSong;
import ru.sollenix.vocaberry.karaoke.refactored.ui.screens.my_music.AdapterSongsInterface;
import ru.sollenix.vocaberry.karaoke.refactored.ui.screens.my_music.ViewSongs;
import ru.sollenix.vocaberry.viewHolders.ViewHolderSongs;

public class AdapterSongs extends RecyclerView.Adapter<ViewHolderSongs> implements AdapterSongsInterface {

    private Context context;
    /**
     * Backing list: its size is the item count and adapter positions index straight into it.
     */
    private List<OrderSong> currentList;
    private ViewSongs viewSongs;

    public  AdapterSongs(Context context, List<OrderSong> currentList, ViewSongs viewSongs)
    {
        this.currentList = currentList;
        this.viewSongs = viewSongs;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolderSongs onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself, while passing
        // parent still lets the row's layout params resolve.
        View firstView = LayoutInflater.from(context).inflate(R.layout.item_music, parent, false);
                return new ViewHolderSongs(firstView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolderSongs holder, int position) {
        // Passing this adapter lets the row's buttons reach the four interface methods below,
        // which forward to viewSongs.
        holder.bind(context, getItem(position), this);
    }

    private OrderSong getItem(int position) {
        return currentList.get(position);
    }

    @Override
    public int getItemCount() {
        return currentList.size();
    }

    @Override
    public void downloadSong(OrderSong orderSong) {
        viewSongs.downloadSong(orderSong);
    }

    @Override
    public void editSong(OrderSong orderSong) {
        viewSongs.editSong(orderSong);
    }

    @Override
    public void clickItem(OrderSong orderSong) {
        viewSongs.goToActivity(orderSong);
    }

    @Override
    public void deleteItem(OrderSong orderSong) {
        viewSongs.deleteSong(orderSong);
    }
}
