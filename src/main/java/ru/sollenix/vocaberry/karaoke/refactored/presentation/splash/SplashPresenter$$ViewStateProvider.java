/*
 * Supplies the Moxy view state for SplashPresenter, returning a fresh SplashView$$State each time
 * the framework asks for one.
 */
package ru.sollenix.vocaberry.karaoke.refactored.presentation.splash;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

import ru.sollenix.vocaberry.karaoke.refactored.ui.screens.splash.SplashView$$State;

public class SplashPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new SplashView$$State();
    }
}
