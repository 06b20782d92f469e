/*
 * Tells Moxy which presenter field SplashActivity has and how to fill it. getPresenterFields
 * returns a single PresenterField: its providePresenter asks the activity to build the presenter,
 * and its bind casts the result and stores it in the activity's presenter field.
 */
package ru.sollenix.vocaberry.karaoke.refactored.ui.screens.splash;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.presenter.PresenterField;

import ru.sollenix.vocaberry.karaoke.refactored.presentation.splash.SplashPresenter;

public class SplashActivity$$PresentersBinder extends moxy.PresenterBinder<SplashActivity> {

    @Override
    public List<PresenterField<? super SplashActivity>> getPresenterFields() {
        List<PresenterField<? super SplashActivity>> list = new ArrayList<>(1);
        list.add(new PresenterBinder());
        return list;
    }

    public class PresenterBinder extends PresenterField<SplashActivity> {
        public PresenterBinder() {
            super("presenter", null, SplashPresenter.class);
        }

        @Override
        public void bind(SplashActivity target, MvpPresenter presenter) {
            // The cast holds because providePresenter below always returns a SplashPresenter from
            // the activity.
            target.presenter = (SplashPresenter)presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(SplashActivity delegated) {
            return delegated.provideSplashPresenter();
        }
    }
}
