/*
 * Declares the search screen's view calls beyond BaseView. Search-mode toggling and the item list
 * are kept as latest-only state for replay, while showWaitingDialog is queued to run a single
 * time.
 */
package ru.sollenix.vocaberry.karaoke.refactored.ui.screens.search;

import java.util.List;

import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.StateStrategyType;

import ru.sollenix.vocaberry.karaoke.refactored.base.BaseView;
import ru.sollenix.vocaberry.karaoke.refactored.model.adapter.PerformerOrSongItem;

public interface SearchView extends BaseView {

    @StateStrategyType(AddToEndSingleStrategy.class)
    void setSearchModeEnabled(boolean searchModeEnabled);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void setPerformersAndSongsItems(List<PerformerOrSongItem> items, boolean isSearchMode);

    /**
     * Runs once; a call made while no view is attached runs on the next attach.
     */
    @StateStrategyType(OneExecutionStateStrategy.class)
    void showWaitingDialog();
}
