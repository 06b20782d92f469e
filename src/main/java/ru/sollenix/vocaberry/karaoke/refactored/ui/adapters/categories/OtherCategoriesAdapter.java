/*
 * Lists categories as rows with an icon, name and song count, and reports a tapped row's id and
 * name to CategoriesAdapterListener. The owner replaces the whole list through updateCategories.
 * Each bind passes the row's CategoryItem to its holder, which loads the image, formats the count
 * with the injected CategoryUtils and sets the tap handler.
 */
package ru.sollenix.vocaberry.karaoke.refactored.ui.adapters.categories;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import javax.inject.Inject;

import ru.sollenix.vocaberry.karaoke.R;
import ru.sollenix.vocaberry.karaoke.refactored.App;
import ru.sollenix.vocaberry.karaoke.refactored.model.adapter.CategoryItem;
import ru.sollenix.vocaberry.karaoke.refactored.utils.CategoryUtils;
import ru.sollenix.vocaberry.karaoke.refactored.utils.GlideApp;

public class OtherCategoriesAdapter extends RecyclerView.Adapter<OtherCategoriesAdapter.OtherCategoryViewHolder> {

    private final CategoriesAdapterListener listener;
    private List<CategoryItem> items;

    public OtherCategoriesAdapter(CategoriesAdapterListener listener) {
        App.getAppComponent().inject(this);
        this.listener = listener;
    }

    @NonNull
    @Override
    public OtherCategoryViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_category_other, viewGroup, false);
        return new OtherCategoryViewHolder(view, listener);
    }

    @Override
    public void onBindViewHolder(@NonNull OtherCategoryViewHolder categoryViewHolder, int position) {
        if (items == null) return;
        CategoryItem item = items.get(position);
        categoryViewHolder.bind(item);
    }

    @Override
    public int getItemCount() {
        // Returning 0 for a null list keeps onBindViewHolder from being asked for any row before
        // data arrives.
        return items != null ? items.size() : 0;
    }

    public void updateCategories(List<CategoryItem> items) {
        this.items = items;
        // Every row is redrawn because no per-item difference is computed; passing null empties
        // the list through getItemCount.
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        // Ids track positions, not categories.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // One view type per position, so a holder is never shared between positions.
        return position;
    }

    public static class OtherCategoryViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ivCategoryIcon)
        AppCompatImageView ivCategoryIcon;
        @BindView(R.id.tvCategoryName)
        AppCompatTextView tvCategoryName;
        @BindView(R.id.tvCountOfSongs)
        AppCompatTextView tvCountOfSongs;
        @BindView(R.id.otherCategoryContainer)
        LinearLayoutCompat otherCategoryContainer;
        @Inject
        CategoryUtils categoryUtils;
        private final CategoriesAdapterListener listener;

        OtherCategoryViewHolder(@NonNull View itemView, CategoriesAdapterListener listener) {
            super(itemView);
            this.listener = listener;
            ButterKnife.bind(this, itemView);
            // Injection comes after view binding; bind needs categoryUtils to build the song count
            // text.
            App.getAppComponent().inject(this);
        }

        public void bind(CategoryItem categoryItem) {
            // Loading into the view replaces any request still pending on it, so a reused holder
            // does not end up showing another row's image.
            GlideApp.with(ivCategoryIcon)
                    .load(categoryItem.getCategoryPhotoModel())
                    .into(ivCategoryIcon);
            // The raw number is turned into display text by CategoryUtils instead of being set
            // directly.
            tvCountOfSongs.setText(categoryUtils.getSongsNumber(categoryItem.getSongsNumber()));
            tvCategoryName.setText(categoryItem.getCategoryName());
            // Captures this bind's item, so the tap reports the row as it was last bound.
            otherCategoryContainer.setOnClickListener(v ->
                    listener.onCategoryClicked(categoryItem.getCategoryId(), categoryItem.getCategoryName()));
        }
    }
}
