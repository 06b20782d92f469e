/*
 * Gives Moxy the view state for MyMusicPresenter. Each getViewState call builds a new
 * ViewSongs$$State, which the presenter's getViewState() commands pass through on their way to
 * ViewSongs.
 */
package ru.sollenix.vocaberry.karaoke.refactored.presentation.my_music;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

import ru.sollenix.vocaberry.karaoke.refactored.ui.screens.my_music.ViewSongs$$State;

/**
 * ViewStateProvider for {@link MyMusicPresenter}.
 *
 * @see MyMusicPresenter
 */
public class MyMusicPresenter$$ViewStateProvider extends ViewStateProvider {
  @Override
  public MvpViewState<? extends MvpView> getViewState() {
    return new ViewSongs$$State();
  }
}
