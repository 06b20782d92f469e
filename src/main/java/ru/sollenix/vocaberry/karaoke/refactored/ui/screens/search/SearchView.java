package ru.sollenix.vocaberry.karaoke.refactored.ui.screens.search;

import java.util.List;

import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.StateStrategyType;

import ru.sollenix.vocaberry.karaoke.refactored.base.BaseView;
import ru.sollenix.vocaberry.karaoke.refactored.model.adapter.PerformerOrSongItem;

public interface SearchView extends BaseView {

    @StateStrategyType(AddToEndSingleStrategy.class)
    void setSearchModeEnabled(boolean searchModeEnabled);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void setPerformersAndSongsItems(List<PerformerOrSongItem> items, boolean isSearchMode);

    /**
     * AddToEndSingleStrategy keeps this call, so a view that attaches again shows the waiting
     * dialog again.
     */
    @StateStrategyType(AddToEndSingleStrategy.class)
    void showWaitingDialog();
}
