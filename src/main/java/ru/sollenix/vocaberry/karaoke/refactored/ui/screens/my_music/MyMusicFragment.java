/*
 * Shows the user's song list, switches between the list and an empty-state layout, and turns row
 * actions into downloads, edits, deletes with undo, and launches of GameActivity. The list arrives
 * by observing SongsViewModel's order list. Every file change goes through that view model and is
 * followed by a getList call that refreshes the observed data. Navigation to the order and upload
 * screens and back uses the Router taken from the parent fragment, so this fragment must be hosted
 * inside a RouterProvider.
 */
package ru.sollenix.vocaberry.karaoke.refactored.ui.screens.my_music;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.snackbar.Snackbar;

import java.io.IOException;
import java.util.List;

import moxy.presenter.InjectPresenter;

import ru.sollenix.vocaberry.billing.OnPurchaseListener;
import ru.sollenix.vocaberry.karaoke.R;
import ru.sollenix.vocaberry.karaoke.activity.game.GameActivity;
import ru.sollenix.vocaberry.karaoke.fragments.AdapterSongs;
import ru.sollenix.vocaberry.karaoke.refactored.base.BaseFragment;
import ru.sollenix.vocaberry.karaoke.refactored.model.OrderSong;
import ru.sollenix.vocaberry.karaoke.refactored.presentation.my_music.MyMusicPresenter;
import ru.sollenix.vocaberry.karaoke.refactored.screens.Screens;
import ru.sollenix.vocaberry.karaoke.refactored.utils.fileManager.FileManagerCallback;
import ru.sollenix.vocaberry.karaoke.refactored.utils.navigation.BackButtonListener;
import ru.sollenix.vocaberry.karaoke.refactored.utils.navigation.RouterProvider;
import ru.sollenix.vocaberry.karaoke.viewModels.SongsViewModel;
import ru.sollenix.vocaberry.view.game.dialog.WaitingDialog;
import ru.terrakok.cicerone.Router;

public class MyMusicFragment extends BaseFragment implements ViewSongs, BackButtonListener {

    private AdapterSongs adapterSongs;
    private FrameLayout songsNotFoundLayout;
    private LinearLayout songsFoundLayout;
    private TextView countSong;
    private RecyclerView listSongs;
    private AppCompatButton btnOrder;
    private AppCompatButton btnUpload;
    private SongsViewModel songsViewModel;
    private SwipeRefreshLayout contentSong;
    /**
     * MyMusicFragment$$PresentersBinder assigns this field directly, so it cannot be private.
     */
    @InjectPresenter
    MyMusicPresenter presenter;
    private AppCompatImageView btnPro;

    public static Fragment newInstance() {
        return new MyMusicFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The instance survives activity recreation while its views are rebuilt, so onViewCreated
        // must re-find every view and re-attach listeners and observers each time.
        setRetainInstance(true);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initGUI(view);

        songsViewModel = ViewModelProviders.of(this).get(SongsViewModel.class);
        // The spinner runs until the first non-null list arrives. A null value keeps it spinning,
        // an empty list shows the empty-state layout, and any other list is displayed.
        contentSong.setRefreshing(true);
        // Observing with the view lifecycle owner ends this observer when the view is destroyed,
        // so a retained instance does not stack observers from earlier views.
        songsViewModel.getListOrder().observe(getViewLifecycleOwner(), orders -> {
            if (orders == null) {
                contentSong.setRefreshing(true);
            } else if (orders.size() <= 0) {
                hideContent();
            } else {
                showContent(orders);
            }

        });

        // The cast requires the parent fragment to implement RouterProvider. Assigning it after
        // initGUI works because the listeners that use it only run on later clicks.
        router = ((RouterProvider) getParentFragment()).getRouter();
    }

    private Router router;

    @Override
    protected void onInject() {
        super.onInject();
        getAppComponent().inject(this);
    }

    private void openFragment() {
        router.navigateTo(new Screens.OrderScreen());
    }

