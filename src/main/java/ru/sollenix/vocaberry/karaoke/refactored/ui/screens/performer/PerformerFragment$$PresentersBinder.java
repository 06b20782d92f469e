/*
 * Registers PerformerFragment's single presenter field with Moxy. getPresenterFields returns one
 * PresenterBinder, through which Moxy obtains a presenter via the fragment's providePresenter and
 * then assigns it into the fragment's presenter field.
 */
package ru.sollenix.vocaberry.karaoke.refactored.ui.screens.performer;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.presenter.PresenterField;

import ru.sollenix.vocaberry.karaoke.refactored.presentation.performer.PerformerPresenter;

public class PerformerFragment$$PresentersBinder extends moxy.PresenterBinder<PerformerFragment> {
    @Override
    public List<PresenterField<? super PerformerFragment>> getPresenterFields() {
        // The list is sized for the one presenter field this fragment declares.
        List<PresenterField<? super PerformerFragment>> presenters = new ArrayList<>(1);
        presenters.add(new PresenterBinder());
        return presenters;
    }

    public class PresenterBinder extends PresenterField<PerformerFragment> {
        public PresenterBinder() {
            super("presenter", null, PerformerPresenter.class);
        }

        @Override
        public void bind(PerformerFragment target, MvpPresenter presenter) {
            // The cast holds because providePresenter always returns a PerformerPresenter.
            target.presenter = (PerformerPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(PerformerFragment delegated) {
            // Delegates creation to the fragment, so the presenter gets the parent's router and
            // the performer guid from the arguments.
            return delegated.providePresenter();
        }
    }
}
