/*
 * Callbacks for seek bar progress changes, which arrive as SeekParams, and for the start and end
 * of a touch drag.
 */
package ru.sollenix.vocaberry.view.voting.customView.indicatorSeekbar;

/**
 * <p>
 * 拖动监听回调接口
 */
public interface OnSeekChangeListener {
    void onSeeking(SeekParams seekParams);

    void onStartTrackingTouch(CustomIndicatorSeekBar seekBar);

    void onStopTrackingTouch(CustomIndicatorSeekBar seekBar);
}
