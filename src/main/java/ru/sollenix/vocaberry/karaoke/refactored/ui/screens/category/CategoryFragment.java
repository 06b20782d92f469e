/*
 * Shows one category screen: a horizontal strip of category names, a vertical song list, a song
 * count label and a pro button. Clicks, back presses and adapter callbacks go to
 * CategoryPresenter, which answers through the CategoryView methods here, so those answers can
 * also arrive through the view state after the fragment is re-created. The presenter is built from
 * the parent fragment's router and the category id that newInstance stores in the arguments. The
 * fragment must therefore be created through newInstance and hosted inside a RouterProvider.
 * onViewCreated creates the layout managers before initViews attaches them together with the
 * adapters.
 */
package ru.sollenix.vocaberry.karaoke.refactored.ui.screens.category;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.billingclient.api.SkuDetails;

import java.util.List;

import javax.inject.Inject;

import moxy.presenter.InjectPresenter;
import moxy.presenter.ProvidePresenter;

import ru.sollenix.vocaberry.billing.OnPurchaseListener;
import ru.sollenix.vocaberry.karaoke.R;
import ru.sollenix.vocaberry.karaoke.refactored.base.BaseFragment;
import ru.sollenix.vocaberry.karaoke.refactored.helpers.VocaberryAdDialog;
import ru.sollenix.vocaberry.karaoke.refactored.model.adapter.CategoryNameItem;
import ru.sollenix.vocaberry.karaoke.refactored.model.adapter.SongItem;
import ru.sollenix.vocaberry.karaoke.refactored.presentation.category.CategoryPresenter;
import ru.sollenix.vocaberry.karaoke.refactored.ui.adapters.CategoryPostersItemDecoration;
import ru.sollenix.vocaberry.karaoke.refactored.ui.adapters.categories.CategoriesAdapterListener;
import ru.sollenix.vocaberry.karaoke.refactored.ui.adapters.categories.CategoryNamesAdapter;
import ru.sollenix.vocaberry.karaoke.refactored.ui.adapters.categories.WrapContentLinearLayoutManager;
import ru.sollenix.vocaberry.karaoke.refactored.ui.adapters.songs.SongsAdapter;
import ru.sollenix.vocaberry.karaoke.refactored.ui.adapters.songs.SongsAdapterListener;
import ru.sollenix.vocaberry.karaoke.refactored.utils.CategoryUtils;
import ru.sollenix.vocaberry.karaoke.refactored.utils.MessageUtils;
import ru.sollenix.vocaberry.karaoke.refactored.utils.SharedPrefs;
import ru.sollenix.vocaberry.karaoke.refactored.utils.navigation.BackButtonListener;
import ru.sollenix.vocaberry.karaoke.refactored.utils.navigation.RouterProvider;
import ru.sollenix.vocaberry.karaoke.refactored.views.KaraokeSubscriptionsDialog;
import ru.sollenix.vocaberry.view.game.dialog.WaitingDialog;

