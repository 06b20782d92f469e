/*
 * Shows categories as poster cards with an image, name and song count, and reports a tapped card's
 * id and name to CategoriesAdapterListener. The owner replaces the whole list through
 * updateCategories. Each bind passes the item to its holder, which loads the image, formats the
 * count and picks a background from CategoryUtils by the card's position.
 */
package ru.sollenix.vocaberry.karaoke.refactored.ui.adapters.categories;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import javax.inject.Inject;

import ru.sollenix.vocaberry.karaoke.R;
import ru.sollenix.vocaberry.karaoke.refactored.App;
import ru.sollenix.vocaberry.karaoke.refactored.model.adapter.CategoryItem;
import ru.sollenix.vocaberry.karaoke.refactored.utils.CategoryUtils;
import ru.sollenix.vocaberry.karaoke.refactored.utils.DensityUtils;
import ru.sollenix.vocaberry.karaoke.refactored.utils.GlideApp;

public class PosterCategoriesAdapter extends RecyclerView.Adapter<PosterCategoriesAdapter.CategoryViewHolder> {

    private final CategoriesAdapterListener listener;
    @Inject
    DensityUtils densityUtils;
    @Inject
    CategoryUtils categoryUtils;
    private List<CategoryItem> items;

    public PosterCategoriesAdapter(CategoriesAdapterListener listener) {
        // Injection fills the injected fields here, before any holder is created.
        App.getAppComponent().inject(this);
        this.listener = listener;
    }

    @NonNull
    @Override
    public CategoryViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_category_poster, viewGroup, false);
        return new CategoryViewHolder(view, listener);
    }

    @Override
    public void onBindViewHolder(@NonNull CategoryViewHolder categoryViewHolder, int position) {
        if (items == null) return;
        CategoryItem item = items.get(position);
        categoryViewHolder.bind(item);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so binding never reaches the list before the first update.
        return items != null ? items.size() : 0;
    }

    public void updateCategories(List<CategoryItem> items) {
        this.items = items;
        // The whole list is redrawn; a null argument leaves the adapter with no cards.
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so a card's id changes when its place in the list changes.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so a holder is reused only for the same position.
        return position;
    }

    public static class CategoryViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvSelectionName)
        AppCompatTextView tvSelectionName;
        @BindView(R.id.tvCountOfSongs)
        AppCompatTextView tvCountOfSongs;
        @BindView(R.id.ivSelectionImage)
        AppCompatImageView ivSelectionImage;
        @BindView(R.id.selectionContainer)
        ConstraintLayout selectionContainer;
        @Inject
        CategoryUtils categoryUtils;
        private final CategoriesAdapterListener listener;

        CategoryViewHolder(@NonNull View itemView, CategoriesAdapterListener listener) {
            super(itemView);
            this.listener = listener;
            ButterKnife.bind(this, itemView);
            // Injection after binding; bind calls categoryUtils for both the count text and the
            // background.
            App.getAppComponent().inject(this);
        }

        public void bind(CategoryItem item) {
            // Loading into the view replaces any request still pending on it, so a reused card
            // does not show an earlier image.
            GlideApp.with(ivSelectionImage)
                    .load(item.getCategoryPhotoModel())
                    .into(ivSelectionImage);
            tvCountOfSongs.setText(categoryUtils.getSongsNumber(item.getSongsNumber()));
            tvSelectionName.setText(item.getCategoryName());
            // The background is chosen from the holder's adapter position, not from the item, so
            // the same category gets a different background if its position changes.
            selectionContainer.setBackground(categoryUtils.getBackgroundDrawableForPosterCategory(getAdapterPosition()));
            // Captures this bind's item, so the tap reports the card as last bound.
            selectionContainer.setOnClickListener(v ->
                    listener.onCategoryClicked(item.getCategoryId(), item.getCategoryName()));
        }
    }
}
