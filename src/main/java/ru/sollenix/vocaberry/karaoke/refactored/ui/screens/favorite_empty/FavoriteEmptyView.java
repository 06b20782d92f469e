package ru.sollenix.vocaberry.karaoke.refactored.ui.screens.favorite_empty;

import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.StateStrategyType;

import ru.sollenix.vocaberry.karaoke.refactored.base.BaseView;

public interface FavoriteEmptyView extends BaseView {

  /**
   * Only the latest call is kept in the view state and replayed to a view that attaches later.
   */
  @StateStrategyType(AddToEndSingleStrategy.class)
  void showWaitingDialog();

}
