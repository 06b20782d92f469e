/*
 * Public fields that describe one seek change. The package-private constructor ties each instance
 * to the seek bar that reports it.
 */
package ru.sollenix.vocaberry.view.voting.customView.indicatorSeekbar;

public class SeekParams {

    public boolean fromUser; // 事件是否来源于用户操作
    public int progress; // 对应当前进度值
    public float progressFloat; // 对应当前进度值
    public String tickText;
    public int thumbPosition;
    public CustomIndicatorSeekBar seekBar;

    SeekParams(CustomIndicatorSeekBar seekBar) {
        this.seekBar = seekBar;
    }

}
