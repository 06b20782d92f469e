/*
 * Lets the presenter library fill FavoriteEmptyFragment's presenter field. getPresenterFields
 * returns a single descriptor. Its providePresenter defers to the fragment's own factory method,
 * and its bind writes the resulting presenter back into the field.
 */
package ru.sollenix.vocaberry.karaoke.refactored.ui.screens.favorite_empty;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.presenter.PresenterField;

import ru.sollenix.vocaberry.karaoke.refactored.presentation.favorite_empty.FavoriteEmptyPresenter;

/**
 * Presenters binder
 */
public class FavoriteEmptyFragment$$PresentersBinder extends moxy.PresenterBinder<FavoriteEmptyFragment> {


    /**
     * Describes the fragment field named "presenter" of type FavoriteEmptyPresenter, with the
     * factory and setter hooks below.
     */
    public class PresenterBinder extends PresenterField<FavoriteEmptyFragment> {
        public PresenterBinder() {
            super("presenter", null, FavoriteEmptyPresenter.class);
        }

        @Override
        public MvpPresenter<?> providePresenter(FavoriteEmptyFragment delegated) {
            return delegated.providePresenter();
        }

        @Override
        public void bind(FavoriteEmptyFragment target, MvpPresenter presenter) {
            // The cast holds because the fragment's providePresenter is declared to return a
            // FavoriteEmptyPresenter.
            target.presenter = (FavoriteEmptyPresenter) presenter;

        }
    }


    @Override
    public List<PresenterField<? super FavoriteEmptyFragment>> getPresenterFields() {
        // Sized for the one field listed; another presenter field would need its own descriptor
        // added here.
        List<PresenterField<? super FavoriteEmptyFragment>> presenterList = new ArrayList<PresenterField<? super FavoriteEmptyFragment>>(1);
        presenterList.add(new PresenterBinder());
        return presenterList;
    }
}
