/*
 * Connects MyMusicFragment's @InjectPresenter field to the presenter library. Its one field
 * descriptor creates a fresh MyMusicPresenter when the library has none stored for the field. bind
 * casts the presenter it is given into target.presenter, so that field has to stay reachable from
 * this package.
 */
package ru.sollenix.vocaberry.karaoke.refactored.ui.screens.my_music;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.presenter.PresenterField;

import ru.sollenix.vocaberry.karaoke.refactored.presentation.my_music.MyMusicPresenter;

public class MyMusicFragment$$PresentersBinder extends moxy.PresenterBinder<MyMusicFragment> {

    public class PresenterBinder extends PresenterField<MyMusicFragment> {
        public PresenterBinder() {
            // The class argument must match the field's declared type, because bind casts to it.
            super("presenter", null, MyMusicPresenter.class);
        }

        @Override
        public void bind(MyMusicFragment target, MvpPresenter presenter) {
            target.presenter = (MyMusicPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(MyMusicFragment target) {
            return new MyMusicPresenter();
        }
    }

    @Override
    public List<PresenterField<? super MyMusicFragment>> getPresenterFields() {
        List<PresenterField<? super MyMusicFragment>> create = new ArrayList<>(1);
        create.add(new PresenterBinder());
        return create;
    }
}
