/*
 * Shows songs drawn from TopSongsList, filtered by the selected languages and, when search text is
 * entered, by name substring. Like the performer screen, it keeps searchInputString,
 * selectedLanguagesCodes and allModeEnabled. Each host callback updates one of them and queries
 * KaraokeDatabase again into a single TopSongAdapter, and every query receives listOfTopSongs.
 * onCreateView sets all of this up and must run before the callbacks; the database is opened once
 * per instance and closed in onDestroy. Song taps consult KaraokePricesLogic to decide whether
 * GameActivity starts.
 */
package ru.sollenix.vocaberry.karaoke.fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.turingtechnologies.materialscrollbar.TouchScrollBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ru.sollenix.vocaberry.billing.Billing;
import ru.sollenix.vocaberry.karaoke.R;
import ru.sollenix.vocaberry.karaoke.activity.game.GameActivity;
import ru.sollenix.vocaberry.karaoke.adapter.TopSongAdapter;
import ru.sollenix.vocaberry.karaoke.helpers.TopSongsList;
import ru.sollenix.vocaberry.karaoke.refactored.model.db.Song;
import ru.sollenix.vocaberry.karaoke.repository.KaraokeDatabase;
import ru.sollenix.vocaberry.karaoke.repository.KaraokePricesLogic;
import ru.sollenix.vocaberry.view.main.views.LanguageFilterSpinner;

public class TopFragment extends KaraokeFragment {

    /**
     * Public no-argument constructor, which Android needs to recreate the fragment and which
     * newInstance also uses.
     */
    public TopFragment() {
    }

    @BindView(R.id.songSearchRecyclerView)
    RecyclerView songSearchRecyclerView;
    @BindView(R.id.songSearchTouchScrollBar)
    TouchScrollBar songSearchTouchScrollBar;

    Unbinder unbinder;

    private KaraokeDatabase karaokeDatabase;
    private TopSongAdapter songAdapter;
    private List<String> selectedLanguagesCodes;
    private Billing billing;
    private boolean allModeEnabled;
    private String searchInputString;
    /**
     * Passed unchanged to every top-song query, so all results come from this list.
     */
    private List<String> listOfTopSongs;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        // Присоединяем фрагмент к файлу разметки
        View view = inflater.inflate(R.layout.fragment_top, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Loaded before initRecycler, because the first query needs it.
        listOfTopSongs = TopSongsList.getListOfTopSongs();
        Log.i("TOP", listOfTopSongs.toString());
        allModeEnabled = true;
        searchInputString = "";
        // Default language codes from LanguageFilterSpinner; onLanguagesChanged later replaces
        // them.
        selectedLanguagesCodes = LanguageFilterSpinner.getDefaultSelectedLanguages(getContext());
        if (karaokeDatabase == null) {
            karaokeDatabase = new KaraokeDatabase(getContext());
        }
        // Relies on the top list, the language codes and the database set above.
        initRecycler();
        return view;
    }

    private void initRecycler() {
        songAdapter = new TopSongAdapter(karaokeDatabase.findTopSongsByLangCodes(selectedLanguagesCodes, listOfTopSongs),this);
        songSearchRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        songSearchRecyclerView.setAdapter(songAdapter);
    }

    @Override
    public void onSearchInputChanged(String currentString) {
        searchInputString = currentString;
        searchInputChanged();
    }

    @Override
    public void onLanguagesChanged(HashMap<String, String> selectedLanguages) {
        // Only the keys are used. searchInputChanged then queries the single list again, so no
        // other adapter needs updating.
        selectedLanguagesCodes = new ArrayList<>(selectedLanguages.keySet());
        searchInputChanged();
    }

    private void searchInputChanged() {
        // Empty text lists the whole top list for the selected languages; otherwise allModeEnabled
        // chooses between favourites only and all matches. For example, "Love" with allModeEnabled
        // false queries findFavouriteTopSongsByNameSubstringWithLang("love", codes,
        // listOfTopSongs).
        if (searchInputString.isEmpty()) {
            songAdapter.updateData(karaokeDatabase.findTopSongsByLangCodes(selectedLanguagesCodes, listOfTopSongs));
        } else {
            if(!allModeEnabled) {
                updateSongAdapterWithFavouriteSongsByNameSubstring();
            } else {
                updateSongAdapterWithSearchString(searchInputString.toLowerCase());
            }
        }
    }

    private void updateSongAdapterWithFavouriteSongsByNameSubstring() {
        songAdapter.updateData(karaokeDatabase
                .findFavouriteTopSongsByNameSubstringWithLang(searchInputString.toLowerCase(), selectedLanguagesCodes, listOfTopSongs));
    }

    private void updateSongAdapterWithSearchString(String s) {
        songAdapter.updateData(karaokeDatabase
                .findTopSongsByNameSubstringWithLang(s, selectedLanguagesCodes,listOfTopSongs));
    }

    @Override
    public void showFavouriteSongs(boolean isChecked) {

    }

    @Override
    public void showAllPerformers(boolean isChecked) {
        // Makes the same choice as searchInputChanged, after storing the new mode.
        allModeEnabled = isChecked;
        if (searchInputString.isEmpty()) {
            songAdapter.updateData(karaokeDatabase.findTopSongsByLangCodes(selectedLanguagesCodes,listOfTopSongs));
        } else if (!allModeEnabled) {
            updateSongAdapterWithFavouriteSongsByNameSubstring();
        } else {
            songAdapter.updateData(karaokeDatabase.findTopSongsByNameSubstringWithLang(searchInputString.toLowerCase(), selectedLanguagesCodes, listOfTopSongs));
        }
    }

    public static TopFragment newInstance() {
        return new TopFragment();
    }

    @Override
    public void onStart() {
        super.onStart();
        initBilling();
    }

    private void unlockSongsAndStartGameActivity(Song song) {
        // A new Billing replaces the one created in onStart before the game starts.
        initBilling();
        GameActivity.start(getContext(), song);
    }

    private void initBilling() {
        billing = new Billing(this);
    }

    /**
     * The database is closed here, not in onDestroyView, so it stays open while the view is
     * recreated.
     */
    @Override
    public void onDestroy() {
        karaokeDatabase.close();
        billing.stop();
        super.onDestroy();
    }

    @Override
    public void onSongClick(Song song) {
        // When KaraokePricesLogic reports the time mode, the tap goes to onClickTimeLockedSong,
        // which starts the game.
        if (KaraokePricesLogic.getInstance().isTime()) {
            onClickTimeLockedSong(song);
        } else if (!KaraokePricesLogic.getInstance().isAllSongs()) {
            if (KaraokePricesLogic.getInstance().isFirstSongs()) {

            } else {


            }
        }
    }

    private void onClickAllLockedSong(Song song) {

    }

    private void onClickTimeLockedSong(Song song) {
        // Both branches start GameActivity; a locked song first gets a new Billing.
        if (song.isLocked()) {
            unlockSongsAndStartGameActivity(song);
        } else {
            GameActivity.start(getContext(), song);
        }
    }

    @Override
    public void onSongFavouriteBtnClicked(Song song, boolean isFavourite) {
        karaokeDatabase.setSongFavourite(song, isFavourite);
        // Redraws the rows so the favourite mark updates without querying again. A favourites-only
        // result therefore keeps an unfavourited song until the next query.
        songAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields until the next onCreateView binds them again.
        unbinder.unbind();
    }
}