    private void initGUI(View root) {

        listSongs = root.findViewById(R.id.list_songs);
        listSongs.setLayoutManager(new LinearLayoutManager(getActivity()));

        countSong = root.findViewById(R.id.txt_count_songs);
        btnOrder = root.findViewById(R.id.btn_order);
        btnUpload = root.findViewById(R.id.btn_upload);
        btnPro = root.findViewById(R.id.btnPro);

        Drawable orderDrawable = AppCompatResources.getDrawable(getContext(), R.drawable.ic_order);
        Drawable uploadDrawable = AppCompatResources.getDrawable(getContext(), R.drawable.ic_upload);

        // Arguments are left, top, right, bottom, so each icon sits to the right of the button
        // text.
        btnOrder.setCompoundDrawablesWithIntrinsicBounds(null, null, orderDrawable, null);
        btnUpload.setCompoundDrawablesWithIntrinsicBounds(null, null, uploadDrawable, null);

        songsNotFoundLayout = root.findViewById(R.id.songs_not_found);
        songsFoundLayout = root.findViewById(R.id.songs_found);

        btnOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openFragment();
            }

        });

        contentSong = root.findViewById(R.id.song_content);
        // songsViewModel is still null when this runs in onViewCreated. The lambda reads the field
        // only when the user pulls to refresh, after it has been set.
        contentSong.setOnRefreshListener(() -> songsViewModel.getList());

        btnUpload.setOnClickListener(view -> router.navigateTo(new Screens.UploadScreen()));

        btnPro.setOnClickListener(v -> {
            new WaitingDialog(requireContext(), new OnPurchaseListener() {
                @Override
                public void onError(Exception ex) {

                }

                @Override
                public void onSuccessPurchase() {

                }
            }).show();
        });

    }

    @Override
    protected int provideLayoutResId() {
        return R.layout.my_music;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }


    @Override
    public void downloadSong(OrderSong orderSong) {

        String midiFileGs = orderSong.getMidi_file_gs();
        // A song whose trimmed artist equals the localized my_song string, ignoring case, goes
        // through downloadLocalFile; every other song is fetched by URL. goToActivity splits the
        // same songs with a case-sensitive contains test, so the two can disagree on an artist
        // that only contains that text.
        if (orderSong.getArtist().trim().equalsIgnoreCase(getString(R.string.my_song).trim())) {
            try {
                songsViewModel.downloadLocalFile(midiFileGs, orderSong.getName(), new FileManagerCallback() {
                    @Override
                    public void onSuccess(String downloadingFilePath) {
                        showSnackBar(downloadingFilePath);
                    }

                    @Override
                    public void onError(String error) {
                        showSnackBar(getActivity().getString(R.string.error_download_file_message));
                    }
                });
            } catch (IOException e) {
                // downloadLocalFile can throw before any callback runs, and that case shows the
                // same error snackbar as onError.
                e.printStackTrace();
                showSnackBar(getString(R.string.error_download_file_message));
            }

        } else {
                // The saved name is the trimmed song name plus .kar, e.g. " Hello " becomes
                // "Hello.kar". A failure here is only logged and no message reaches the user.
                songsViewModel.downloadFileByUrl(orderSong.getName().trim() + ".kar", midiFileGs, new FileManagerCallback() {
                    @Override
                    public void onSuccess(String downloadingFilePath) {
                        showSnackBar(downloadingFilePath);
                    }

                    @Override
                    public void onError(String error) {
                        Log.e(MyMusicFragment.class.getSimpleName(), error);
                    }
                });
        }

    }

    void showSnackBar(String string) {
        // Anchored to the fragment's root view, so the view must exist when this is called.
        Snackbar.make(getView(), string, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void editSong(OrderSong orderSong) {
        // Reuses the upload screen, prefilled with this song's name and file.
        router.navigateTo(new Screens.UploadScreen(orderSong.getName(), orderSong.getMidi_file_gs()));
    }

    @Override
    public void deleteSong(OrderSong orderSong) {
        // The file is deleted before the snackbar appears, and undo works by restoring it
        // afterwards.
        songsViewModel.deleteFile(orderSong.getMidi_file_gs());
        Snackbar.make(getView(), orderSong.getName() + " " + getResources().getString(R.string.deleted), Snackbar.LENGTH_LONG)
                .setAction(getResources().getString(R.string.undo), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // getList in finally refreshes the list whether or not the restore
                            // throws.
                            songsViewModel.restoreFile(orderSong.getMidi_file_gs());
                        } catch (IOException e) {
                            Log.e(MyMusicFragment.class.getSimpleName(), String.valueOf(e.getMessage()), e);
                        } finally {
                            songsViewModel.getList();
                        }
                    }
                }).addCallback(new Snackbar.Callback() {
            @Override
            public void onShown(Snackbar sb) {
                super.onShown(sb);
                // Refreshing once the snackbar is visible drops the deleted song from the list.
                songsViewModel.getList();
            }

            @Override
            public void onDismissed(Snackbar transientBottomBar, int event) {
                try {
                    // Runs on every dismissal, whether by timeout, swipe or undo. On an undo, the
                    // action's click handler, including restoreFile, runs before this dismissal.
                    songsViewModel.closeStreams();
                } catch (IOException e) {
                    Log.e(MyMusicFragment.class.getSimpleName(), String.valueOf(e.getMessage()), e);
                }
                super.onDismissed(transientBottomBar, event);
            }
        }).setActionTextColor(Color.WHITE)
                .show();
    }

    @Override
    public void hideContent() {
        songsNotFoundLayout.setVisibility(FrameLayout.VISIBLE);
        songsFoundLayout.setVisibility(LinearLayout.GONE);
        contentSong.setRefreshing(false);
    }

    @Override
    public void showContent(List<OrderSong> orderSong) {

        // A new adapter is built for each list delivered, replacing the old one rather than
        // updating it.
        adapterSongs = new AdapterSongs(getActivity(), orderSong, MyMusicFragment.this);
        // For example, three songs give "3" followed by a space and the localized songs string.
        String count = adapterSongs.getItemCount() + " " + getResources().getString(R.string.songs);
        countSong.setText(count);
        listSongs.setAdapter(adapterSongs);

        songsNotFoundLayout.setVisibility(FrameLayout.GONE);
        songsFoundLayout.setVisibility(LinearLayout.VISIBLE);

        contentSong.setRefreshing(false);
    }

    @Override
    public void goToActivity(OrderSong orderSong) {
        Intent intent = new Intent(getActivity(), GameActivity.class);
        // Local songs pass isLocalFile and the file as path, and the others pass my_song and the
        // file as midi_file. Both kinds pass author and name_song, and these keys must match what
        // GameActivity reads.
        if (orderSong.getArtist().contains(getActivity().getResources().getString(R.string.my_song))) {
            intent.putExtra("isLocalFile", true);
            intent.putExtra("author", orderSong.getArtist());
            intent.putExtra("name_song", orderSong.getName());
            intent.putExtra("path", orderSong.getMidi_file_gs());
        } else {
            intent.putExtra("my_song", true);
            intent.putExtra("author", orderSong.getArtist());
            intent.putExtra("name_song", orderSong.getName());
            intent.putExtra("midi_file", orderSong.getMidi_file_gs());
        }
        getActivity().startActivity(intent);
    }

    @Override
    public boolean onBackPressed() {
        // Every back press leaves this screen through the router and returns true.
        router.exit();
        return true;
    }

    @Override
    public void setProButtonVisible(boolean isVisible) {
        // GONE rather than INVISIBLE, so a hidden button takes no space.
        if (isVisible) {
            btnPro.setVisibility(View.VISIBLE);
        } else {
            btnPro.setVisibility(View.GONE);
        }
    }

}
