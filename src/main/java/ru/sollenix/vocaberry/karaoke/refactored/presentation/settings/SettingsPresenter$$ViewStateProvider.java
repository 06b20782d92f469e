/*
 * Supplies the view state for SettingsPresenter: each getViewState call builds a new
 * SettingsView$$State, through which Moxy keeps and replays commands to the settings view.
 */
package ru.sollenix.vocaberry.karaoke.refactored.presentation.settings;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

import ru.sollenix.vocaberry.karaoke.refactored.ui.screens.settings.SettingsView$$State;

public class SettingsPresenter$$ViewStateProvider extends ViewStateProvider {
    public SettingsPresenter$$ViewStateProvider() {
    }

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new SettingsView$$State();
    }
}
