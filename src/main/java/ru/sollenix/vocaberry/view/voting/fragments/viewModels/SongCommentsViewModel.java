/*
 * Backs the comments screen for one song. The comment list is the repository's shared LiveData,
 * captured once at construction, so getComments only triggers a load and results arrive through
 * liveComments. setSong must run before addCommentToSong, which needs both a song and a user.
 */
package ru.sollenix.vocaberry.view.voting.fragments.viewModels;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import java.util.List;

import ru.sollenix.vocaberry.view.AnalyticEvents;
import ru.sollenix.vocaberry.view.voting.interfaces.IAdd;
import ru.sollenix.vocaberry.view.voting.models.Comments;
import ru.sollenix.vocaberry.view.voting.models.SongForVotes;
import ru.sollenix.vocaberry.view.voting.models.User;
import ru.sollenix.vocaberry.view.voting.repository.VotingForSongRepository;
import ru.sollenix.vocaberry.view.voting.viewModels.UserRepository;

public class SongCommentsViewModel extends ViewModel {
    private LiveData<List<Comments>> liveComments = VotingForSongRepository.getInstance().liveComments();
    private SongForVotes song;

    public void getComments(String songId) {
        VotingForSongRepository.getInstance().getCommentsForSong(songId);
    }

    public SongForVotes getSong() {
        return song;
    }

    public void setSong(SongForVotes song) {
        this.song = song;
    }

    public LiveData<List<Comments>> liveComments() {
        return liveComments;
    }

    public void addCommentToSong(String comment, int vote, IAdd callback) {
        User user = UserRepository.getInstance().getUser();
        // With no song or no user the method returns at once and the callback is never invoked.
        if (song == null || user ==null) return;
        // The analytics event is sent before the repository call, so it goes out whatever the
        // write's outcome.
        AnalyticEvents.getInstance().sendVotedForSong(song.getName(), song.getArtist(), vote);
         VotingForSongRepository.getInstance().addCommentToSong(song.getSongRemoteId(), user.getUuid(), comment ,vote, callback);
    }
}
