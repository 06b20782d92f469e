/*
 * Shows a screen with order, upload and pro buttons. Order and upload clicks navigate directly
 * through the parent fragment's router. The pro button and back press are handed to the presenter,
 * which calls back into setProButtonVisible and showWaitingDialog. Both the router and the
 * presenter come from the parent fragment, so that parent must implement RouterProvider before
 * onViewCreated or presenter creation runs.
 */
package ru.sollenix.vocaberry.karaoke.refactored.ui.screens.favorite_empty;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.OnClick;

import moxy.presenter.InjectPresenter;
import moxy.presenter.ProvidePresenter;

import ru.sollenix.vocaberry.billing.OnPurchaseListener;
import ru.sollenix.vocaberry.karaoke.R;
import ru.sollenix.vocaberry.karaoke.refactored.base.BaseFragment;
import ru.sollenix.vocaberry.karaoke.refactored.presentation.favorite_empty.FavoriteEmptyPresenter;
import ru.sollenix.vocaberry.karaoke.refactored.screens.Screens;
import ru.sollenix.vocaberry.karaoke.refactored.utils.navigation.BackButtonListener;
import ru.sollenix.vocaberry.karaoke.refactored.utils.navigation.RouterProvider;
import ru.sollenix.vocaberry.view.game.dialog.WaitingDialog;
import ru.terrakok.cicerone.Router;

public class FavoriteEmptyFragment extends BaseFragment implements FavoriteEmptyView, BackButtonListener {

    /**
     * Set in onViewCreated, before the click listeners that use it are attached, so it is never
     * read while null.
     */
    private Router router;

    @InjectPresenter
    FavoriteEmptyPresenter presenter;

    public static FavoriteEmptyFragment newInstance() {
        // An empty bundle still leaves the fragment with non-null arguments.
        Bundle args = new Bundle();

        FavoriteEmptyFragment fragment = new FavoriteEmptyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @ProvidePresenter
    FavoriteEmptyPresenter providePresenter() {
        // If there is no parent fragment, the cast yields null and getRouter throws
        // NullPointerException. A parent that is not a RouterProvider fails the cast with
        // ClassCastException.
        return new FavoriteEmptyPresenter(((RouterProvider) getParentFragment()).getRouter());
    }

    @BindView(R.id.btnPro)
    AppCompatImageView btnPro;

    @BindView(R.id.btn_order)
    AppCompatButton btnOrder;
    @BindView(R.id.btn_upload)
    AppCompatButton btnUpload;

    @Override
    protected int provideLayoutResId() {
        return R.layout.fragment_favorite_empty;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {

        // This is the same router the presenter receives. It is read again here because order and
        // upload clicks navigate without going through the presenter.
        router = ((RouterProvider) getParentFragment()).getRouter();

        initFabMenuButtons();

        setFabMenuClickListeners();
    }

    private void initFabMenuButtons() {
        Drawable drawableOrder = AppCompatResources
                .getDrawable(getContext(), R.drawable.ic_order);
        Drawable drawableUpload = AppCompatResources
                .getDrawable(getContext(), R.drawable.ic_upload);

        // The four slots are left, top, right, bottom, so each icon sits on the right, sized to
        // its intrinsic bounds.
        btnOrder.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableOrder, null);
        btnUpload.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableUpload, null);
    }
    private void setFabMenuClickListeners() {
        btnOrder.setOnClickListener(view -> {
            // navigateTo puts the new screen on top of the current one, so pressing back from it
            // returns here.
            router.navigateTo(new Screens.OrderScreen());
        });
        btnUpload.setOnClickListener(view -> {
            router.navigateTo(new Screens.UploadScreen());
        });
    }

    @Override
    public boolean onBackPressed() {
        presenter.onBackPressed();
        // Returning true marks the back press as consumed, so the host does not handle it too;
        // what follows is up to the presenter.
        return true;
    }

    @OnClick(R.id.btnPro)
    public void onButtonProClicked() {
        presenter.onButtonProClicked();
    }

    @Override
    public void setProButtonVisible(boolean isVisible) {
        if (isVisible) {
            btnPro.setVisibility(View.VISIBLE);
        } else {
            // GONE rather than INVISIBLE, so the hidden button also gives up its layout space.
            btnPro.setVisibility(View.GONE);
        }
    }

    @Override
    public void showWaitingDialog() {
        // Both listener callbacks are empty, so success and error results from the dialog are not
        // acted on here.
        new WaitingDialog(requireContext(), new OnPurchaseListener() {
            @Override
            public void onSuccessPurchase() {

            }

            @Override
            public void onError(Exception e) {

            }
        }).show();
    }
}
