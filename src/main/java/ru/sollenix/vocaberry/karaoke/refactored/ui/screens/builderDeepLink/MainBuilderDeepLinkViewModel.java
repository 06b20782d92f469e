package ru.sollenix.vocaberry.karaoke.refactored.ui.screens.builderDeepLink;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.io.FileInputStream;
import java.io.InputStream;

import ru.sollenix.vocaberry.sound.VbMidiFile;
import ru.sollenix.vocaberry.sound.VbTrack;

/**
 * State of the link builder, shared by its steps: the song (a link to a file or the file in
 * base64), the key and the vocal track, from which the song link is made.
 */
public class MainBuilderDeepLinkViewModel extends ViewModel {

    /** Read back by DeepLink: songLink or songBase64, then voiceTrack and ton. */
    private static final String LINK = "https://links.example/song?";

    private final MutableLiveData<Boolean> isActiveNext = new MutableLiveData<>(false);
    private INavigationViewPager iNavigationViewPager;

    private String songLink;
    private String base64;
    private VbMidiFile vbMidiFile;
    private String tonality = "A";
    private String harmonic = "Minor";

    public MutableLiveData<Boolean> getIsActiveNext() {
        return isActiveNext;
    }

    public LiveData<Boolean> isActiveNext() {
        return isActiveNext;
    }

    public void setiNavigationViewPager(INavigationViewPager iNavigationViewPager) {
        this.iNavigationViewPager = iNavigationViewPager;
    }

    public String getSongLink() {
        return songLink;
    }

    public String getBase64() {
        return base64;
    }

    /**
     * The first step offers Next once a link or a base64 song is entered.
     */
    public void setSongLink(String songLink) {
        this.songLink = songLink;
        unblockNextIfSongEntered();
    }

    public void setBase64(String base64) {
        this.base64 = base64;
        unblockNextIfSongEntered();
    }

    private void unblockNextIfSongEntered() {
        if (iNavigationViewPager != null) {
            iNavigationViewPager.unBlocNext((songLink != null && !songLink.isEmpty())
                    || (base64 != null && !base64.isEmpty()));
        }
    }

    /**
     * True when the text decodes to a MIDI file, which then becomes the builder's song.
     */
    public boolean correctBase64(String base64) {
        try {
            vbMidiFile = new VbMidiFile(base64);
            return true;
        } catch (RuntimeException e) {
            return false;
        }
    }

    public void createVbMidiFileByLocalPath(String path, MainBuilderDeepLinkFragment.ICheckCorrect checkCorrect) {
        try (InputStream in = new FileInputStream(path)) {
            vbMidiFile = new VbMidiFile(in);
        } catch (Exception e) {
            checkCorrect.onFailure();
            return;
        }
        checkCorrect.onCorrect(path);
    }

    public void getVoiceTracks(VoiceTrackSelectionStep.IVoiceSelectionStep voiceSelectionStep) {
        if (vbMidiFile != null) {
            voiceSelectionStep.setTracks(vbMidiFile.tracksForSelect());
        }
    }

    public void selectedTrack(VbTrack vbTrack) {
        if (vbMidiFile != null) {
            vbMidiFile.selectVocalTrack(vbTrack.getIndex());
        }
    }

    public void setTonality(String tonality) {
        this.tonality = tonality;
    }

    public void setHarmonic(String harmonic) {
        this.harmonic = harmonic;
    }

    /**
     * The key as songs write it: "A" with "Minor" gives "Am".
     */
    String getTon() {
        return tonality + ("Minor".equals(harmonic) ? "m" : "");
    }

    /**
     * The song link: the file link wins over base64, as in the first step's check; the vocal
     * track is the one selected in the song.
     */
    public String getLink() {
        StringBuilder link = new StringBuilder(LINK);
        if (songLink != null && !songLink.isEmpty()) {
            link.append("songLink=").append(songLink);
        } else {
            link.append("songBase64=").append(base64);
        }
        if (vbMidiFile != null) {
            for (VbTrack track : vbMidiFile.tracksForSelect()) {
                if (track.isSelected()) {
                    link.append("&voiceTrack=").append(track.getIndex());
                    break;
                }
            }
        }
        link.append("&ton=").append(getTon());
        return link.toString();
    }
}
