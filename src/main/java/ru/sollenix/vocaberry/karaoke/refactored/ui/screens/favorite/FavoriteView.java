package ru.sollenix.vocaberry.karaoke.refactored.ui.screens.favorite;

import java.util.List;

import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.StateStrategyType;

import ru.sollenix.vocaberry.karaoke.refactored.base.BaseView;
import ru.sollenix.vocaberry.karaoke.refactored.model.adapter.SongItem;

public interface FavoriteView extends BaseView {
    /**
     * Runs once; a call made while no view is attached runs on the next attach.
     */
    @StateStrategyType(OneExecutionStateStrategy.class)
    void showWaitingDialog();
    @StateStrategyType(AddToEndSingleStrategy.class)
    void setCountOfSongs(int count);
    @StateStrategyType(AddToEndSingleStrategy.class)
    void updateSongs(List<SongItem> items);
}
