/*
 * Tells Moxy how to attach a BestPresenter to a BestFragment. getPresenterFields reports one
 * field. That field's binder creates the presenter through the fragment's own providePresenter
 * method and writes the instance back into the fragment's presenter field.
 */
package ru.sollenix.vocaberry.karaoke.refactored.ui.screens.best;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.presenter.PresenterField;

import ru.sollenix.vocaberry.karaoke.refactored.presentation.best.BestPresenter;

public class BestFragment$$PresentersBinder extends moxy.PresenterBinder<BestFragment> {
    @Override
    public List<PresenterField<? super BestFragment>> getPresenterFields() {
        List<PresenterField<? super BestFragment>> presenters = new ArrayList<>(1);

        PresenterBinder presenterBinder = new PresenterBinder();
        presenters.add(presenterBinder);
        return presenters;
    }

    public class PresenterBinder extends PresenterField<BestFragment> {
        public PresenterBinder() {
            super("presenter", null, BestPresenter.class);
        }

        @Override
        public void bind(BestFragment target, MvpPresenter presenter) {
            target.presenter = (BestPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(BestFragment delegated) {
            // Delegates creation so the presenter receives the router from the parent fragment;
            // see BestFragment.providePresenter for the precondition this carries.
            return delegated.providePresenter();
        }
    }
}
