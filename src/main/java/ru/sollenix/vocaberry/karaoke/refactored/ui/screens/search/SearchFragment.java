/*
 * Search screen fragment: it shows performers and songs in one list and toggles between a title
 * bar and a search field. Typed queries, list clicks and button taps are forwarded to
 * SearchPresenter. The presenter is created in providePresenter with the parent fragment's router,
 * and it drives the fragment back through the SearchView methods, which update the adapter, the
 * search-mode widgets, the pro button and dialogs. The injected keyboard manager serves both the
 * focus listener and song clicks. Query text reaches the presenter only through the filtered,
 * debounced Rx pipeline built in setupSearchView.
 */
package ru.sollenix.vocaberry.karaoke.refactored.ui.screens.search;

import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.billingclient.api.SkuDetails;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.turingtechnologies.materialscrollbar.AlphabetIndicator;
import com.turingtechnologies.materialscrollbar.TouchScrollBar;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import moxy.presenter.InjectPresenter;
import moxy.presenter.ProvidePresenter;

import ru.sollenix.vocaberry.billing.OnPurchaseListener;
import ru.sollenix.vocaberry.karaoke.R;
import ru.sollenix.vocaberry.karaoke.refactored.base.BaseFragment;
import ru.sollenix.vocaberry.karaoke.refactored.model.adapter.PerformerOrSongItem;
import ru.sollenix.vocaberry.karaoke.refactored.presentation.search.SearchPresenter;
import ru.sollenix.vocaberry.karaoke.refactored.ui.adapters.PerformersAndSongAdapter;
import ru.sollenix.vocaberry.karaoke.refactored.ui.adapters.performers.PerformersAdapterListener;
import ru.sollenix.vocaberry.karaoke.refactored.ui.adapters.songs.SongsAdapterListener;
import ru.sollenix.vocaberry.karaoke.refactored.utils.MessageUtils;
import ru.sollenix.vocaberry.karaoke.refactored.utils.navigation.BackButtonListener;
import ru.sollenix.vocaberry.karaoke.refactored.utils.navigation.RouterProvider;
import ru.sollenix.vocaberry.karaoke.refactored.views.KaraokeSubscriptionsDialog;
import ru.sollenix.vocaberry.view.game.dialog.WaitingDialog;

public class SearchFragment extends BaseFragment implements SearchView, BackButtonListener, PerformersAdapterListener, SongsAdapterListener {

    // VIEWS
    @BindView(R.id.searchRecyclerView)
    RecyclerView searchRecyclerView;
    @BindView(R.id.etSearch)
    AppCompatEditText etSearch;
    @BindView(R.id.btnSearch)
    LinearLayoutCompat btnSearch;
    @BindView(R.id.ivSearchButton)
    AppCompatImageView ivSearchButton;
    @BindView(R.id.searchScrollBar)
    TouchScrollBar searchScrollBar;
    @BindView(R.id.title)
    AppCompatTextView title;
    @BindView(R.id.titleContainer)
    LinearLayoutCompat titleContainer;
    @BindView(R.id.btnPro)
    AppCompatImageView btnPro;

    // DEPENDENCIES
    @Inject
    InputMethodManager imm;

    // FIELDS
    private PerformersAndSongAdapter adapter = new PerformersAndSongAdapter(this,
            this);

    /**
     * Filled by SearchFragment$$PresentersBinder, which casts the Moxy-provided presenter into
     * this field, so it must stay accessible from this package.
     */
    @InjectPresenter
    SearchPresenter presenter;

    /**
     * Always attaches an empty argument bundle; nothing is read from it here.
     */
    public static SearchFragment newInstance() {

        Bundle bundle = new Bundle();

        SearchFragment fragment = new SearchFragment();

        fragment.setArguments(bundle);

        return fragment;

    }

    /**
     * Requires the parent fragment to implement RouterProvider. Any other parent fails the cast,
     * and with no parent the getRouter call is made on null.
     */
    @ProvidePresenter
    SearchPresenter providePresenter() {
        return new SearchPresenter(((RouterProvider) getParentFragment()).getRouter());
    }

    @Override
    protected void onInject() {
        super.onInject();
        // The component call fills imm, which onSongClicked and the focus listener rely on being
        // set.
        getAppComponent().inject(this);
    }

    @Override
    protected int provideLayoutResId() {
        return R.layout.fragment_search;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        searchRecyclerView.setLayoutManager(manager);
        searchRecyclerView.setAdapter(adapter);
        searchScrollBar.setIndicator(new AlphabetIndicator(getContext()), true);

        setupSearchView(view);
    }


