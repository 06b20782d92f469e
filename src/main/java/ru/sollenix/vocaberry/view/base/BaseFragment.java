/*
 * Gives the voting screens a shared view setup and a BaseView implementation: subclasses only name
 * their layout, and they get toast messages and an empty pro button handler.
 */
package ru.sollenix.vocaberry.view.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * Base of the voting screens: inflates provideLayoutResId and shows messages as toasts.
 */
public abstract class BaseFragment extends Fragment implements BaseView {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(provideLayoutResId(), container, false);
    }

    protected abstract @LayoutRes int provideLayoutResId();

    @Override
    public void showMessage(String error) {
        Toast.makeText(getContext(), error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void setProButtonVisible(boolean visible) {
    }
}
