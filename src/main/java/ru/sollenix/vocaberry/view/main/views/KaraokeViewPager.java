package ru.sollenix.vocaberry.view.main.views;

import android.content.Context;
import android.util.AttributeSet;

import ru.sollenix.vocaberry.karaoke.refactored.customViews.CustomViewPager;

/**
 * The legacy main screen's pager: the same ViewPager with switchable swiping as CustomViewPager.
 */
public class KaraokeViewPager extends CustomViewPager {

    public KaraokeViewPager(Context context) {
        super(context);
    }

    public KaraokeViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
