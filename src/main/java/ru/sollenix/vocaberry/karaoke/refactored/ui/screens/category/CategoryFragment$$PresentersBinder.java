/*
 * Tells the Moxy delegate how to get and attach CategoryFragment's presenter. getPresenterFields
 * returns one field descriptor. Its providePresenter asks the fragment to build a
 * CategoryPresenter, and its bind writes the presenter Moxy hands back into the fragment's
 * presenter field.
 */
package ru.sollenix.vocaberry.karaoke.refactored.ui.screens.category;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.presenter.PresenterField;

import ru.sollenix.vocaberry.karaoke.refactored.presentation.category.CategoryPresenter;

public class CategoryFragment$$PresentersBinder extends moxy.PresenterBinder<CategoryFragment> {

    @Override
    public List<PresenterField<? super CategoryFragment>> getPresenterFields() {
        ArrayList presenters;
        presenters = new ArrayList(1);

        presenters.add(new PresenterBinder());

        return presenters;
    }

    public class PresenterBinder extends PresenterField<CategoryFragment> {
        public PresenterBinder() {
            super("presenter", null, CategoryPresenter.class);
        }

        @Override
        public void bind(CategoryFragment target, MvpPresenter presenter) {
            // The cast matches the CategoryPresenter class passed to the super constructor, so
            // bind assumes Moxy returns that type for this field.
            target.presenter = (CategoryPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(CategoryFragment delegated) {
            return delegated.providePresenter();
        }
    }

}
