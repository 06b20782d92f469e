/*
 * Finds CategoryFragment's views in the inflated layout and wires its two click targets. The
 * constructor assigns five view fields and attaches debouncing listeners to btnPro and
 * navigationButtonBack, both of which call onViewClicked. unbind reverses all of this. The
 * findRequired helpers throw if a view is missing or has the wrong type, and unbind works only
 * once per binding.
 */
package ru.sollenix.vocaberry.karaoke.refactored.ui.screens.category;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.sollenix.vocaberry.karaoke.R;

public class CategoryFragment_ViewBinding implements Unbinder {
    private CategoryFragment target;

    /**
     * Kept so unbind can detach the listeners: the first holds the btnPro view, the second the
     * back button.
     */
    private View view7f0a00b0;
    private View view7f0a02d8;

    public CategoryFragment_ViewBinding(final CategoryFragment target, View source) {
        this.target = target;

        View view;
        target.toolbarLabel = Utils.findRequiredViewAsType(source, R.id.toolbarLabel, "field 'toolbarLabel'", AppCompatTextView.class);
        target.categoryNamesRecyclerView = Utils.findRequiredViewAsType(source, R.id.categoryNamesRecyclerView, "field 'categoryNamesRecyclerView'", RecyclerView.class);
        target.songsRecyclerView = Utils.findRequiredViewAsType(source, R.id.songsRecyclerView, "field 'songsRecyclerView'", RecyclerView.class);
        target.tvCountOfSongs = Utils.findRequiredViewAsType(source, R.id.tvCountOfSongs, "field 'tvCountOfSongs'", AppCompatTextView.class);
        // btnPro is looked up once and then serves both as the field and as a click target.
        view = Utils.findRequiredView(source, R.id.btnPro, "field 'btnPro' and method 'onViewClicked'");
        target.btnPro = Utils.castView(view, R.id.btnPro, "field 'btnPro'", AppCompatImageView.class);
        view7f0a00b0 = view;
        // A debouncing listener ignores further clicks until the current one has been handled on
        // the main thread.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The back button has no field; it is looked up only to receive the click listener.
        view = Utils.findRequiredView(source, R.id.navigationButtonBack, "method 'onViewClicked'");
        view7f0a02d8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CategoryFragment target = this.target;
        // A null target marks bindings that were already cleared, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarLabel = null;
        target.categoryNamesRecyclerView = null;
        target.songsRecyclerView = null;
        target.tvCountOfSongs = null;
        target.btnPro = null;

        // Removing the listeners drops their references to the fragment, which they captured in
        // the constructor.
        view7f0a00b0.setOnClickListener(null);
        view7f0a00b0 = null;
        view7f0a02d8.setOnClickListener(null);
        view7f0a02d8 = null;
    }
}
