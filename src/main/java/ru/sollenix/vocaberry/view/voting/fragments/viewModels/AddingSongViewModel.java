/*
 * Holds the add-song screen state: an observable language and an observable song draft, exposed
 * read-only as LiveData and replaced through the setters. addSong stamps the current user's id
 * into the song document and hands it to the voting repository, which reports back through IAdd.
 */
package ru.sollenix.vocaberry.view.voting.fragments.viewModels;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.HashMap;

import ru.sollenix.vocaberry.view.voting.interfaces.IAdd;
import ru.sollenix.vocaberry.view.voting.models.Language;
import ru.sollenix.vocaberry.view.voting.models.SongForVotes;
import ru.sollenix.vocaberry.view.voting.models.User;
import ru.sollenix.vocaberry.view.voting.repository.VotingForSongRepository;
import ru.sollenix.vocaberry.view.voting.viewModels.UserRepository;

public class AddingSongViewModel extends ViewModel {
    private MutableLiveData<Language> liveLanguage = new MutableLiveData<>();
    private MutableLiveData<SongForVotes> liveSong = new MutableLiveData<>();

    /**
     * Seeds the song with an empty instance so observers see a non-null value before
     * setCurrentSong is called.
     */
    public AddingSongViewModel() {
        liveSong.setValue(new SongForVotes());
    }

    public void setLanguage(Language language) {
        liveLanguage.setValue(language);
    }

    public LiveData<Language> liveLanguage() {
        return liveLanguage;
    }

    public LiveData<SongForVotes> liveSong() {
        return liveSong;
    }

    public void setCurrentSong(SongForVotes song) {
        liveSong.setValue(song);
    }

    /**
     * Mutates the caller's map by adding the uid key; with no user or a null or empty uuid nothing
     * is sent and iAdd is never called.
     */
    public void addSong(HashMap<String, Object> docSong, IAdd iAdd) {
        User user = UserRepository.getInstance().getUser();
        if (user!= null) {
            if (user.getUuid() != null && !user.getUuid().isEmpty()) {
                docSong.put("uid", user.getUuid());
                VotingForSongRepository.getInstance().addSong(docSong, iAdd);
            }
        }

    }

}
