/*
 * Connects Moxy to MainActivity's presenter field. getPresenterFields returns one field
 * descriptor. Its providePresenter asks the activity's @ProvidePresenter method for a new
 * presenter, and its bind casts that presenter to MainPresenter and writes it into the activity's
 * package-visible presenter field.
 */
package ru.sollenix.vocaberry.karaoke.refactored.ui.screens.main;

import java.util.ArrayList;
import java.util.List;

import ru.sollenix.vocaberry.karaoke.refactored.presentation.main.MainPresenter;

/**
 * Binder for presenters in MainActivity
 */
public class MainActivity$$PresentersBinder extends moxy.PresenterBinder<MainActivity> {
	@Override
	public List<moxy.presenter.PresenterField<? super MainActivity>> getPresenterFields() {
		List<moxy.presenter.PresenterField<? super MainActivity>> list = new ArrayList<>(1);
		
		list.add(new PresenterBinder());
		
		return list;
	}
	
	/**
	 * Delegate for presenter's field presenter
	 */
	public class PresenterBinder extends moxy.presenter.PresenterField<MainActivity> {
		public PresenterBinder() {
			// Declares the tag "presenter" and the MainPresenter class, and passes no presenter
			// id.
			super("presenter", null, MainPresenter.class);
		}
		
		@Override
		public void bind(MainActivity target, moxy.MvpPresenter presenter) {
			target.presenter = (MainPresenter) presenter;
		}
		
		@Override
		public moxy.MvpPresenter<?> providePresenter(MainActivity delegated) {
			return delegated.providePresenter();
		}
	}
}
