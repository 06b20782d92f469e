/*
 * Lists performers filtered by the selected languages and, once search text is entered, swaps that
 * list for a song search list on the same screen. searchInputString, selectedLanguagesCodes and
 * allModeEnabled decide which of the two RelativeLayouts is visible and which KaraokeDatabase
 * query fills it. Each host callback updates one of them and then reselects the list. The song
 * adapter is created on first use and afterwards only receives new data. onCreateView must run
 * before any callback, since it binds views, opens the database and builds the performer adapter.
 * Performer-open events are received only between onStart and onStop.
 */
package ru.sollenix.vocaberry.karaoke.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.turingtechnologies.materialscrollbar.AlphabetIndicator;
import com.turingtechnologies.materialscrollbar.TouchScrollBar;

import io.realm.OrderedRealmCollection;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import ru.sollenix.vocaberry.billing.Billing;
import ru.sollenix.vocaberry.karaoke.R;
import ru.sollenix.vocaberry.karaoke.activity.PerformerActivity;
import ru.sollenix.vocaberry.karaoke.activity.game.GameActivity;
import ru.sollenix.vocaberry.karaoke.adapter.PerformersAdapter;
import ru.sollenix.vocaberry.karaoke.adapter.SongAdapter;
import ru.sollenix.vocaberry.karaoke.refactored.model.db.Song;
import ru.sollenix.vocaberry.karaoke.repository.KaraokeDatabase;
import ru.sollenix.vocaberry.view.eventbus.OpenPerformerSongsEvent;
import ru.sollenix.vocaberry.view.main.views.LanguageFilterSpinner;

public class MainFragment extends KaraokeFragment {

    @BindView(R.id.performersRecyclerView)
    RecyclerView performersRecyclerView;
    @BindView(R.id.touchScrollBar)
    TouchScrollBar touchScrollBar;
    @BindView(R.id.rlPerformers)
    RelativeLayout rlPerformers;
    @BindView(R.id.songSearchRecyclerView)
    RecyclerView songSearchRecyclerView;
    @BindView(R.id.songSearchTouchScrollBar)
    TouchScrollBar songSearchTouchScrollBar;
    @BindView(R.id.rlSongs)
    RelativeLayout rlSongs;

    private KaraokeDatabase karaokeDatabase;
    private PerformersAdapter performersAdapter;
    private SongAdapter songAdapter;
    /**
     * Holds the view binding so onDestroyView can clear the bound view fields.
     */
    Unbinder unbinder;
    private List<String> selectedLanguagesCodes;
    private Billing billing;
    /**
     * True searches all songs and false searches only favourites; both toggles write it.
     */
    private boolean allModeEnabled;
    /**
     * Current search text, reset in onCreateView; an empty value selects performer mode and
     * anything else selects song mode.
     */
    private String searchInputString;

    public static MainFragment newInstance() {
        return new MainFragment();
    }

    @Override
    public void onSearchInputChanged(String currentString) {
        searchInputString = currentString;
        searchInputChanged();
    }

    @Override
    public void onLanguagesChanged(HashMap<String, String> selectedLanguages) {
        // Only the map's keys, the language codes, are used.
        selectedLanguagesCodes = new ArrayList<>(selectedLanguages.keySet());
        // The adapter receives the codes and a fresh performer list for them. searchInputChanged
        // then refreshes whichever list is showing, so with text entered the performer data set
        // here is replaced by null again.
        performersAdapter.setSelectedLanguages(selectedLanguagesCodes);
        performersAdapter.updateData(karaokeDatabase.getArtistsByLangCodes(selectedLanguagesCodes));
        searchInputChanged();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_performers, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Resetting the text makes the screen start in performer mode each time the view is
        // created.
        searchInputString = "";
        // The database outlives view recreation: only the first onCreateView of this instance
        // opens it, and onDestroy closes it.
        if (karaokeDatabase == null) {
            karaokeDatabase = new KaraokeDatabase(getContext());
        }
        selectedLanguagesCodes = LanguageFilterSpinner.getDefaultSelectedLanguages(getContext());
        // Search starts over all songs rather than only favourites.
        allModeEnabled = true;
        // Must follow the database and language setup above, because the first performer query
        // uses both.
        initRecycler();
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Runs after onCreateView has returned, so getView() is non-null inside
        // initTouchScrollBar.
        initTouchScrollBar();
    }

    private void initTouchScrollBar(){
        TouchScrollBar touchScrollBar = getView().findViewById(R.id.touchScrollBar);
        touchScrollBar.setIndicator(new AlphabetIndicator(getContext()), false);
    }

    private void initRecycler() {
        performersAdapter = new PerformersAdapter(karaokeDatabase.getArtistsByLangCodes(selectedLanguagesCodes),
                true, getContext());
        performersRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        performersRecyclerView.setAdapter(performersAdapter);
    }

