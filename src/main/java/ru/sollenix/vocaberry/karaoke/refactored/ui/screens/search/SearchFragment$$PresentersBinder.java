/*
 * Tells Moxy how to supply and attach the single presenter SearchFragment declares.
 * getPresenterFields returns one field descriptor. Its providePresenter asks the fragment to build
 * the presenter, and its bind writes the resulting instance into the fragment's presenter field.
 */
package ru.sollenix.vocaberry.karaoke.refactored.ui.screens.search;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.presenter.PresenterField;

import ru.sollenix.vocaberry.karaoke.refactored.presentation.search.SearchPresenter;

/**
 * Generated code for MVP framework. Do not modify!
 */

public class SearchFragment$$PresentersBinder extends moxy.PresenterBinder<SearchFragment> {

    @Override
    public List<PresenterField<? super SearchFragment>> getPresenterFields() {
        List<PresenterField<? super SearchFragment>> presenters = new ArrayList<>(1);

        presenters.add(new SearchFragment$$PresentersBinder.PresenterBinder());

        return presenters;
    }

    public class PresenterBinder extends PresenterField<SearchFragment> {

        public PresenterBinder() {
            // The field name "presenter", a null tag and the SearchPresenter class are what
            // identify the presenter this descriptor manages.
            super("presenter", null, SearchPresenter.class);
        }

        @Override
        public void bind(SearchFragment target, MvpPresenter presenter) {
            target.presenter = (SearchPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(SearchFragment delegated) {
            return delegated.providePresenter();
        }
    }

}