    private void setupSearchView(View view) {

        // Posting to etSearch defers the keyboard show or hide until the focus change has
        // finished. The branch taken uses the hasFocus value captured when the change happened.
        etSearch.setOnFocusChangeListener((v, hasFocus) -> {
            if (etSearch != null){
                etSearch.post(() -> {
                    if (hasFocus) {
                        imm.showSoftInput(etSearch, InputMethodManager.SHOW_FORCED);
                    } else {
                        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    }
                });
            }
        });

        // Only texts of two or more characters pass the filter, and debounce emits a value only
        // after 400 ms without a newer one. For example, typing "b", "be", "bea" quickly sends
        // just "bea", while "b" alone never reaches the presenter. The subscription goes to
        // disposeOnDestroy, and its error callback does nothing.
        disposeOnDestroy(RxTextView.textChanges(etSearch)
                // select strings that are longer than 1 character
                .filter(searchSequence -> searchSequence.length() >= 2)
                // wait until typing pauses
                .debounce(400, TimeUnit.MILLISECONDS)
                .subscribe(
                        searchSequence -> {
                            presenter.onSearchChanged(searchSequence);
                        },
                        e -> {

                        }
                )
        );
    }

    @Override
    public boolean onBackPressed() {
        // Returns true on every call, reporting the back press as handled here and leaving what
        // happens next to the presenter.
        presenter.onBackPressed();
        return true;
    }

    @Override
    public void setSearchModeEnabled(boolean isEnabled) {
        if (isEnabled) {
            titleContainer.setVisibility(View.GONE);
            etSearch.setVisibility(View.VISIBLE);
            ivSearchButton.setImageResource(R.drawable.ic_close);
            etSearch.requestFocus();
        } else {
            titleContainer.setVisibility(View.VISIBLE);
            etSearch.setVisibility(View.GONE);
            // Clearing the text emits an empty sequence, which the length filter drops, so leaving
            // search mode sends no search query.
            etSearch.setText("");
            ivSearchButton.setImageResource(R.drawable.ic_search);
        }
    }

    @Override
    public void setPerformersAndSongsItems(List<PerformerOrSongItem> items, boolean isSearchMode) {
        adapter.updateItems(items, isSearchMode);
    }

    @Override
    public void showWaitingDialog() {
        // The dialog gets a listener whose success and error callbacks both do nothing, so this
        // fragment reacts to neither outcome.
        WaitingDialog waitingDialog = new WaitingDialog(requireContext(),
                new OnPurchaseListener() {
                    @Override
                    public void onSuccessPurchase() {
                    }

                    @Override
                    public void onError(Exception e) {
                    }
                });
        waitingDialog.show();
    }

    @OnClick({R.id.btnSearch, R.id.btnPro})
    public void onViewClicked(View view) {
        // Both ids are bound by the OnClick annotation; any other view id falls through the switch
        // without effect.
        switch (view.getId()) {
            case R.id.btnSearch:
                presenter.onBtnSearchClicked();
                break;
            case R.id.btnPro:
                presenter.onButtonProClicked();
                break;
        }
    }


    @Override
    public void onPerformerClicked(String performerGuid) {
        presenter.onPerformerClicked(performerGuid);
    }

    @Override
    public void onSongClicked(String songGuid) {
        // Hides the keyboard with the fragment root view's token before handing the song to the
        // presenter. The guard skips this step when the search field is not bound.
        if(etSearch != null){
            imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
        }

        presenter.onSongClicked(songGuid);
    }

    @Override
    public void onFavoriteButtonClicked(String guid) {
        presenter.onFavoriteButtonClicked(guid);
    }

    @Override
    public void onSongLongClickListener(String songGuid) {
        // A long press does not go to the presenter; the song guid is passed straight to
        // MessageUtils along with the context.
        MessageUtils.showCopyDeepLinkMessage(getContext(), songGuid);
    }


    @Override
    public void showSubscriptionDialog(SkuDetails skuDetails) {
        new KaraokeSubscriptionsDialog(getActivity(), skuDetails, "search").show();
    }

    @Override
    public void setProButtonVisible(boolean isVisible) {
        if (isVisible) {
            btnPro.setVisibility(View.VISIBLE);
        } else {
            btnPro.setVisibility(View.GONE);
        }
    }
}
