/*
 * Moxy view contract for the best screen. It has three list updates kept with
 * AddToEndSingleStrategy, so the newest of each is replayed to a re-attached view, plus a
 * waiting-dialog call.
 */
package ru.sollenix.vocaberry.karaoke.refactored.ui.screens.best;

import java.util.List;

import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.StateStrategyType;

import ru.sollenix.vocaberry.karaoke.refactored.base.BaseView;
import ru.sollenix.vocaberry.karaoke.refactored.model.adapter.CategoryItem;
import ru.sollenix.vocaberry.karaoke.refactored.model.adapter.PerformerItem;

public interface BestView extends BaseView {

    @StateStrategyType(AddToEndSingleStrategy.class)
    void updatePosterCategories(List<CategoryItem> categoryItems);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void updateOtherCategories(List<CategoryItem> categoryItems);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void updateArtists(List<PerformerItem> performerItems);

    /**
     * Runs once on one view and then leaves the queue, so the dialog does not reappear on
     * re-attach.
     */
    @StateStrategyType(OneExecutionStateStrategy.class)
    void showWaitingDialog();
}
