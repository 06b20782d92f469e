// Replacement for materialscrollbar (com.turingtechnologies.materialscrollbar), not served. A View laid beside a
// RecyclerView (the one named by msb_recyclerView, else the first RecyclerView among its siblings) that draws a handle
// at the list's scroll position; dragging it scrolls the list, and the indicator set shows the letter of the element
// reached.
package com.turingtechnologies.materialscrollbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class TouchScrollBar extends View {
    private static final String APP = "http://schemas.android.com/apk/res-auto";
    private final Paint handlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float handleWidth;
    private final float handleHeight;
    private final int recyclerViewId;
    private RecyclerView recyclerView;
    private Indicator indicator;
    private boolean dragging;

    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView rv, int dx, int dy) {
            invalidate();
        }
    };

    public TouchScrollBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        handleWidth = 6 * density;
        handleHeight = 48 * density;
        handlePaint.setColor(Color.GRAY);
        recyclerViewId = attrs == null ? 0 : attrs.getAttributeResourceValue(APP, "msb_recyclerView", 0);
    }

    /** addSpace (leave room beside the list for the bar) is left to the layout here. */
    public TouchScrollBar setIndicator(Indicator indicator, boolean addSpace) {
        this.indicator = indicator;
        invalidate();
        return this;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (recyclerView == null && getParent() instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) getParent();
            View named = recyclerViewId != 0 ? parent.findViewById(recyclerViewId) : null;
            if (named instanceof RecyclerView) recyclerView = (RecyclerView) named;
            for (int i = 0; recyclerView == null && i < parent.getChildCount(); i++) {
                if (parent.getChildAt(i) instanceof RecyclerView) recyclerView = (RecyclerView) parent.getChildAt(i);
            }
            if (recyclerView != null) recyclerView.addOnScrollListener(scrollListener);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (recyclerView != null) recyclerView.removeOnScrollListener(scrollListener);
        recyclerView = null;
        super.onDetachedFromWindow();
    }

    /** wrap_content: as wide as the touch zone of the handle, not the whole row. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(resolveSize((int) (3 * handleWidth), widthMeasureSpec),
                getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
    }

    private float fraction() {
        if (recyclerView == null) return 0;
        int range = recyclerView.computeVerticalScrollRange() - recyclerView.computeVerticalScrollExtent();
        return range <= 0 ? 0 : Math.min(1f, (float) recyclerView.computeVerticalScrollOffset() / range);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (recyclerView == null || recyclerView.getAdapter() == null || recyclerView.getAdapter().getItemCount() == 0) return;
        float top = fraction() * (getHeight() - handleHeight);
        canvas.drawRect(getWidth() - handleWidth, top, getWidth(), top + handleHeight, handlePaint);
        if (dragging && indicator != null) {
            int element = elementAt(fraction());
            String label = indicator.textFor(recyclerView.getAdapter(), element);
            if (label != null) indicator.draw(canvas, getWidth() - 2 * handleWidth, top + handleHeight / 2, label);
        }
    }

    private int elementAt(float fraction) {
        int count = recyclerView.getAdapter().getItemCount();
        return Math.max(0, Math.min(count - 1, Math.round(fraction * (count - 1))));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (recyclerView == null || recyclerView.getAdapter() == null) return false;
        if (event.getAction() == MotionEvent.ACTION_DOWN && event.getX() < getWidth() - 3 * handleWidth) return false;
        float fraction = Math.max(0, Math.min(1, event.getY() / Math.max(1, getHeight())));
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                dragging = true;
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                int element = elementAt(fraction);
                if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                    ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(element, 0);
                } else {
                    recyclerView.scrollToPosition(element);
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                invalidate();
                performClick();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
