/*
 * Tells Moxy how to supply FavoriteFragment's presenter. getPresenterFields returns a list holding
 * one PresenterField. That field builds the presenter through the fragment's own providePresenter
 * and writes the instance back into the fragment's presenter field.
 */
package ru.sollenix.vocaberry.karaoke.refactored.ui.screens.favorite;

import java.util.ArrayList;
import java.util.List;

import ru.sollenix.vocaberry.karaoke.refactored.presentation.favorite.FavoritePresenter;

public class FavoriteFragment$$PresentersBinder extends moxy.PresenterBinder<FavoriteFragment> {
    @Override
    public List<moxy.presenter.PresenterField<? super FavoriteFragment>> getPresenterFields() {
        List<moxy.presenter.PresenterField<? super FavoriteFragment>> presenters = new ArrayList<>(1);

        presenters.add(new PresenterBinder());

        return presenters;
    }


    public class PresenterBinder extends moxy.presenter.PresenterField<FavoriteFragment> {
        public PresenterBinder() {
            // The tag "presenter", a null presenter id and the FavoritePresenter class describe
            // the single presenter this field manages.
            super("presenter", null, FavoritePresenter.class);
        }

        @Override
        public void bind(FavoriteFragment target, moxy.MvpPresenter presenter) {
            // Assigns the field directly, so FavoriteFragment.presenter must stay non-private for
            // this same-package class to reach it.
            target.presenter = (FavoritePresenter) presenter;
        }

        @Override
        public moxy.MvpPresenter<?> providePresenter(FavoriteFragment delegated) {
            return delegated.providePresenter();
        }

    }
}
