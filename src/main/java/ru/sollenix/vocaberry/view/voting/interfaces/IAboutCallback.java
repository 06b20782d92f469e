/*
 * Callback receiving a song after its details were fetched successfully.
 */
package ru.sollenix.vocaberry.view.voting.interfaces;

import ru.sollenix.vocaberry.view.voting.models.SongForVotes;

public interface IAboutCallback {
    void onSuccessGetAboutSong(SongForVotes song);
}
