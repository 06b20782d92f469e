package ru.sollenix.vocaberry.karaoke.refactored.ui.screens.favorite_empty;

import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.StateStrategyType;

import ru.sollenix.vocaberry.karaoke.refactored.base.BaseView;

public interface FavoriteEmptyView extends BaseView {

  /**
   * Runs once; a call made while no view is attached runs on the next attach.
   */
  @StateStrategyType(OneExecutionStateStrategy.class)
  void showWaitingDialog();

}
