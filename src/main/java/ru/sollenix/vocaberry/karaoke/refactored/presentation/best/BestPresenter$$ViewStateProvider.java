/*
 * Supplies Moxy's view state for BestPresenter. Each call to getViewState returns a new
 * BestView$$State, and the presenter sends its view commands through it.
 */
package ru.sollenix.vocaberry.karaoke.refactored.presentation.best;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

import ru.sollenix.vocaberry.karaoke.refactored.ui.screens.best.BestView$$State;

public class BestPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new BestView$$State();
    }
}
