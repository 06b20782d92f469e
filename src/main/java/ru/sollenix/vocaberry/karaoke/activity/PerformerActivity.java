/*
 * Shows one artist's songs in a list with an all/favourites toggle. onCreate binds the views and
 * loads the artist named by the "guid" intent extra from KaraokeDatabase. It then fills the header
 * and the RecyclerView from that artist, so loading must come first. Tapping a song opens
 * GameActivity, and the favourite button writes the flag through the same database. onDestroy
 * closes the database and stops billing.
 */
package ru.sollenix.vocaberry.karaoke.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.turingtechnologies.materialscrollbar.AlphabetIndicator;
import com.turingtechnologies.materialscrollbar.TouchScrollBar;

import ru.sollenix.vocaberry.billing.Billing;
import ru.sollenix.vocaberry.karaoke.R;
import ru.sollenix.vocaberry.karaoke.activity.game.GameActivity;
import ru.sollenix.vocaberry.karaoke.adapter.SongAdapter;
import ru.sollenix.vocaberry.karaoke.refactored.model.db.Artist;
import ru.sollenix.vocaberry.karaoke.refactored.model.db.Song;
import ru.sollenix.vocaberry.karaoke.repository.KaraokeDatabase;

public class PerformerActivity extends ActivityBase implements SongAdapter.OnSongClickListener {

	@BindView(R.id.toolbar) Toolbar toolbar;
	@BindView(R.id.songsRecyclerView) RecyclerView songsRecyclerView;
	@BindView(R.id.favourite_block_icon) ImageView favouriteBlockIcon;
	@BindView(R.id.all_block_icon) ImageView allBlockIcon;
	@BindView(R.id.toolbar_mount) View toolbarMount;
	@BindView(R.id.btnBack) View btnBack;
	@BindView(R.id.tvArtistName) TextView tvArtistName;
	@BindView(R.id.songsTouchScrollBar) TouchScrollBar songsTouchScrollBar;
	private Artist artist;
	private SongAdapter songAdapter;
	private boolean allModeEnabled;
	private Billing billing;
	private KaraokeDatabase karaokeDatabase;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_performer);
		ButterKnife.bind(this);
		// Must run before the next line and initRecycler, since both read fields of the loaded
		// artist.
		initKaraokeDatabase();
		tvArtistName.setText(artist.getName());
		setSupportActionBar(findViewById(R.id.toolbar));
		allModeEnabled = true;
		initRecycler();
		btnBack.setOnClickListener(view -> finish());
	}

	private void initKaraokeDatabase() {
		karaokeDatabase = new KaraokeDatabase(this);
		// The caller must put the artist's guid under the key "guid"; the value is logged before
		// the lookup.
		String artistGuid = getIntent().getStringExtra("guid");
		Log.i("ARTIST_PROBLEM", "artistGuid: " + artistGuid);
		artist = karaokeDatabase.findArtistByGUID(artistGuid);
	}


	private void initRecycler() {
		// An artist with no songs hides the toolbar mount; one or more songs keep it visible.
		toolbarMount.setVisibility(artist.getSongs().isEmpty() ? View.GONE : View.VISIBLE);
		songAdapter = new SongAdapter(artist.getSongs(), true, this);
		songsRecyclerView.setLayoutManager(new LinearLayoutManager(this));
		songsRecyclerView.setAdapter(songAdapter);
		songsTouchScrollBar.setIndicator(new AlphabetIndicator(this), false);
	}

	private void showAllSongs() {
		songAdapter.updateData(artist.getSongs());
	}

	private void showFavouriteSongs() {
		// Favourites are filtered from this artist's songs and replace the adapter data; switching
		// back reloads the full artist.getSongs() list.
		songAdapter.updateData(KaraokeDatabase.getFavoriteSongs(artist));
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Billing is created on every start rather than once in onCreate, and onDestroy stops
		// whichever instance the field holds last.
		initBilling();
	}

	private void initBilling() {
		billing = new Billing(this);
	}


	@Override
	public void onSongClick(Song song) {
		GameActivity.start(this, song);
	}

	@Override
	public void onSongFavouriteBtnClicked(Song song, boolean isFavourite) {
		// Only persists the flag; the adapter's current list is not refreshed here.
		karaokeDatabase.setSongFavourite(song, isFavourite);
	}

	@OnClick(R.id.favourite_block)
	public void onFavouriteBlockClicked() {
		// The mode flag makes a second tap on the active block do nothing.
		if (allModeEnabled) {
			allModeEnabled = false;
			favouriteBlockIcon.setImageResource(R.drawable.favourite_enabled);
			allBlockIcon.setImageResource(R.drawable.all_songs_disabled);
			showFavouriteSongs();
		}
	}

	@OnClick(R.id.all_block)
	public void onAllBlockClicked() {
		if (!allModeEnabled) {
			allModeEnabled = true;
			favouriteBlockIcon.setImageResource(R.drawable.favourite_disabled);
			allBlockIcon.setImageResource(R.drawable.all_songs_enabled);
			showAllSongs();
		}
	}

	@Override
	protected void onDestroy() {
		// The database opened in initKaraokeDatabase is closed here, after which its methods
		// should not be called on this activity.
		karaokeDatabase.close();
		billing.stop();
		super.onDestroy();
	}

}
