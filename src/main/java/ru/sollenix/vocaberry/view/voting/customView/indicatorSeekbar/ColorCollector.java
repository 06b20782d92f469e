/*
 * Callback that fills the given array with a colour for each track section.
 */
package ru.sollenix.vocaberry.view.voting.customView.indicatorSeekbar;

@SuppressWarnings("SameReturnValue")
public interface ColorCollector {
    // 获取每段Track的颜色
    boolean collectSectionTrackColor(int[] sectionTrackColor);
}
