/*
 * Shows the best-of screen: a horizontal strip of poster categories, a horizontal strip of
 * performers and a two-column grid of other categories, each filled by the presenter through the
 * BestView update methods. ButterKnife binds the views, languageUtils is injected through the app
 * component, and Moxy makes the presenter through providePresenter. When the view is created, the
 * saved languages are pushed to the voting repository, then the three lists get their layout
 * managers, adapters and spacing. Clicks from adapters, buttons and the back key go to the
 * presenter, which decides navigation.
 */
package ru.sollenix.vocaberry.karaoke.refactored.ui.screens.best;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import moxy.presenter.InjectPresenter;
import moxy.presenter.ProvidePresenter;

import ru.sollenix.vocaberry.billing.OnPurchaseListener;
import ru.sollenix.vocaberry.karaoke.R;
import ru.sollenix.vocaberry.karaoke.refactored.base.BaseFragment;
import ru.sollenix.vocaberry.karaoke.refactored.model.adapter.CategoryItem;
import ru.sollenix.vocaberry.karaoke.refactored.model.adapter.PerformerItem;
import ru.sollenix.vocaberry.karaoke.refactored.presentation.best.BestPresenter;
import ru.sollenix.vocaberry.karaoke.refactored.ui.adapters.CategoryPostersItemDecoration;
import ru.sollenix.vocaberry.karaoke.refactored.ui.adapters.GridItemDecoration;
import ru.sollenix.vocaberry.karaoke.refactored.ui.adapters.PerformersItemDecoration;
import ru.sollenix.vocaberry.karaoke.refactored.ui.adapters.categories.CategoriesAdapterListener;
import ru.sollenix.vocaberry.karaoke.refactored.ui.adapters.categories.OtherCategoriesAdapter;
import ru.sollenix.vocaberry.karaoke.refactored.ui.adapters.categories.PosterCategoriesAdapter;
import ru.sollenix.vocaberry.karaoke.refactored.ui.adapters.performers.PerformersAdapter;
import ru.sollenix.vocaberry.karaoke.refactored.ui.adapters.performers.PerformersAdapterListener;
import ru.sollenix.vocaberry.karaoke.refactored.utils.language.LanguageUtils;
import ru.sollenix.vocaberry.karaoke.refactored.utils.navigation.BackButtonListener;
import ru.sollenix.vocaberry.karaoke.refactored.utils.navigation.RouterProvider;
import ru.sollenix.vocaberry.view.game.dialog.WaitingDialog;
import ru.sollenix.vocaberry.view.voting.repository.VotingForSongRepository;

public class BestFragment extends BaseFragment implements BestView, BackButtonListener, CategoriesAdapterListener, PerformersAdapterListener {

    @BindView(R.id.navigationButtonBack)
    LinearLayoutCompat navigationButtonBack;
    @BindView(R.id.toolbarLabel)
    AppCompatTextView toolbarLabel;

    @Inject
    LanguageUtils languageUtils;

    @BindView(R.id.selections_recycler_view)
    RecyclerView categoriesRecyclerView;
    /**
     * Layout managers are created anew in each onViewCreated rather than here, so every new view
     * gets fresh managers.
     */
    private LinearLayoutManager categoriesRecyclerLayoutManager;
    /**
     * Adapters and decorations are made with the fragment, not the view, so item data pushed
     * earlier stays in them when the view is rebuilt; the fragment itself is their click listener.
     */
    private PosterCategoriesAdapter posterCategoriesAdapter = new PosterCategoriesAdapter(this);

    @BindView(R.id.performersRecyclerView)
    RecyclerView performersRecyclerView;
    private LinearLayoutManager performersRecyclerLayoutManager;
    private PerformersAdapter performersAdapter = new PerformersAdapter(this);

    @BindView(R.id.otherCategoriesRecyclerView)
    RecyclerView otherCategoriesRecyclerView;
    private GridLayoutManager otherCategoriesRecyclerLayoutManager;
    private OtherCategoriesAdapter otherCategoriesAdapter = new OtherCategoriesAdapter(this);

    private CategoryPostersItemDecoration categoryPostersItemDecoration = new CategoryPostersItemDecoration();
    private GridItemDecoration gridItemDecoration = new GridItemDecoration();
    private PerformersItemDecoration performersItemDecoration = new PerformersItemDecoration();

    @BindView(R.id.btnPro)
    AppCompatImageView btnPro;


    @InjectPresenter
    BestPresenter presenter;

