/*
 * Shows one performer's photo, name, song count and song list. The presenter pushes data in
 * through the PerformerView methods, and the fragment passes back presses, the back button and
 * song clicks to it. The presenter is built from the parent's router and the performer guid stored
 * in the arguments, so the fragment must be created through newInstance inside a parent that
 * implements RouterProvider. Long presses and the subscription dialog are handled locally.
 */
package ru.sollenix.vocaberry.karaoke.refactored.ui.screens.performer;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.billingclient.api.SkuDetails;
import com.bumptech.glide.load.resource.bitmap.CenterInside;

import java.util.List;

import javax.inject.Inject;

import moxy.presenter.InjectPresenter;
import moxy.presenter.ProvidePresenter;

import ru.sollenix.vocaberry.karaoke.R;
import ru.sollenix.vocaberry.karaoke.refactored.base.BaseFragment;
import ru.sollenix.vocaberry.karaoke.refactored.model.adapter.PerformerSongItem;
import ru.sollenix.vocaberry.karaoke.refactored.presentation.performer.PerformerPresenter;
import ru.sollenix.vocaberry.karaoke.refactored.ui.adapters.songs.PerformerSongsAdapter;
import ru.sollenix.vocaberry.karaoke.refactored.ui.adapters.songs.SongsAdapterListener;
import ru.sollenix.vocaberry.karaoke.refactored.utils.CategoryUtils;
import ru.sollenix.vocaberry.karaoke.refactored.utils.GlideApp;
import ru.sollenix.vocaberry.karaoke.refactored.utils.MessageUtils;
import ru.sollenix.vocaberry.karaoke.refactored.utils.navigation.BackButtonListener;
import ru.sollenix.vocaberry.karaoke.refactored.utils.navigation.RouterProvider;
import ru.sollenix.vocaberry.karaoke.refactored.views.KaraokeSubscriptionsDialog;

public class PerformerFragment extends BaseFragment implements PerformerView, BackButtonListener, SongsAdapterListener {

    /**
     * Argument key written by newInstance and read by providePresenter.
     */
    private static final String PERFORMER_GUID = "PERFORMER_GUID";

    @Inject
    CategoryUtils categoryUtils;

    @BindView(R.id.performerPhoto)
    AppCompatImageView performerPhoto;

    @BindView(R.id.tvTitle)
    AppCompatTextView tvTitle;

    @BindView(R.id.tvCountOfSongs)
    AppCompatTextView tvCountOfSongs;

    @BindView(R.id.performerSongsRecyclerView)
    RecyclerView performerSongsRecyclerView;

    @InjectPresenter
    PerformerPresenter presenter;

    /**
     * Created with the fragment rather than the view, so the same adapter is reattached whenever
     * the view is recreated; it reports clicks back here as SongsAdapterListener.
     */
    private PerformerSongsAdapter adapter = new PerformerSongsAdapter(this);

    /**
     * The guid is stored in the arguments, so it is still there when the fragment is recreated and
     * providePresenter reads it.
     */
    public static PerformerFragment newInstance(String performerGuid) {
        PerformerFragment fragment = new PerformerFragment();
        Bundle args = new Bundle();
        args.putString(PERFORMER_GUID, performerGuid);
        fragment.setArguments(args);
        return fragment;
    }

    @ProvidePresenter
    PerformerPresenter providePresenter() {
        // getArguments is non-null only for instances made by newInstance, and the parent fragment
        // must implement RouterProvider.
        return new PerformerPresenter(((RouterProvider) getParentFragment()).getRouter(), getArguments().getString(PERFORMER_GUID));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // A vertical linear layout with the shared adapter; song data arrives later through
        // updateSongs.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        performerSongsRecyclerView.setLayoutManager(layoutManager);
        performerSongsRecyclerView.setAdapter(adapter);
    }

    @Override
    protected void onInject() {
        // Injects categoryUtils after the base class has done its own injection.
        super.onInject();
        getAppComponent().inject(this);
    }

    @Override
    public boolean onBackPressed() {
        presenter.onBackPressed();
        // Navigation is left to the presenter, and returning true marks the back press as handled.
        return true;
    }

    @OnClick(R.id.navigationButtonBack)
    public void onButtonBackClicked() {
        presenter.onBackPressed();
    }

    @Override
    protected int provideLayoutResId() {
        return R.layout.fragment_performer;
    }

    @Override
    public void onSongClicked(String songGuid) {
        presenter.onSongClicked(songGuid);
    }

    @Override
    public void onFavoriteButtonClicked(String songGuid) {
        presenter.onFavoriteButtonClicked(songGuid);
    }

    @Override
    public void onSongLongClickListener(String songGuid) {
        // Long presses are handled locally with a message about the song's deep link and never
        // reach the presenter.
        MessageUtils.showCopyDeepLinkMessage(getContext(), songGuid);
    }

    @Override
    public void showSubscriptionDialog(SkuDetails skuDetails) {
        // Opened with the product details the presenter supplies.
        new KaraokeSubscriptionsDialog(getActivity(), skuDetails, "performer").show();
    }

    @Override
    public void setPerformerName(String name) {
        tvTitle.setText(name);
    }

    @Override
    public void updateSongs(List<PerformerSongItem> songs) {
        adapter.updateSongs(songs);
    }

    @Override
    public void setPerformerPhoto(String photoUrl) {
        // Shows a circular progress drawable while the image loads, then scales it to fit inside
        // the view without cropping.
        GlideApp.with(performerPhoto)
                .load(photoUrl)
                .placeholder(new CircularProgressDrawable(getContext()))
                .transform(new CenterInside())
                .into(performerPhoto);
    }

    @Override
    public void setCountOfSongs(int countOfSongs) {
        // The wording for the count comes from categoryUtils.
        tvCountOfSongs.setText(categoryUtils.getSongsNumber(countOfSongs));
    }

    /**
     * Left empty, so this screen ignores the pro-button visibility request.
     */
    @Override
    public void setProButtonVisible(boolean visible) {
    }
}
