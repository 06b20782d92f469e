/*
 * Moxy view contract. The pro-button visibility is replayed to a reattached view, keeping only its
 * latest value, while messages are dropped if no view is attached at the time.
 */
package ru.sollenix.vocaberry.view.base;

import moxy.MvpView;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;
import moxy.viewstate.strategy.StateStrategyType;

public interface BaseView extends MvpView {
    @StateStrategyType(value = AddToEndSingleStrategy.class)
    void setProButtonVisible(boolean visible);

    @StateStrategyType(value = SkipStrategy.class)
    void showMessage(String error);
}
