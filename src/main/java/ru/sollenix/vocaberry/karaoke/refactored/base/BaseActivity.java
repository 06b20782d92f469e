/*
 * Base activity that localises its context, injects dependencies, inflates its layout, creates a
 * permission helper, and tracks Rx subscriptions until it is destroyed. The RxPermissions object
 * made in onCreate is published through the injected holder and withdrawn in onDestroy. The holder
 * therefore points at this activity's helper only between those two calls.
 */
package ru.sollenix.vocaberry.karaoke.refactored.base;

import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

import moxy.MvpAppCompatActivity;

import ru.sollenix.vocaberry.karaoke.refactored.App;
import ru.sollenix.vocaberry.karaoke.refactored.di.component.AppComponent;
import ru.sollenix.vocaberry.karaoke.refactored.permissions.RxPermissionsHolder;
import ru.sollenix.vocaberry.view.settings.LocaleManager;

public abstract class BaseActivity extends MvpAppCompatActivity implements BaseView {

    @Inject RxPermissionsHolder rxPermissionsHolder;

    private RxPermissions rxPermissions;
    private CompositeDisposable compositeDisposable = new CompositeDisposable();


    @Override
    protected void attachBaseContext(Context newBase) {
        // The saved language is applied before super.attachBaseContext so that every resource this
        // activity loads resolves in that locale.
        String languageToLoad = LocaleManager.getCurrentLanguage(newBase);
        Context updatedContext = LocaleManager.updateResources(newBase, languageToLoad);
        super.attachBaseContext(updatedContext);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Injection comes first: Moxy makes the presenters in super.onCreate, and a @ProvidePresenter
        // may hand them injected fields (MainActivity's router). Binding must follow setContentView
        // so that the views exist.
        inject();
        super.onCreate(savedInstanceState);
        setContentView(provideLayoutRes());
        rxPermissions = new RxPermissions(this);
        rxPermissionsHolder.setRxPermissions(rxPermissions);
        ButterKnife.bind(this);
    }


    /**
     * Subclasses supply the layout id that onCreate passes to setContentView.
     */
    protected abstract @LayoutRes int provideLayoutRes();

    /**
     * This must set rxPermissionsHolder, because onCreate uses it right after super.onCreate, and
     * any override has to keep that true.
     */
    protected void inject() {
        getAppComponent().inject(this);
    }

    protected AppComponent getAppComponent() {
        return App.getAppComponent();
    }

    /**
     * Subscriptions added here are disposed in onDestroy.
     */
    protected void disposeOnDestroy(Disposable disposable){
        this.compositeDisposable.add(disposable);
    };


    @Override
    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Does nothing unless a subclass overrides it.
     */
    @Override
    public void setProButtonVisible(boolean isVisible) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // clear disposes every tracked subscription but leaves the container usable. The holder is
        // then emptied so it no longer references this destroyed activity's permission helper.
        compositeDisposable.clear();
        rxPermissionsHolder.setRxPermissions(null);
    }
}
