/*
 * Keeps the voting screen's song lists and feeds two RecyclerView adapters: one for collected
 * songs, and one for songs still open to votes, handed over in pages of ten. requestSongs clears
 * all state and passes this view model to the repository, whose results come back through
 * setItemVotingList. setItemVotingList sorts the open songs, computes their progress, splits them
 * into pages and shows page 1. requestNextNotCollectedList then hands later pages to the adapter.
 * The view set by setIVotingListView must be attached before results arrive, because most calls to
 * it have no null check. A request to open a song made before loading is stored and replayed once
 * the lists arrive.
 */
package ru.sollenix.vocaberry.view.voting.viewModels;

import androidx.lifecycle.ViewModel;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import ru.sollenix.vocaberry.LibApp;
import ru.sollenix.vocaberry.utils.HelperForTimer;
import ru.sollenix.vocaberry.view.AnalyticEvents;
import ru.sollenix.vocaberry.view.voting.adpters.CollectedSongsAdapter;
import ru.sollenix.vocaberry.view.voting.adpters.VoteForSongsAdapter;
import ru.sollenix.vocaberry.view.voting.interfaces.ISongCallback;
import ru.sollenix.vocaberry.view.voting.interfaces.ISongsSearch;
import ru.sollenix.vocaberry.view.voting.interfaces.IVotingListView;
import ru.sollenix.vocaberry.view.voting.interfaces.IVotingListViewModel;
import ru.sollenix.vocaberry.view.voting.models.SongForVotes;
import ru.sollenix.vocaberry.view.voting.repository.VotingForSongRepository;

public class VotingListViewModel extends ViewModel implements IVotingListViewModel {
    /**
     * Receives clicks, adapters and progress changes; only onSongClick tolerates it being null.
     */
    private IVotingListView iVotingListView;

    /**
     * Number of open songs per page passed to the paged adapter.
     */
    private final int batchSize = 10;
    /**
     * Last page handed to the adapter, counted from 1; each refresh and each list update resets it
     * to 1.
     */
    private int currentPage;

    private CollectedSongsAdapter collectedSongsAdapter;
    private VoteForSongsAdapter notCollectedSongAdapter;
    /**
     * Maps page number (from 1) to that page's slice of the sorted open songs; the slices are
     * subList views of the list given to updateNotCollectedAdapter.
     */
    private Map<Integer, List<SongForVotes>> mapSongs;
    /**
     * Open songs as last received, in the sorted order left by updateNotCollectedAdapter; search
     * filters only this list.
     */
    private List<SongForVotes> allNotCollectedSongs;
    /**
     * Open and collected songs together; findAndOpenSong searches here, and an empty list means
     * nothing is loaded yet.
     */
    private List<SongForVotes> allSongs;
    /**
     * Pending open request kept by findAndOpenSong(String, boolean) until setItemVotingList
     * replays it.
     */
    private boolean isNeedSearch = false;
    private String searchSongRemoteId = "";
    /**
     * Created and registered once, on the first request that finds a page, so repeated requests
     * never stack observers.
     */
    private RecyclerView.AdapterDataObserver paginationObserver;

    public VotingListViewModel() {
        init();
    }

    private void onSongClick(SongForVotes song) {
        if (iVotingListView != null)
            iVotingListView.onSongClick(song);
    }

    public void setIVotingListView(IVotingListView iVotingListView) {
        this.iVotingListView = iVotingListView;
    }

    /**
     * The page is advanced before the lookup. Past the last page nothing is passed to the adapter.
     * The progress indicator is then not shown.
     */
    public void requestNextNotCollectedList() {
        // With 25 songs, pages 1 to 3 exist, so the third call looks up page 4, finds nothing, and
        // still leaves the counter at 4.
        currentPage++;
        if (mapSongs.containsKey(currentPage)) {
            setPaginationProgressShowing(true);
            if (paginationObserver == null) {
                paginationObserver = new RecyclerView.AdapterDataObserver() {
                    @Override
                    public void onItemRangeInserted(int positionStart, int itemCount) {
                        super.onItemRangeInserted(positionStart, itemCount);
                        // The progress is hidden 1000 ms after the adapter reports an inserted range.
                        // java.util.Timer runs this on its own thread, not the main thread.
                        new Timer().schedule(
                                new TimerTask() {
                                    @Override
                                    public void run() {
                                        VotingListViewModel.this.setPaginationProgressShowing(false);
                                    }
                                },
                                1000
                        );
                    }
                };
                notCollectedSongAdapter.registerAdapterDataObserver(paginationObserver);
            }
            notCollectedSongAdapter.update(mapSongs.get(currentPage));
        }

    }