public class CategoryFragment extends BaseFragment implements CategoryView, BackButtonListener,
        CategoriesAdapterListener, SongsAdapterListener {

    /**
     * onInject fills this field and sharedPrefs from the app component; setCountOfSongs and
     * showVocaberryAdDialog read them, so they must not run before injection.
     */
    @Inject
    CategoryUtils categoryUtils;
    @Inject
    SharedPrefs sharedPrefs;

    @BindView(R.id.toolbarLabel)
    AppCompatTextView toolbarLabel;

    @BindView(R.id.categoryNamesRecyclerView)
    RecyclerView categoryNamesRecyclerView;

    @BindView(R.id.songsRecyclerView)
    RecyclerView songsRecyclerView;

    @BindView(R.id.tvCountOfSongs)
    AppCompatTextView tvCountOfSongs;

    @BindView(R.id.btnPro)
    AppCompatImageView btnPro;

    @InjectPresenter
    CategoryPresenter presenter;

    /**
     * Both adapters receive this fragment as their listener, so item taps come back through
     * onCategoryClicked, onSongClicked and the other listener methods below. They are created with
     * the fragment and survive view re-creation.
     */
    private CategoryNamesAdapter categoryNamesAdapter = new CategoryNamesAdapter(this);
    private SongsAdapter songsAdapter = new SongsAdapter(this);

    private LinearLayoutManager songsRecyclerLayoutManager;
    private CategoryPostersItemDecoration categoryPostersItemDecoration = new CategoryPostersItemDecoration();
    /**
     * Assigned again in every onViewCreated; setCurrentSelectedCategory scrolls through this
     * manager, so it only works once the view exists.
     */
    private WrapContentLinearLayoutManager categoryNamesRecyclerLayoutManager;

    /**
     * Argument key written by newInstance and read by providePresenter.
     */
    private static final String CATEGORY_ID = "CATEGORY_ID";

    @ProvidePresenter
    CategoryPresenter providePresenter() {
        // Throws ClassCastException if the parent fragment is not a RouterProvider, and
        // NullPointerException if there is no parent or no arguments; a missing key yields 0 from
        // getLong.
        return new CategoryPresenter(((RouterProvider) getParentFragment()).getRouter(), getArguments().getLong(CATEGORY_ID));
    }

    public static CategoryFragment newInstance(Long categoryId) {
        Bundle args = new Bundle();
        // putLong takes a primitive, so a null categoryId fails here with a NullPointerException
        // while unboxing.
        args.putLong(CATEGORY_ID, categoryId);
        CategoryFragment fragment = new CategoryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        toolbarLabel.setText(R.string.categories);

        // Horizontal and not reversed, so position 0 is the leftmost category name.
        categoryNamesRecyclerLayoutManager = new WrapContentLinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        songsRecyclerLayoutManager = new LinearLayoutManager(getContext());

        initViews();
    }

    private void initViews() {
        categoryNamesRecyclerView.setLayoutManager(categoryNamesRecyclerLayoutManager);
        categoryNamesRecyclerView.setAdapter(categoryNamesAdapter);
        // The decoration object lives with the fragment; a new view gets it added once in each
        // initViews.
        categoryNamesRecyclerView.addItemDecoration(categoryPostersItemDecoration);

        songsRecyclerView.setLayoutManager(songsRecyclerLayoutManager);
        songsRecyclerView.setAdapter(songsAdapter);
    }

    @Override
    protected int provideLayoutResId() {
        return R.layout.fragment_category;
    }

    @Override
    public boolean onBackPressed() {
        presenter.onBackPressed();
        // Returning true marks the back press as handled here; the presenter decides where
        // navigation goes.
        return true;
    }

    @OnClick({R.id.navigationButtonBack, R.id.btnPro})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.navigationButtonBack:
                presenter.onBackPressed();
                return;
            case R.id.btnPro:
                presenter.onButtonProClicked();
        }
    }

    @Override
    public void onCategoryClicked(Long categoryId, String categoryName) {
        // The category name is dropped; only the id reaches the presenter.
        presenter.onCategoryClicked(categoryId);
    }

    @Override
    public void setCategories(List<CategoryNameItem> categoryNameItems) {
        categoryNamesAdapter.updateCategoryNames(categoryNameItems);
    }

    @Override
    public void setCurrentSelectedCategory(Long categoryId) {
        // The work is posted to the view's queue, so it runs after work already waiting there. The
        // context check skips it if the fragment has lost its host in the meantime.
        categoryNamesRecyclerView.post(() -> {
            Context context = getContext();
            if (context == null) {
                return;
            }

            RecyclerView.SmoothScroller smoothScroller =
                    new LinearSmoothScroller(getContext()) {
                        @Override
                        protected int getHorizontalSnapPreference() {
                            // SNAP_TO_ANY scrolls only as far as needed to bring the target into
                            // view, without pinning it to the left or right edge.
                            return LinearSmoothScroller.SNAP_TO_ANY;
                        }
                    };

            // The adapter marks the id as selected and returns its position, or -1 when the id is
            // not in its list. For example, an id found at position 4 makes the scroller target 4,
            // while an unknown id leaves the strip where it is.
            int selectedItemPosition = categoryNamesAdapter.setCurrentSelectedItemId(categoryId);

            if (selectedItemPosition == -1) {
                return;
            }

            smoothScroller.setTargetPosition(selectedItemPosition);
            categoryNamesRecyclerLayoutManager.startSmoothScroll(smoothScroller);
        });
    }

    @Override
    public void setCountOfSongs(int countOfSongs) {
        // categoryUtils turns the raw count into the label text.
        tvCountOfSongs.setText(categoryUtils.getSongsNumber(countOfSongs));
    }

    @Override
    public void setSongs(List<SongItem> songItems) {
        songsAdapter.updateFavoriteSongs(songItems);
    }

    @Override
    public void showWaitingDialog() {
        // Both purchase callbacks are empty, so nothing from this dialog is reported back to the
        // presenter.
        new WaitingDialog(requireContext(), new OnPurchaseListener() {
            @Override
            public void onSuccessPurchase() {
            }

            @Override
            public void onError(Exception e) {
            }
        }).show();
    }

    @Override
    public void showVocaberryAdDialog() {
        VocaberryAdDialog vocaberryAdDialog = new VocaberryAdDialog(sharedPrefs);
        // The dialog is shown through getFragmentManager and tagged with its own getTag value.
        vocaberryAdDialog.show(getFragmentManager(), vocaberryAdDialog.getTag());
    }

    @Override
    protected void onInject() {
        super.onInject();
        // The base onInject runs first, then the app component writes the @Inject fields.
        getAppComponent().inject(this);
    }

    @Override
    public void onSongClicked(String songGuid) {
        presenter.onSongClicked(songGuid);
    }

    @Override
    public void onFavoriteButtonClicked(String songGuid) {
        presenter.onSongFavoriteButtonClicked(songGuid);
    }

    @Override
    public void onSongLongClickListener(String songGuid) {
        // A long press goes straight to MessageUtils with the song's guid instead of through the
        // presenter.
        MessageUtils.showCopyDeepLinkMessage(getContext(), songGuid);
    }

    @Override
    public void showSubscriptionDialog(SkuDetails skuDetails) {
        // The literal "category" is passed along with the SKU details and the activity.
        KaraokeSubscriptionsDialog karaokeSubscriptionsDialog = new KaraokeSubscriptionsDialog(
                getActivity(), skuDetails, "category"
        );
        karaokeSubscriptionsDialog.show();
    }

    @Override
    public void setProButtonVisible(boolean isVisible) {
        // Only hiding the button also calls notifyDataSetChanged, which rebinds every song row;
        // showing it changes visibility alone.
        if (isVisible) {
            btnPro.setVisibility(View.VISIBLE);
        } else {
            btnPro.setVisibility(View.GONE);

            songsAdapter.notifyDataSetChanged();
        }
    }
}
