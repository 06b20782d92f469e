/*
 * Base type for the karaoke list screens. It is a Fragment that also receives song clicks from
 * SongAdapter and must handle four host inputs: search text, language selection, an all-performers
 * toggle and a favourites toggle.
 */
package ru.sollenix.vocaberry.karaoke.fragments;

import androidx.fragment.app.Fragment;

import java.util.HashMap;

import ru.sollenix.vocaberry.karaoke.adapter.SongAdapter;

public abstract class KaraokeFragment extends Fragment implements SongAdapter.OnSongClickListener {

    public abstract void onSearchInputChanged(String currentString);

    public abstract void onLanguagesChanged(HashMap<String, String> selectedLanguages);

    public abstract void showAllPerformers(boolean isChecked);

    public abstract void showFavouriteSongs(boolean isChecked);
}