    private void searchInputChanged() {
        // Empty text shows performers and clears the songs. Other text hides performers and
        // queries songs with the lowercased text; for example, "Abba" in all mode queries
        // findSongsByNameSubstringWithLang("abba", codes).
        if (searchInputString.isEmpty()) {
            rlSongs.setVisibility(View.GONE);
            rlPerformers.setVisibility(View.VISIBLE);
            // On the very first call this creates the song adapter with null data, which also sets
            // up its RecyclerView and scrollbar.
            updateSongAdapter(null);
            performersAdapter.updateData(karaokeDatabase.getArtistsByLangCodes(selectedLanguagesCodes));
        } else {
            rlSongs.setVisibility(View.VISIBLE);
            rlPerformers.setVisibility(View.GONE);
            performersAdapter.updateData(null);
            if(!allModeEnabled) {
                updateSongAdapterWithFavouriteSongsByNameSubstring();
            } else {
                // The text is lowercased here, while the favourite path lowercases it inside its
                // helper.
                updateSongAdapterWithSearchString(searchInputString.toLowerCase());
            }
        }
    }

    private void updateSongAdapterWithSearchString(String s) {
        updateSongAdapter(karaokeDatabase
                .findSongsByNameSubstringWithLang(s, selectedLanguagesCodes));
    }

    @Override
    public void showAllPerformers(boolean isChecked) {
        allModeEnabled = isChecked;
        if (searchInputString.isEmpty()) {
            rlSongs.setVisibility(View.GONE);
            updateSongAdapter(null);
            rlPerformers.setVisibility(View.VISIBLE);
            performersAdapter.updateData(karaokeDatabase.getArtistsByLangCodes(selectedLanguagesCodes));
        } else {
            // Non-empty text means onSearchInputChanged has already run updateSongAdapter, so
            // songAdapter is non-null when it is called directly here.
            rlPerformers.setVisibility(View.GONE);
            performersAdapter.updateData(null);
            rlSongs.setVisibility(View.VISIBLE);
            songAdapter.updateData(karaokeDatabase.findSongsByNameSubstringWithLang(
                    searchInputString.toLowerCase(), selectedLanguagesCodes));
        }
    }

    @Override
    public void showFavouriteSongs(boolean isChecked) {
        // Always switches to the song list, even with no search text. Empty text lists every
        // favourite in the selected languages; other text lists favourites whose name contains the
        // lowercased text.
        allModeEnabled = isChecked;
        rlPerformers.setVisibility(View.GONE);
        performersAdapter.updateData(null);
        rlSongs.setVisibility(View.VISIBLE);
        if (searchInputString.isEmpty()) {
            updateSongAdapterWithFavoriteSongs();
        } else {
            updateSongAdapterWithFavouriteSongsByNameSubstring();
        }
    }

    private void updateSongAdapterWithFavoriteSongs() {
        updateSongAdapter(karaokeDatabase.findFavouriteSongsByLangCodes(selectedLanguagesCodes));
    }

    private void updateSongAdapterWithFavouriteSongsByNameSubstring() {
        updateSongAdapter(karaokeDatabase
                .findFavouriteSongsByNameSubstringWithLang(searchInputString.toLowerCase(), selectedLanguagesCodes));
    }

    /**
     * The first call builds the adapter, the layout manager and the alphabet scrollbar indicator;
     * each later call only swaps in the new collection. Callers pass null when the song list
     * should be cleared.
     */
    private void updateSongAdapter(OrderedRealmCollection<Song> songOrderedRealmCollection) {
        if (songAdapter == null) {
            songAdapter = new SongAdapter(songOrderedRealmCollection, true, this);
            songSearchRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            songSearchRecyclerView.setAdapter(songAdapter);
            songSearchTouchScrollBar.setIndicator(new AlphabetIndicator(getContext()), false);
        } else {
            songAdapter.updateData(songOrderedRealmCollection);
        }
    }

    private void initBilling() {
        billing = new Billing(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // A Billing is built on every onStart, so billing holds the one from the latest start, and
        // that one is stopped in onDestroy.
        initBilling();
        // Paired with unregister in onStop, so OpenPerformerSongsEvent is handled only while the
        // fragment is started.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        // Closing the database here rather than in onDestroyView keeps it open across view
        // recreation, which matches the null check in onCreateView.
        karaokeDatabase.close();
        billing.stop();
        super.onDestroy();
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields; they stay null until the next onCreateView binds them
        // again.
        unbinder.unbind();
    }

    @Override
    public void onSongClick(Song song) {
        GameActivity.start(getContext(), song);
    }

    @Override
    public void onSongFavouriteBtnClicked(Song song, boolean isFavourite) {
        // Only the stored favourite flag changes; the shown list is not queried again.
        karaokeDatabase.setSongFavourite(song, isFavourite);
    }

    /**
     * Delivered on the main thread because the handler starts an activity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOpenPerformersSongs(OpenPerformerSongsEvent event) {
        Intent intent = new Intent(getContext(), PerformerActivity.class);
        // The performer's guid travels to PerformerActivity under the "guid" extra key.
        intent.putExtra("guid", event.getPerformerGuid());
        startActivity(intent);
    }
}
