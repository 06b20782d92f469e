/*
 * Base Moxy presenter that gives subclasses an injection hook, run during construction, and a
 * container of subscriptions that is cleared when the presenter is destroyed.
 */
package ru.sollenix.vocaberry.karaoke.refactored.base;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import moxy.MvpPresenter;

import ru.sollenix.vocaberry.karaoke.refactored.App;
import ru.sollenix.vocaberry.karaoke.refactored.di.component.AppComponent;

public abstract class BasePresenter<View extends BaseView> extends MvpPresenter<View> {

    private CompositeDisposable compositeDisposable;

    public BasePresenter() {
        // onInject runs before the container exists, so calling disposeOnDestroy from an override
        // would throw a NullPointerException.
        this.onInject();
        this.compositeDisposable = new CompositeDisposable();
    }

    protected void onInject() {

    };

    protected void disposeOnDestroy(Disposable disposable){
        this.compositeDisposable.add(disposable);
    };

    @Override
    public void onDestroy() {
        this.compositeDisposable.clear();
    }
    protected AppComponent getAppComponent() {
        return App.getAppComponent();
    }
}
