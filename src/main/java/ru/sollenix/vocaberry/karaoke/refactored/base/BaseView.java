/*
 * Declares the commands every view receives: a one-off message and the visibility of a pro button.
 */
package ru.sollenix.vocaberry.karaoke.refactored.base;

import moxy.MvpView;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;
import moxy.viewstate.strategy.StateStrategyType;

public interface BaseView extends MvpView {
    /**
     * A message sent while no view is attached is skipped rather than queued, so it is never
     * replayed.
     */
    @StateStrategyType(SkipStrategy.class)
    void showMessage(String msg);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void setProButtonVisible(boolean isVisible);
}
