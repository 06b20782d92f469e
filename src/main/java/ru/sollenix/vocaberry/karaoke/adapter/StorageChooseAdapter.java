/*
 * Shows storage paths as text rows and reports the tapped path string, not its position, to a
 * StorageChooseInterface. The adapter holds the path list by reference, so changes to it appear
 * only after the owner notifies the adapter.
 */
package ru.sollenix.vocaberry.karaoke.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import ru.sollenix.vocaberry.karaoke.R;
import ru.sollenix.vocaberry.karaoke.refactored.ui.screens.upload.StorageChooseInterface;

public class StorageChooseAdapter extends RecyclerView.Adapter<StorageChooseAdapter.StorageChooseViewHolder> {

    private StorageChooseInterface storageChooseInterface;
    /**
     * Each entry is both the row's title and the value passed to itemClick.
     */
    private List<String> listPath;

    public StorageChooseAdapter(List<String> listPath, StorageChooseInterface storageChooseInterface) {
        this.listPath  = listPath;
        this.storageChooseInterface = storageChooseInterface;
    }

    @Override
    public StorageChooseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_storage, parent, false);

        return new StorageChooseViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(StorageChooseViewHolder holder, final int position) {
        holder.bind(listPath.get(position), storageChooseInterface);
    }

    @Override
    public int getItemCount() {

        return listPath.size();
    }

    @Override
    public int getItemViewType(int position) {

        // Returning the position gives every row its own view type, so RecyclerView only reuses a
        // holder for the row at the same position.
        return  position;
    }

    public class StorageChooseViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout itemLayout;
        private AppCompatTextView itemTitle;

        public StorageChooseViewHolder(View itemView) {
            super(itemView);

            // Clicks are taken on the R.id.item layout, not on the whole row view.
            itemLayout = itemView.findViewById(R.id.item);
            itemTitle= itemView.findViewById(R.id.item_title);
        }

        public void bind(String path, StorageChooseInterface storageChooseInterface) {
            itemTitle.setText(path);

            // The listener captures path and interface on each bind, so a reused holder reports
            // the path it currently shows.
            itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    storageChooseInterface.itemClick(path);
                }
            });
        }
    }
}
