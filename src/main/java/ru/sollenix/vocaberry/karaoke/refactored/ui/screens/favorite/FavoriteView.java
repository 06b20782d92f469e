package ru.sollenix.vocaberry.karaoke.refactored.ui.screens.favorite;

import java.util.List;

import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.StateStrategyType;

import ru.sollenix.vocaberry.karaoke.refactored.base.BaseView;
import ru.sollenix.vocaberry.karaoke.refactored.model.adapter.SongItem;

public interface FavoriteView extends BaseView {
    /**
     * AddToEndSingle keeps only the latest call of each command and replays it to a reattached
     * view, so a recreated view shows the waiting dialog again.
     */
    @StateStrategyType(AddToEndSingleStrategy.class)
    void showWaitingDialog();
    @StateStrategyType(AddToEndSingleStrategy.class)
    void setCountOfSongs(int count);
    @StateStrategyType(AddToEndSingleStrategy.class)
    void updateSongs(List<SongItem> items);
}
