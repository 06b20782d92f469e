/*
 * Supplies Moxy with the view state for FavoritePresenter: each getViewState call returns a new
 * FavoriteView$$State, which holds commands meant for the view.
 */
package ru.sollenix.vocaberry.karaoke.refactored.presentation.favorite;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

import ru.sollenix.vocaberry.karaoke.refactored.ui.screens.favorite.FavoriteView$$State;

public class FavoritePresenter$$ViewStateProvider extends ViewStateProvider
{
  @Override
  public MvpViewState<? extends MvpView> getViewState()
  {
    return new FavoriteView$$State();
  }
}