    /**
     * Attaches an empty arguments Bundle; nothing is put into it.
     */
    public static BestFragment newInstance() {
        Bundle args = new Bundle();
        BestFragment fragment = new BestFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Moxy calls this to build the presenter. The parent fragment must implement RouterProvider: a
     * different parent throws ClassCastException, and no parent yields null, whose getRouter call
     * throws NullPointerException.
     */
    @ProvidePresenter
    BestPresenter providePresenter() {
        return new BestPresenter(((RouterProvider) getParentFragment()).getRouter());
    }

    @Override
    protected int provideLayoutResId() {
        return R.layout.fragment_top_new;
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Both strips scroll horizontally in normal order; the third list is a grid with two
        // columns.
        categoriesRecyclerLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        performersRecyclerLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        otherCategoriesRecyclerLayoutManager = new GridLayoutManager(getContext(), 2);

        // Needs languageUtils, which is set by onInject; injection must have run before this point
        // or the call throws NullPointerException.
        provideLanguageToVotingRepo();

        // Uses the bound view fields, so the ButterKnife binding must already exist when this
        // runs.
        initViews();
    }

    @Override
    protected void onInject() {
        super.onInject();
        getAppComponent().inject(this);
    }

    /**
     * Both buttons share one handler and are told apart by view id; any other id is ignored.
     */
    @OnClick({R.id.btnPro, R.id.btnAllPerformers})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnAllPerformers:
                presenter.onButtonAllPerformersClicked();
                break;
            case R.id.btnPro:
                presenter.onButtonProClicked();
                break;
            default:
                break;
        }
    }

    private void initViews() {
        setupToolbar();

        categoriesRecyclerView.setLayoutManager(categoriesRecyclerLayoutManager);
        categoriesRecyclerView.setAdapter(posterCategoriesAdapter);
        // A decoration is added to each new RecyclerView when the view is made; the same
        // decoration objects are reused across views.
        categoriesRecyclerView.addItemDecoration(categoryPostersItemDecoration);

        performersRecyclerView.setLayoutManager(performersRecyclerLayoutManager);
        performersRecyclerView.setAdapter(performersAdapter);
        performersRecyclerView.addItemDecoration(performersItemDecoration);

        otherCategoriesRecyclerView.setLayoutManager(otherCategoriesRecyclerLayoutManager);
        otherCategoriesRecyclerView.setAdapter(otherCategoriesAdapter);
        otherCategoriesRecyclerView.addItemDecoration(gridItemDecoration);
    }

    private void setupToolbar() {
        toolbarLabel.setText(R.string.the_best);
        // GONE hides the toolbar back button and removes its space from the layout.
        navigationButtonBack.setVisibility(View.GONE);
    }

    @Override
    public boolean onBackPressed() {
        // Returns true so the back press counts as handled here; the presenter decides what
        // happens next.
        presenter.onBackPressed();
        return true;
    }

    /**
     * Adapter callbacks are passed straight to the presenter with their arguments unchanged.
     */
    @Override
    public void onCategoryClicked(Long id, String categoryName) {
        presenter.onCategoryClicked(id, categoryName);
    }

    @Override
    public void updatePosterCategories(List<CategoryItem> categoryItems) {
        posterCategoriesAdapter.updateCategories(categoryItems);
    }

    @Override
    public void updateOtherCategories(List<CategoryItem> categoryItems) {
        otherCategoriesAdapter.updateCategories(categoryItems);
    }

    @Override
    public void updateArtists(List<PerformerItem> performerItems) {
        performersAdapter.updatePerformers(performerItems);
    }

    @Override
    public void showWaitingDialog() {
        // requireContext throws IllegalStateException if the fragment is not attached.
        WaitingDialog waitingDialog = new WaitingDialog(requireContext(), new OnPurchaseListener() {
            @Override
            public void onError(Exception ex) {
            }

            @Override
            public void onSuccessPurchase() {

            }
        });

        waitingDialog.show();
    }

    /**
     * Copies the saved languages into a new list and passes them to the shared voting repository
     * singleton; an empty list leaves the repository's current languages unchanged.
     */
    public void provideLanguageToVotingRepo() {
        List<String> languages = new ArrayList<>();
        languages.addAll(languageUtils.getSavedLanguages());

        if (!languages.isEmpty())
            VotingForSongRepository.getInstance().setLanguages(languages);
    }

    @Override
    public void onPerformerClicked(String guid) {
        presenter.onPerformerClicked(guid);
    }

    @Override
    public void setProButtonVisible(boolean isVisible) {
        // GONE rather than INVISIBLE, so a hidden Pro button takes no layout space.
        if (isVisible)
            btnPro.setVisibility(View.VISIBLE);
        else
            btnPro.setVisibility(View.GONE);
    }
}
