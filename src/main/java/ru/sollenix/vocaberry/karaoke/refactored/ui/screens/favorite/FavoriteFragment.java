/*
 * Runs the favorite-songs screen and gathers two lists into one MergingFavoriteData holder.
 * FavoritePresenter pushes SongItem entries through updateSongs. OrderSong entries come from
 * observing SongsViewModel's order list and arrive through showContent and hideContent. Song
 * clicks, favorite toggles, the Pro button and back go to the presenter. The order and upload
 * buttons, editing, downloading, deleting with undo, and opening GameActivity are handled here
 * with the view model and the parent's Router. The parent fragment must implement RouterProvider,
 * because both the presenter and this fragment take their router from it.
 */
package ru.sollenix.vocaberry.karaoke.refactored.ui.screens.favorite;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.billingclient.api.SkuDetails;
import com.google.android.material.snackbar.Snackbar;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import moxy.presenter.InjectPresenter;
import moxy.presenter.ProvidePresenter;

import ru.sollenix.vocaberry.billing.OnPurchaseListener;
import ru.sollenix.vocaberry.karaoke.R;
import ru.sollenix.vocaberry.karaoke.activity.game.GameActivity;
import ru.sollenix.vocaberry.karaoke.refactored.base.BaseFragment;
import ru.sollenix.vocaberry.karaoke.refactored.model.OrderSong;
import ru.sollenix.vocaberry.karaoke.refactored.model.adapter.SongItem;
import ru.sollenix.vocaberry.karaoke.refactored.presentation.favorite.FavoritePresenter;
import ru.sollenix.vocaberry.karaoke.refactored.screens.Screens;
import ru.sollenix.vocaberry.karaoke.refactored.ui.adapters.songs.SongsAdapter;
import ru.sollenix.vocaberry.karaoke.refactored.ui.adapters.songs.SongsAdapterListener;
import ru.sollenix.vocaberry.karaoke.refactored.ui.screens.my_music.MyMusicFragment;
import ru.sollenix.vocaberry.karaoke.refactored.ui.screens.my_music.ViewSongs;
import ru.sollenix.vocaberry.karaoke.refactored.utils.CategoryUtils;
import ru.sollenix.vocaberry.karaoke.refactored.utils.MessageUtils;
import ru.sollenix.vocaberry.karaoke.refactored.utils.fileManager.FileManagerCallback;
import ru.sollenix.vocaberry.karaoke.refactored.utils.navigation.BackButtonListener;
import ru.sollenix.vocaberry.karaoke.refactored.utils.navigation.RouterProvider;
import ru.sollenix.vocaberry.karaoke.refactored.views.KaraokeSubscriptionsDialog;
import ru.sollenix.vocaberry.karaoke.viewModels.SongsViewModel;
import ru.sollenix.vocaberry.view.game.dialog.WaitingDialog;
import ru.terrakok.cicerone.Router;

