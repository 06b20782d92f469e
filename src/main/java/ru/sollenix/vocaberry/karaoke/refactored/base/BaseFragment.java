/*
 * Base for the app's Moxy fragments: onCreate injects through the app's static component, and
 * onCreateView inflates the subclass's layout and binds its views. View teardown and fragment
 * teardown run separately. Subscriptions given to disposeOnDestroy live until the fragment itself
 * is destroyed, not just until its view is.
 */
package ru.sollenix.vocaberry.karaoke.refactored.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import moxy.MvpAppCompatFragment;

import ru.sollenix.vocaberry.karaoke.refactored.App;
import ru.sollenix.vocaberry.karaoke.refactored.di.component.AppComponent;

/**
 * Fragment counterpart of BaseActivity: injection before the presenters are made, the layout from
 * provideLayoutResId bound with ButterKnife, disposables cleared with the view.
 */
public abstract class BaseFragment extends MvpAppCompatFragment implements BaseView {

    /**
     * Cleared in onDestroy. clear disposes the current entries and leaves the container usable.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    private Unbinder unbinder;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        onInject();
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(provideLayoutResId(), container, false);
        // The unbinder is kept so onDestroyView can release the bindings. The fragment may get a
        // new view later, and that view is bound again here.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    protected abstract @LayoutRes int provideLayoutResId();

    protected void onInject() {
        getAppComponent().inject(this);
    }

    protected AppComponent getAppComponent() {
        return App.getAppComponent();
    }

    protected void disposeOnDestroy(Disposable disposable) {
        compositeDisposable.add(disposable);
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Does nothing here; a fragment that shows a pro button overrides it.
     */
    @Override
    public void setProButtonVisible(boolean isVisible) {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Null when no view was created or when onDestroyView has already run.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        compositeDisposable.clear();
    }
}
