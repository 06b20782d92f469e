package ru.sollenix.vocaberry.karaoke.refactored.presentation.main;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

import ru.sollenix.vocaberry.karaoke.refactored.ui.screens.main.MainView$$State;

/**
 * Returns a new MainView$$State on every call, never a shared instance.
 */
public class MainPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new MainView$$State();
    }
}
