package ru.sollenix.vocaberry.karaoke.refactored.ui.screens.category;

import java.util.List;

import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.StateStrategyType;

import ru.sollenix.vocaberry.karaoke.refactored.base.BaseView;
import ru.sollenix.vocaberry.karaoke.refactored.model.adapter.CategoryNameItem;
import ru.sollenix.vocaberry.karaoke.refactored.model.adapter.SongItem;

/**
 * The data commands declared here use AddToEndSingleStrategy. Only the latest call of each method is
 * kept and replayed when a view attaches again. The two dialog calls run once and are not replayed.
 */
public interface CategoryView extends BaseView {
    @StateStrategyType(AddToEndSingleStrategy.class)
    void setCategories(List<CategoryNameItem> categoryNameItems);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void setCurrentSelectedCategory(Long categoryId);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void setCountOfSongs(int countOfSongs);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void setSongs(List<SongItem> songItems);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void showWaitingDialog();

    @StateStrategyType(OneExecutionStateStrategy.class)
    void showVocaberryAdDialog();
}
