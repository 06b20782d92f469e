package ru.sollenix.vocaberry.utils;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A linear layout manager whose list, when its size along the scrolling axis is not fixed, grows
 * to at most maxCount items and scrolls beyond them.
 */
public class CustomLayoutManager extends LinearLayoutManager {

    private int maxCount = Integer.MAX_VALUE;

    public CustomLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    /**
     * Measuring is done here in onMeasure, which RecyclerView calls only when auto-measure is off.
     */
    @Override
    public boolean isAutoMeasureEnabled() {
        return false;
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        boolean vertical = getOrientation() == VERTICAL;
        int spec = vertical ? heightSpec : widthSpec;
        int count = Math.min(maxCount, state.getItemCount());
        if (View.MeasureSpec.getMode(spec) == View.MeasureSpec.EXACTLY || count <= 0) {
            super.onMeasure(recycler, state, widthSpec, heightSpec);
            return;
        }
        // The size of the first maxCount items, measured one by one.
        int size = vertical ? getPaddingTop() + getPaddingBottom() : getPaddingLeft() + getPaddingRight();
        for (int i = 0; i < count; i++) {
            View child = recycler.getViewForPosition(i);
            measureChildWithMargins(child, 0, 0);
            size += vertical ? getDecoratedMeasuredHeight(child) : getDecoratedMeasuredWidth(child);
            recycler.recycleView(child);
        }
        if (View.MeasureSpec.getMode(spec) == View.MeasureSpec.AT_MOST) {
            size = Math.min(size, View.MeasureSpec.getSize(spec));
        }
        if (vertical) {
            setMeasuredDimension(View.MeasureSpec.getSize(widthSpec), size);
        } else {
            setMeasuredDimension(size, View.MeasureSpec.getSize(heightSpec));
        }
    }
}
