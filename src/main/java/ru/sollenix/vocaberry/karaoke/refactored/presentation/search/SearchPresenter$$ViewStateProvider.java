package ru.sollenix.vocaberry.karaoke.refactored.presentation.search;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

import ru.sollenix.vocaberry.karaoke.refactored.ui.screens.search.SearchView$$State;

/**
 * ViewStateProvider for {@link SearchPresenter}.
 *
 * @see SearchPresenter
 */
public class SearchPresenter$$ViewStateProvider extends ViewStateProvider {
  /**
   * Returns a fresh SearchView state on each call; it records view commands and replays them to
   * attached views.
   */
  @Override
  public MvpViewState<? extends MvpView> getViewState() {
    return new SearchView$$State();
  }
}
