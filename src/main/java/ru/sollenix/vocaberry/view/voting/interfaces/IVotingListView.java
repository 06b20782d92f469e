/*
 * View contract for the voting list: takes one adapter for songs and one for collected songs,
 * toggles the pagination progress indicator, and handles song clicks and vote requests.
 */
package ru.sollenix.vocaberry.view.voting.interfaces;

import ru.sollenix.vocaberry.view.voting.adpters.CollectedSongsAdapter;
import ru.sollenix.vocaberry.view.voting.adpters.VoteForSongsAdapter;
import ru.sollenix.vocaberry.view.voting.models.SongForVotes;

public interface IVotingListView {
    void setAdapters(VoteForSongsAdapter adapter, CollectedSongsAdapter collectedAdapter);
    void setShowPaginationProgress(boolean show);
    void onSongClick(SongForVotes songForVotes);
    void goToVote(SongForVotes songForVotes);
}