public class FavoriteFragment extends BaseFragment implements ViewSongs, FavoriteView, BackButtonListener,
        SongsAdapterListener {

    /**
     * Scoped to this fragment by ViewModelProviders.of(this) and set in onViewCreated. Download,
     * delete and restore calls need it, so they only work after the view is created.
     */
    private SongsViewModel songsViewModel;
    /**
     * Comes from the same RouterProvider the presenter uses. It drives the order, upload and edit
     * screens directly.
     */
    private Router router;
    /**
     * Assigned by the presenters binder, which writes the field directly, so it cannot be private.
     */
    @InjectPresenter
    FavoritePresenter presenter;

    @BindView(R.id.btnPro)
    AppCompatImageView btnPro;

    @BindView(R.id.tvCountOfSongs)
    AppCompatTextView tvCountOfSongs;

    @BindView(R.id.songsRecyclerView)
    RecyclerView songsRecyclerView;

    private SongsAdapter songsAdapter;

    /**
     * Built when the fragment object is constructed, before any view exists. It receives the
     * favorite SongItem list through updateSongs and the OrderSong list through showContent and
     * hideContent.
     */
    private MergingFavoriteData mergingFavoriteData = new MergingFavoriteData(this);

    @BindView(R.id.btn_order)
    AppCompatButton btnOrder;

    @BindView(R.id.btn_upload)
    AppCompatButton btnUpload;

    @BindView(R.id.empty_screen)
    LinearLayoutCompat emptyScreen;

    /**
     * Filled in onInject. setCountOfSongs dereferences it, so the count text can only be set after
     * injection.
     */
    @Inject
    CategoryUtils categoryUtils;

    @ProvidePresenter
    FavoritePresenter providePresenter() {
        // Casts the parent fragment to RouterProvider. If the fragment has no parent, the cast
        // yields null and getRouter throws a NullPointerException. A parent of another type throws
        // a ClassCastException.
        return new FavoritePresenter(((RouterProvider) getParentFragment()).getRouter());
    }

    @Override
    protected void onInject() {
        super.onInject();
        // Runs after the base class's own injection, and is what fills categoryUtils.
        getAppComponent().inject(this);
    }

    public Router getRouter() {
        return router;
    }

    @Override
    protected int provideLayoutResId() {
        return R.layout.fragment_favorite;
    }

    public static FavoriteFragment newInstance() {
        Bundle args = new Bundle();
        FavoriteFragment fragment = new FavoriteFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The RecyclerView gets its layout manager and adapter before any list data is observed or
        // pushed.
        setUpSongsAdapter();

        songsViewModel = ViewModelProviders.of(this).get(SongsViewModel.class);
        // Handles three cases. A null list asks the view model to load through getList. An empty
        // list, caught by size() <= 0, clears the order songs through hideContent. A non-empty
        // list is handed to showContent.
        songsViewModel.getListOrder().observe(getViewLifecycleOwner(), list -> {
            if (list == null) {
                songsViewModel.getList();
            } else if (list.size() <= 0) {
                hideContent();
            } else {
                showContent(list);
            }
        });

        // Starts the favorite part of the merged data as an empty list until the presenter
        // delivers songs.
        updateSongs(Collections.emptyList());

        router = ((RouterProvider) getParentFragment()).getRouter();

        initFabMenuButtons();
        setFabMenuClickListeners();
    }

    private void setUpSongsAdapter() {
        songsAdapter = new SongsAdapter(this, getContext(), this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        songsRecyclerView.setLayoutManager(layoutManager);
        songsRecyclerView.setAdapter(songsAdapter);
    }

    private void initFabMenuButtons() {
        Drawable drawableOrder = AppCompatResources.getDrawable(getContext(), R.drawable.ic_order);
        Drawable drawableUpload = AppCompatResources.getDrawable(getContext(), R.drawable.ic_upload);
        // The order icon and the upload icon go in the right-hand slot (left, top, right, bottom
        // order), sized to their own bounds.
        btnOrder.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableOrder, null);
        btnUpload.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableUpload, null);
    }

    private void setFabMenuClickListeners() {
        btnOrder.setOnClickListener(view -> {
            router.navigateTo(new Screens.OrderScreen());
        });
        btnUpload.setOnClickListener(view -> {
            router.navigateTo(new Screens.UploadScreen());
        });
    }

    @Override
    public boolean onBackPressed() {
        // Always reports the back press as consumed; what happens next is up to the presenter.
        presenter.onBackPressed();
        return true;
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
        // Long clicks are handled here rather than in the presenter, using only the song guid.
        MessageUtils.showCopyDeepLinkMessage(getContext(), songGuid);
    }

    @Override
    public void showSubscriptionDialog(SkuDetails skuDetails) {
        new KaraokeSubscriptionsDialog(getActivity(), skuDetails, "favorite").show();
    }

    @OnClick(R.id.btnPro)
    public void onBtnProClicked() {
        presenter.onButtonProClicked();
    }

    @Override
    public void updateSongs(List<SongItem> items) {
        mergingFavoriteData.updateFavoriteSongs(items);
    }

    @Override
    public void setCountOfSongs(final int countOfSongs) {
        // categoryUtils turns the raw number into the displayed count text.
        tvCountOfSongs.setText(categoryUtils.getSongsNumber(countOfSongs));
    }

    public void setItemsToAdapter(List<SongItem> list) {
        songsAdapter.updateSongItems(list);
    }

    @Override
    public void showWaitingDialog() {
        // Both purchase callbacks are empty, so the dialog's outcome is not acted on in this
        // fragment.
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
    public void setProButtonVisible(boolean isVisible) {
        if (isVisible) {
            btnPro.setVisibility(View.VISIBLE);
        } else {
            // GONE also frees the button's layout space, unlike INVISIBLE.
            btnPro.setVisibility(View.GONE);
        }
    }

    @Override
    public void downloadSong(OrderSong item) {
        // The same field holds a local path or a download URL, depending on the branch below.
        String path = item.getMidi_file_gs();
        // The artist counts as the user's own song only if it equals the my_song string after
        // trimming both, ignoring case. Those songs are copied with downloadLocalFile, and the
        // rest are fetched by URL.
        if (item.getArtist().trim().equalsIgnoreCase(getString(R.string.my_song).trim())) {
            try {
                songsViewModel.downloadLocalFile(path, item.getName(), new FileManagerCallback() {
                    @Override
                    public void onSuccess(String downloadingFilePath) {
                        showSnackBar(downloadingFilePath);
                    }

                    @Override
                    public void onError(String message) {
                        showSnackBar(getActivity().getString(R.string.error_download_file_message));
                    }
                });
            } catch (IOException e) {
                // An IOException here is printed and reported with the same snackbar as onError.
                e.printStackTrace();
                // The user sees the same error snackbar as onError.
                showSnackBar(getActivity().getString(R.string.error_download_file_message));
            }
        } else {
            // The saved file name is the trimmed song name plus ".kar". For example, the name "
            // Hello " becomes "Hello.kar".
            songsViewModel.downloadFileByUrl(item.getName().trim() + ".kar", path, new FileManagerCallback() {
                @Override
                public void onSuccess(String downloadingFilePath) {
                    showSnackBar(downloadingFilePath);
                }

                @Override
                public void onError(String message) {
                    // In the URL branch a failure is only written to the log, under
                    // MyMusicFragment's class name, and no snackbar appears.
                    Log.e(MyMusicFragment.class.getSimpleName(), message);
                }
            });
        }
    }

    @Override
    public void editSong(OrderSong item) {
        // Opens the upload screen prefilled with the song name and its file path.
        router.navigateTo(new Screens.UploadScreen(item.getName(), item.getMidi_file_gs()));
    }

    @Override
    public void deleteSong(OrderSong item) {
        // The file is deleted first. Undo is offered only while the snackbar is on screen, and
        // pressing the action also dismisses it. So restoreFile always runs before onDismissed
        // calls closeStreams.
        songsViewModel.deleteFile(item.getMidi_file_gs());
        Snackbar.make(this.getView(), item.getName() +
                " " + getResources().getString(R.string.deleted), Snackbar.LENGTH_LONG)
                .setAction(getResources().getString(R.string.undo), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            // The view model may throw an IOException when restoring; it is logged
                            // and not shown to the user.
                            songsViewModel.restoreFile(item.getMidi_file_gs());
                        } catch (IOException io) {
                            Log.e(MyMusicFragment.class.getSimpleName(), String.valueOf(io.getMessage()), io);
                        } finally {
                            // The list reloads whether or not the restore succeeded.
                            songsViewModel.getList();
                        }
                    }
                }).addCallback(new Snackbar.Callback() {
            @Override
            public void onShown(Snackbar sb) {
                super.onShown(sb);
                // Reloads the list as soon as the snackbar appears, after the deletion has run.
                songsViewModel.getList();
            }

            @Override
            public void onDismissed(Snackbar transientBottomBar, int event) {
                try {
                    // Runs on every dismissal, whether the user pressed undo, it timed out, or it
                    // was swiped away.
                    songsViewModel.closeStreams();
                } catch (IOException e) {
                    Log.e(MyMusicFragment.class.getSimpleName(), String.valueOf(e.getMessage()), e);
                }
                super.onDismissed(transientBottomBar, event);
            }
        }).setActionTextColor(Color.WHITE).show();
    }

    @Override
    public void showContent(List<OrderSong> orderSongs) {
        mergingFavoriteData.updateOrderSongs(orderSongs);
    }

    @Override
    public void hideContent() {
        mergingFavoriteData.updateOrderSongs(Collections.emptyList());
    }

    @Override
    public void goToActivity(OrderSong item) {
        Intent intent = new Intent(getActivity(), GameActivity.class);
        // This test uses contains, case-sensitive and untrimmed, unlike the trimmed,
        // case-insensitive equality in downloadSong. An artist that merely includes the my_song
        // text is treated as local here but not there.
        if (item.getArtist().contains(getActivity().getResources().getString(R.string.my_song))) {
            // Local songs pass their location as "path" with isLocalFile. Other songs pass it as
            // "midi_file" with my_song set to true.
            intent.putExtra("isLocalFile", true);
            intent.putExtra("author", item.getArtist());
            intent.putExtra("name_song", item.getName());
            intent.putExtra("path", item.getMidi_file_gs());
        } else {
            intent.putExtra("my_song", true);
            intent.putExtra("author", item.getArtist());
            intent.putExtra("name_song", item.getName());
            intent.putExtra("midi_file", item.getMidi_file_gs());
        }
        getActivity().startActivity(intent);
    }

    void showSnackBar(String message) {
        // Needs the fragment's view. getView() is null before onCreateView and after the view is
        // destroyed.
        Snackbar.make(this.getView(), message, Snackbar.LENGTH_LONG).show();
    }

    public void showEmptyScreen() {
        // INVISIBLE keeps each view's layout space while it is hidden.
        songsRecyclerView.setVisibility(View.INVISIBLE);
        emptyScreen.setVisibility(View.VISIBLE);
    }

    public void showRecyclerView() {
        emptyScreen.setVisibility(View.INVISIBLE);
        songsRecyclerView.setVisibility(View.VISIBLE);
    }
}
