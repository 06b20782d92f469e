/*
 * Shows category names as rows and highlights the one whose category id matches a selected id. The
 * owner replaces the data with updateCategoryNames and moves the highlight with
 * setCurrentSelectedItemId. Each bind hands the holder the row's item plus the selected id, and
 * the holder sets the name, picks the background and wires the tap to CategoriesAdapterListener. A
 * tap only reports the row to the listener; the highlight moves only when the owner then calls
 * setCurrentSelectedItemId.
 */
package ru.sollenix.vocaberry.karaoke.refactored.ui.adapters.categories;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.annimon.stream.Stream;

import java.util.List;

import javax.inject.Inject;

import ru.sollenix.vocaberry.karaoke.R;
import ru.sollenix.vocaberry.karaoke.refactored.App;
import ru.sollenix.vocaberry.karaoke.refactored.model.adapter.CategoryNameItem;
import ru.sollenix.vocaberry.karaoke.refactored.utils.CategoryUtils;
import ru.sollenix.vocaberry.karaoke.refactored.utils.ResourcesUtils;

public class CategoryNamesAdapter extends RecyclerView.Adapter<CategoryNamesAdapter.CategoryNameViewHolder> {

    private final CategoriesAdapterListener listener;
    @Inject
    ResourcesUtils resourcesUtils;
    @Inject
    CategoryUtils categoryUtils;
    private List<CategoryNameItem> items;
    /**
     * Holds the Java default 0 until setCurrentSelectedItemId runs, so before that only a row with
     * category id 0 would be highlighted.
     */
    private long currentSelectedItemId;

    public CategoryNamesAdapter(CategoriesAdapterListener listener) {
        this.listener = listener;
        // Injection runs inside the constructor, so the injected helpers are already set before
        // RecyclerView creates any holder.
        App.getAppComponent().inject(this);
    }

    @NonNull
    @Override
    public CategoryNameViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_category_name, viewGroup, false);
        return new CategoryNameViewHolder(view, listener);
    }

    @Override
    public void onBindViewHolder(@NonNull CategoryNameViewHolder categoryNameViewHolder, int position) {
        if (items == null) return;
        CategoryNameItem item = items.get(position);
        categoryNameViewHolder.bind(item, currentSelectedItemId);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no row is bound before the first update.
        return items != null ? items.size() : 0;
    }

    public void updateCategoryNames(List<CategoryNameItem> items) {
        this.items = items;
        // A null or empty list redraws too, so the old rows are cleared.
        notifyDataSetChanged();
    }

    /**
     * Moves the highlight and returns the newly selected row's index, or -1 when there are no
     * items and nothing is redrawn. The old row is redrawn before the id changes so it loses its
     * highlight, then the new row is redrawn. Example: ids 5, 7, 9 with 7 selected; calling with 9
     * redraws row 1, then row 2, and returns 2. An id not in the list resolves to index 0, so row
     * 0 is redrawn and 0 returned even though no row matches.
     */
    public int setCurrentSelectedItemId(long currentSelectedItemId) {
        if (items != null && !items.isEmpty()) {
            notifyItemChanged(getCurrentSelectedItemIndex());
            this.currentSelectedItemId = currentSelectedItemId;
            int currentSelectedItemIndex = getCurrentSelectedItemIndex();
            notifyItemChanged(currentSelectedItemIndex);
            return currentSelectedItemIndex;
        }
        return -1;
    }

    // Falls back to the first position when no item matches the selected id.
    private int getCurrentSelectedItemIndex() {
        return Stream.ofNullable(items)
                .filter(item -> item.getCategoryId() == currentSelectedItemId)
                .map(item -> items.indexOf(item))
                .findFirst()
                .orElse(0);
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so they follow a row's place in the list, not its category.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position is its own view type, so RecyclerView reuses a holder only for the same
        // position.
        return position;
    }

    public static class CategoryNameViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvCategoryName)
        AppCompatTextView tvCategoryName;
        @BindView(R.id.categoryNameContainer)
        LinearLayout categoryNameContainer;
        @Inject
        CategoryUtils categoryUtils;
        private final CategoriesAdapterListener listener;

        CategoryNameViewHolder(@NonNull View itemView, CategoriesAdapterListener listener) {
            super(itemView);
            this.listener = listener;
            // Views are bound first; injection then fills categoryUtils, which
            // setBackgroundForSelectedItem needs on every bind.
            ButterKnife.bind(this, itemView);
            App.getAppComponent().inject(this);
        }

        /**
         * The selected id is passed in from the adapter on each bind, so redrawing a row is enough
         * to update its highlight.
         */
        public void bind(CategoryNameItem item, Long currentSelectedItemId) {
            tvCategoryName.setText(item.getCategoryName());
            // Replaced on every bind so a reused holder reports the item it now shows, not one
            // bound earlier.
            categoryNameContainer.setOnClickListener(v ->
                    listener.onCategoryClicked(item.getCategoryId(), item.getCategoryName()));
            setBackgroundForSelectedItem(item, currentSelectedItemId);
        }

        private void setBackgroundForSelectedItem(CategoryNameItem item, Long currentSelectedItemId) {
            // The matching row gets the SELECTED drawable and every other row the NOT_SELECTED one.
            Drawable drawable = item.getCategoryId() == currentSelectedItemId.longValue() ?
                    categoryUtils.getBackgroundDrawableForCategoryName(CategoryUtils.SELECTED) :
                    categoryUtils.getBackgroundDrawableForCategoryName(CategoryUtils.NOT_SELECTED);
            categoryNameContainer.setBackground(drawable);
        }
    }
}
