// Part of the FillableLoader replacement (see com.github.jorgecastillo.FillableLoader): a fill whose top edge is a
// sine wave that moves sideways each time it is drawn.
package com.github.jorgecastillo.clippingtransforms;

import android.graphics.Canvas;
import android.graphics.Path;
import android.view.View;

public class WavesClippingTransform implements ClippingTransform {
    private final Path wave = new Path();
    private float offset;

    @Override
    public void transform(Canvas canvas, float currentFillPhase, View view) {
        int width = view.getWidth();
        int height = view.getHeight();
        float level = height * (1 - currentFillPhase);
        float amplitude = currentFillPhase <= 0 || currentFillPhase >= 1 ? 0 : height / 30f;
        float length = Math.max(1, width / 2f);
        wave.reset();
        wave.moveTo(0, height);
        for (int x = 0; x <= width; x += 4) {
            wave.lineTo(x, level + amplitude * (float) Math.sin(2 * Math.PI * (x + offset) / length));
        }
        wave.lineTo(width, height);
        wave.close();
        offset = (offset + width / 60f) % length;
        canvas.clipPath(wave);
    }
}
