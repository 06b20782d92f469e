/*
 * Receives the song list and the collected-song list together, matching IVotingListView's two
 * adapters.
 */
package ru.sollenix.vocaberry.view.voting.interfaces;

import java.util.List;

import ru.sollenix.vocaberry.view.voting.models.SongForVotes;

public interface IVotingListViewModel {
    void setItemVotingList(List<SongForVotes> songs, List<SongForVotes> collectedSongs);

}
