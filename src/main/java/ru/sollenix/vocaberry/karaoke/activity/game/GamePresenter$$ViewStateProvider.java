/*
 * Gives Moxy a new GameView$$State whenever GamePresenter needs a view state, so view commands can
 * be recorded before any view attaches.
 */
package ru.sollenix.vocaberry.karaoke.activity.game;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class GamePresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new GameView$$State();
    }
}
