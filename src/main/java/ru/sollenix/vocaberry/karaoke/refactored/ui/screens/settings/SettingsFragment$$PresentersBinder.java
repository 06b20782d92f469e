/*
 * Lets Moxy manage the settings fragment's presenter field. getPresenterFields reports one field
 * entry. That entry obtains its presenter from the fragment's providePresenter and writes it back
 * into the fragment's presenter field through bind.
 */
package ru.sollenix.vocaberry.karaoke.refactored.ui.screens.settings;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.presenter.PresenterField;

import ru.sollenix.vocaberry.karaoke.refactored.presentation.settings.SettingsPresenter;

public class SettingsFragment$$PresentersBinder extends moxy.PresenterBinder<SettingsFragment> {
    @Override
    public List<PresenterField<? super SettingsFragment>> getPresenterFields() {
        // Capacity 1 matches the single presenter field the fragment declares.
        List<PresenterField<? super SettingsFragment>> list = new ArrayList<>(1);
        list.add(new PresenterBinder());
        return list;
    }

    public class PresenterBinder extends PresenterField<SettingsFragment> {
        public PresenterBinder() {
            super("presenter", null, SettingsPresenter.class);
        }

        @Override
        public void bind(SettingsFragment target, MvpPresenter presenter) {
            // The cast holds because providePresenter below always returns a SettingsPresenter.
            target.presenter = (SettingsPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(SettingsFragment delegated) {
            return delegated.providePresenter();
        }
    }
}
