// Part of the RangeSeekBar replacement (see RangeSeekBar): one thumb and its value.
package com.jaygoo.widget;

public class SeekBar {
    float progress;

    SeekBar() {
    }

    public float getProgress() {
        return progress;
    }
}
