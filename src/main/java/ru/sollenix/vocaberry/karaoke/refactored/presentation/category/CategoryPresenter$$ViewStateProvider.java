/*
 * Returns a new CategoryView$$State from every getViewState call, so each caller of this
 * ViewStateProvider gets its own view state instance.
 */
package ru.sollenix.vocaberry.karaoke.refactored.presentation.category;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

import ru.sollenix.vocaberry.karaoke.refactored.ui.screens.category.CategoryView$$State;

public class CategoryPresenter$$ViewStateProvider extends ViewStateProvider {
  @Override
  public MvpViewState<? extends MvpView> getViewState() {
    return new CategoryView$$State();
  }
}
