/*
 * ViewPager built on CustomViewPager with its paging switch turned off.
 */
package ru.sollenix.vocaberry.customView;

import android.content.Context;
import android.util.AttributeSet;

import ru.sollenix.vocaberry.karaoke.refactored.customViews.CustomViewPager;

/**
 * A ViewPager that pages only from code: swipes are ignored.
 */
public class NonSwipeableViewPager extends CustomViewPager {

    public NonSwipeableViewPager(Context context) {
        super(context);
        // Both constructors switch paging off, so pagers made in code and pagers inflated from XML
        // start without swipes alike.
        setPagingEnabled(false);
    }

    public NonSwipeableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setPagingEnabled(false);
    }
}
