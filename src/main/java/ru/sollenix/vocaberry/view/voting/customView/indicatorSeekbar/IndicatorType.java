/*
 * Integer constants that select the indicator shape: hidden, circular bubble, rounded rectangle,
 * rectangle or custom.
 */
package ru.sollenix.vocaberry.view.voting.customView.indicatorSeekbar;

public interface IndicatorType {
    // 隐藏
    int NONE = 0;
    // 圆形气泡
    int CIRCULAR_BUBBLE = 1;
    // 圆角矩形
    int ROUNDED_RECTANGLE = 2;
    // 矩形
    int RECTANGLE = 3;
    // 自定义
    int CUSTOM = 4;
}
