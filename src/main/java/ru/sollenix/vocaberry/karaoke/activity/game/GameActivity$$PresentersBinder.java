/*
 * Tells the Moxy library how to fill GameActivity's presenter field. getPresenterFields returns a
 * single PresenterField, which obtains the presenter by calling the activity's providePresenter
 * method and then assigns it to target.presenter, cast to GamePresenter.
 */
package ru.sollenix.vocaberry.karaoke.activity.game;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.presenter.PresenterField;

public class GameActivity$$PresentersBinder extends moxy.PresenterBinder<GameActivity> {

    @Override
    public List<PresenterField<? super GameActivity>> getPresenterFields() {
        // The capacity of one matches the single presenter field added on the next line.
        ArrayList<PresenterField<? super GameActivity>> presenters = new ArrayList<>(1);
        presenters.add(new PresenterBinder());
        return presenters;
    }

    public class PresenterBinder extends PresenterField<GameActivity> {
        public PresenterBinder() {
            super("presenter", null, ru.sollenix.vocaberry.karaoke.activity.game.GamePresenter.class);
        }

        @Override
        public void bind(GameActivity target, MvpPresenter presenter) {
            // The cast succeeds because providePresenter, the factory this binder uses, always
            // builds a GamePresenter.
            target.presenter = (ru.sollenix.vocaberry.karaoke.activity.game.GamePresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(GameActivity target) {
            return target.providePresenter();
        }
    }
}
