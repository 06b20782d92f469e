// Part of the FillableLoader replacement (see com.github.jorgecastillo.FillableLoader): shapes the edge of the fill.
package com.github.jorgecastillo.clippingtransforms;

import android.graphics.Canvas;
import android.view.View;

public interface ClippingTransform {
    /** Clips canvas to the filled part of view; currentFillPhase runs from 0 (empty) to 1 (full). */
    void transform(Canvas canvas, float currentFillPhase, View view);
}
