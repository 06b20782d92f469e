/*
 * Drawable that depends on playback time: callers set currentMs through setData before drawing,
 * and it starts at 0.
 */
package ru.sollenix.vocaberry.view.game.drawable;

import android.graphics.Canvas;

public abstract class VbDynamicDrawable extends VbDrawable {
    protected Long currentMs = 0l;

    public void setData(Long currentMs){
        this.currentMs = currentMs;
    }

    public abstract void onStaticDraw(Canvas canvas);
}
