/*
 * Song click handler: open the song's voting view or its details.
 */
package ru.sollenix.vocaberry.view.voting.interfaces;

import ru.sollenix.vocaberry.view.voting.models.SongForVotes;

public interface ISongCallback {
    void openVote(SongForVotes songForVotes);
    void openAboutSong(SongForVotes songForVotes);
}