    /**
     * Called from the Timer thread as well as from the caller's thread, and needs the view to be
     * set.
     */
    private void setPaginationProgressShowing(boolean isShow) {
        iVotingListView.setShowPaginationProgress(isShow);
    }

    /**
     * With 25 songs and size 10, this gives the ranges [0,10), [10,20) and [20,25); an empty list
     * gives no batches. Each batch is a view that shares the original list.
     */
    private List<List<SongForVotes>> createBatch(List<SongForVotes> originalList, int batchSize) {
        List<List<SongForVotes>> songsBatchList = new ArrayList<>();
        for (int i = 0; i < originalList.size(); i += batchSize) {
            int end = Math.min(i + batchSize, originalList.size());
            List<SongForVotes> batch = originalList.subList(i, end);
            songsBatchList.add(batch);
        }
        return songsBatchList;
    }

    public void requestSongs() {
        // Clearing first makes sure the old pages and lists are gone before the repository
        // delivers new ones.
        refresh();
        VotingForSongRepository.getInstance().requestSongsFromFireStore(this);
    }


    private void init() {
        allNotCollectedSongs = new ArrayList<>();
        allSongs = new ArrayList<>();
        currentPage = 1;
        mapSongs = new HashMap<>();
        // Open songs route both the details tap and the vote tap to this view model.
        notCollectedSongAdapter = new VoteForSongsAdapter(new ArrayList<>(), new ISongCallback() {
            @Override
            public void openAboutSong(SongForVotes song) {
                VotingListViewModel.this.onSongClick(song);
            }

            @Override
            public void openVote(SongForVotes song) {
                VotingListViewModel.this.goToVote(song);
            }
        });
        // The vote callback is empty, so a collected song can only open its details; the
        // HelperForTimer value is read once, when the adapter is built.
        collectedSongsAdapter = new CollectedSongsAdapter(new ArrayList<>(), new ISongCallback() {
            @Override
            public void openAboutSong(SongForVotes song) {
                VotingListViewModel.this.onSongClick(song);
            }

            @Override
            public void openVote(SongForVotes song) {

            }
        }, HelperForTimer.getUntilSaturday());

    }

    public void goToVote(SongForVotes song) {
        iVotingListView.goToVote(song);
    }

    public void refresh() {
        this.currentPage = 1;
        allNotCollectedSongs.clear();
        mapSongs.clear();
        allSongs.clear();
        // An empty list only refreshes the adapter and clears the pages.
        updateNotCollectedAdapter(new ArrayList<>());
        updateCollectedAdapter(new ArrayList<>());
    }

    @Override
    public void setItemVotingList(List<SongForVotes> songs, List<SongForVotes> collectedSongs) {
        // allSongs is cleared only by refresh, so without a refresh, entries from earlier calls
        // stay.
        this.allSongs.addAll(songs);
        this.allSongs.addAll(collectedSongs);
        // Copying is needed because updateNotCollectedAdapter sorts this list in place and sets
        // fields on its songs.
        this.allNotCollectedSongs = new ArrayList<>(songs);
        updateCollectedAdapter(collectedSongs);
        updateNotCollectedAdapter(allNotCollectedSongs);
        // Called after both updates, so the view gets adapters that already hold the new data.
        iVotingListView.setAdapters(notCollectedSongAdapter, collectedSongsAdapter);
        if(isNeedSearch && (searchSongRemoteId != null && !searchSongRemoteId.isEmpty())) {
            isNeedSearch = false;
            findAndOpenSong(this.searchSongRemoteId);
            // The pending id is set to null, not to "", which is why the check above tests for
            // null as well.
            this.searchSongRemoteId = null;
        }
    }

    /**
     * A null list leaves the adapter's previous items in place.
     */
    private void updateCollectedAdapter(List<SongForVotes> collectedSongs) {
        if (collectedSongs != null) {
            if (collectedSongsAdapter != null) {
                collectedSongsAdapter.updateList(collectedSongs);
            }
        }
    }

    public CollectedSongsAdapter getCollectedSongsAdapter() {
        return collectedSongsAdapter;
    }

    public VoteForSongsAdapter getNotCollectedSongAdapter() {
        return notCollectedSongAdapter;
    }

