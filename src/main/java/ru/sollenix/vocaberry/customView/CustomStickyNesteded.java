package ru.sollenix.vocaberry.customView;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

/**
 * The scrolling content of the voting list (collected songs above the songs being voted for). The
 * list fragment pages the inner RecyclerView from this view's scroll position.
 */
public class CustomStickyNesteded extends NestedScrollView {

    public CustomStickyNesteded(@NonNull Context context) {
        super(context);
    }

    public CustomStickyNesteded(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomStickyNesteded(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
