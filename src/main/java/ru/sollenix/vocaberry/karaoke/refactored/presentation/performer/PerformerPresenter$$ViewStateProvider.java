/*
 * Gives Moxy the view state for PerformerPresenter. Each getViewState call builds a new
 * PerformerView$$State, which the presenter's getViewState() commands pass through on their way to
 * PerformerView.
 */
package ru.sollenix.vocaberry.karaoke.refactored.presentation.performer;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

import ru.sollenix.vocaberry.karaoke.refactored.ui.screens.performer.PerformerView$$State;

/**
 * ViewStateProvider for {@link PerformerPresenter}.
 *
 * @see PerformerPresenter
 */
public class PerformerPresenter$$ViewStateProvider extends ViewStateProvider {
  @Override
  public MvpViewState<? extends MvpView> getViewState() {
    return new PerformerView$$State();
  }
}
