// Part of the materialscrollbar replacement (see TouchScrollBar): the bubble shown beside the handle while dragging.
package com.turingtechnologies.materialscrollbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

public abstract class Indicator {
    private final Paint bubble = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
    final float size;

    Indicator(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        size = 48 * density;
        bubble.setColor(Color.DKGRAY);
        text.setColor(Color.WHITE);
        text.setTextAlign(Paint.Align.CENTER);
        text.setTextSize(24 * density);
    }

    /** The text for the element at the top of the list; null shows no bubble. */
    abstract String textFor(Object adapter, int element);

    void draw(Canvas canvas, float right, float centerY, String label) {
        float cx = right - size / 2;
        canvas.drawCircle(cx, centerY, size / 2, bubble);
        canvas.drawText(label, cx, centerY - (text.descent() + text.ascent()) / 2, text);
    }
}