    private void updateNotCollectedAdapter(List<SongForVotes> notCollectedSongs) {
        if (notCollectedSongAdapter != null) {
            // The adapter, the page map and the counter are all reset, so an empty or null list
            // leaves no pages.
            notCollectedSongAdapter.refresh();
            mapSongs.clear();
            currentPage = 1;
            if (notCollectedSongs != null && !notCollectedSongs.isEmpty()) {
                for (SongForVotes song : notCollectedSongs) {
                    song.setCountVote(song.getVotes());
                }
                Collections.sort(notCollectedSongs);
                int countSuccessSongs = 0;
                // Karaoke builds flag more top songs; other builds flag only the first.
                if (((LibApp) LibApp.context()).isKaraoke()) {
                    countSuccessSongs = 3;
                }
                // Progress is measured against the first song after sorting, using integer
                // percent. For example, max 40 with a song at 10 gives 25. If the first song's
                // user count is 0, getProgress gives 0.
                int maxProgress = notCollectedSongs.get(0).getUserCount();
                for (SongForVotes song : notCollectedSongs) {
                    int progress = getProgress(maxProgress, song);
                    song.setProgress(progress);
                    // The test is index <= countSuccessSongs, so karaoke flags indexes 0 to 3
                    // (four songs) and other builds flag only index 0. indexOf uses equals, so
                    // equal songs share the first match's index.
                    song.setSuccessSongCount(notCollectedSongs.indexOf(song) <= countSuccessSongs);
                }
                List<List<SongForVotes>> songsBatchList = createBatch(notCollectedSongs, batchSize);
                if (!songsBatchList.isEmpty()) {
                    // pages are numbered from 1
                    for (int i = 0; i < songsBatchList.size(); i++) {
                        mapSongs.put(i + 1, songsBatchList.get(i));
                    }
                    // Only page 1 is handed over here; requestNextNotCollectedList supplies the
                    // rest.
                    notCollectedSongAdapter.update(mapSongs.get(currentPage));
                }
            }
        }
    }

    private int getProgress(int maxProgress, SongForVotes song) {
        // Integer division truncates, so 7 users against a maximum of 30 gives 23.
        return maxProgress == 0 ? 0 : song.getUserCount() * 100 / maxProgress;
    }

    public void search(String query, ISongsSearch iSongsSearch) {
        List<SongForVotes> filteredList = new ArrayList<>();
        // Length is counted before trimming, so "   " passes, trims to "", and matches every song.
        // Shorter queries restore the main content.
        if (query.length() > 2) {
            for (SongForVotes song : allNotCollectedSongs) {
                // Case-insensitive substring match on artist or name, with both sides trimmed.
                if (song.getArtist().trim().toLowerCase().contains(query.trim().toLowerCase()) || song.getName().trim().toLowerCase().contains(query.trim().toLowerCase())) {
                    filteredList.add(song);
                }
            }
            if (!filteredList.isEmpty()) {
                // The analytics event is sent only when something matched.
                AnalyticEvents.getInstance().sendSearchFoundSongs(query);
                // Each search builds a new adapter that holds every match at once, without paging.
                iSongsSearch.songsFound(new VoteForSongsAdapter(filteredList, new ISongCallback() {
                    @Override
                    public void openAboutSong(SongForVotes song) {
                        VotingListViewModel.this.onSongClick(song);
                    }

                    @Override
                    public void openVote(SongForVotes song) {
                        VotingListViewModel.this.goToVote(song);
                    }
                }));
            } else {
                iSongsSearch.songsNotFound();
            }
        } else
            iSongsSearch.showMainContent();
    }

    public void findAndOpenSong(String songRemoteId) {
        SongForVotes songForFound = null;
        for (SongForVotes song : allSongs) {
            // Only the stored id is trimmed, not the argument; the first match wins.
            if (song.getSongRemoteId().trim().equals(songRemoteId)) {
                songForFound = song;
                break;
            }
        }
        // Collected songs are found but never opened.
        if (songForFound != null && !songForFound.isCollected())
            onSongClick(songForFound);
    }

    public void findAndOpenSong(String songRemoteId, boolean isNeedSearch) {
        if(allSongs.isEmpty()) {
            // songs are not loaded yet, search after they arrive
            this.isNeedSearch = isNeedSearch;
            this.searchSongRemoteId = songRemoteId;
        } else {
            findAndOpenSong(songRemoteId);
        }
    }
}
