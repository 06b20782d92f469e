/*
 * Supplies Moxy with the view state for FavoriteEmptyPresenter: each getViewState call returns a
 * new FavoriteEmptyView$$State, which holds commands meant for the view.
 */
package ru.sollenix.vocaberry.karaoke.refactored.presentation.favorite_empty;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

import ru.sollenix.vocaberry.karaoke.refactored.ui.screens.favorite_empty.FavoriteEmptyView$$State;

public class FavoriteEmptyPresenter$$ViewStateProvider extends ViewStateProvider
{
  @Override
  public MvpViewState<? extends MvpView> getViewState()
  {
    return new FavoriteEmptyView$$State();
  }
}
