package ru.sollenix.vocaberry.view.voting.customView.indicatorSeekbar;

/**
 * Plain int constants like IndicatorType; NONE draws no tick marks.
 */
public interface TickMarkType {
    int NONE = 0; //不显示
    int OVAL = 1;//椭圆
    int SQUARE = 2;//方形
    int DIVIDER = 3;//分割线
}
