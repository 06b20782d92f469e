/*
 * Base type for items drawn on the game canvas; instances sort by ascending priority() through
 * compareTo.
 */
package ru.sollenix.vocaberry.view.game.drawable;

import android.graphics.Canvas;

public abstract class VbDrawable implements Comparable<VbDrawable>{

    @Override
    public int compareTo(VbDrawable another) {
        return priority().compareTo(another.priority());
    }

    public abstract void onDraw(Canvas canvas);

    public abstract Integer priority();
}
