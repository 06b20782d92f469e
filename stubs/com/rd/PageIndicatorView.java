// Replacement for PageIndicatorView (com.romandanylyk:pageindicatorview), not served. A View drawing one dot per page of
// the ViewPager it is given, the current page's dot highlighted; it follows page changes and adapter changes, and a tap
// on a dot turns to that page.
package com.rd;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class PageIndicatorView extends View {
    private final Paint unselected = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint selected = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private final float spacing;
    private ViewPager viewPager;
    private int count;
    private int selection;

    private final DataSetObserver adapterObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            follow();
        }
    };

    public PageIndicatorView(Context context) {
        this(context, null);
    }

    /**
     * Only attrs reaches the View superclass; no indicator attributes are read, so the dot radius
     * (4 dp), spacing (8 dp) and both colours are fixed here, and a new selection is redrawn at
     * once with no animation, unlike the library, which reads its piv_ attributes and animates the
     * change.
     */
    public PageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        radius = 4 * density;
        spacing = 8 * density;
        unselected.setColor(Color.argb(0x80, 0xff, 0xff, 0xff));
        selected.setColor(Color.WHITE);
    }

    public void setViewPager(ViewPager pager) {
        viewPager = pager;
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selection = position;
                invalidate();
            }
        });
        pager.addOnAdapterChangeListener((p, oldAdapter, newAdapter) -> {
            if (oldAdapter != null) oldAdapter.unregisterDataSetObserver(adapterObserver);
            if (newAdapter != null) newAdapter.registerDataSetObserver(adapterObserver);
            follow();
        });
        PagerAdapter adapter = pager.getAdapter();
        if (adapter != null) adapter.registerDataSetObserver(adapterObserver);
        follow();
    }

    private void follow() {
        PagerAdapter adapter = viewPager.getAdapter();
        count = adapter == null ? 0 : adapter.getCount();
        selection = viewPager.getCurrentItem();
        requestLayout();
        invalidate();
    }

    private float firstX() {
        float total = count * 2 * radius + Math.max(0, count - 1) * spacing;
        return (getWidth() - total) / 2 + radius;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = (int) (count * 2 * radius + Math.max(0, count - 1) * spacing) + getPaddingLeft() + getPaddingRight();
        int h = (int) (2 * radius) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getHeight() / 2f;
        float x = firstX();
        for (int i = 0; i < count; i++) {
            canvas.drawCircle(x, y, radius, i == selection ? selected : unselected);
            x += 2 * radius + spacing;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (viewPager == null || count == 0) return false;
        if (event.getAction() == MotionEvent.ACTION_UP) {
            int page = Math.round((event.getX() - firstX()) / (2 * radius + spacing));
            if (page >= 0 && page < count) viewPager.setCurrentItem(page);
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
