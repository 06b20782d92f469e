/*
 * Game screen view contract that adds a waiting dialog to BaseView's calls; its strategy keeps
 * only the latest request for replay.
 */
package ru.sollenix.vocaberry.karaoke.activity.game;

import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.StateStrategyType;

import ru.sollenix.vocaberry.karaoke.refactored.base.BaseView;

public interface GameView extends BaseView
{
    @StateStrategyType(value = AddToEndSingleStrategy.class)
    void showWaitingDialog();
}
