/*
 * Holds the state of a MIDI upload flow. setPath parses the file into vbMidiFile and refills the
 * track list. selectedTrack picks the vocal track, and getNotes wraps its notes as VbNote objects
 * the UI can edit in place. saveFile writes those notes back into the MIDI data; getTmpPath and
 * uploadFile call saveFile before writing or uploading. The calls must follow that order: setPath,
 * selectedTrack, getNotes, then save or upload. isActiveNext and btnBlockInterface carry the Next
 * button's state to the UI, and dispose resets the file state.
 */
package ru.sollenix.vocaberry.karaoke.viewModels;

import android.app.Application;
import android.os.Environment;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

import ru.sollenix.vocaberry.karaoke.refactored.model.VbNote;
import ru.sollenix.vocaberry.karaoke.refactored.ui.screens.upload.BtnBlockInterface;
import ru.sollenix.vocaberry.karaoke.refactored.ui.screens.upload.UploadingFileInterface;
import ru.sollenix.vocaberry.karaoke.refactored.utils.UploadFileManager;
import ru.sollenix.vocaberry.sound.MidiToFile;
import ru.sollenix.vocaberry.sound.VbMidiFile;
import ru.sollenix.vocaberry.sound.VbNoteWithText;
import ru.sollenix.vocaberry.sound.VbTrack;

public class UploadViewModel extends AndroidViewModel {

    /**
     * getNotes returns this same list, so edits the caller makes to its items are what saveFile
     * writes back.
     */
    private List<VbNote> vbNotes;

    private String path;
    private VbMidiFile vbMidiFile;
    private MutableLiveData<Boolean> isActiveNext;
    /**
     * The list object never changes; setPath clears and refills it, so callers holding it see the
     * new tracks.
     */
    private List<VbTrack> tracks;
    private UploadFileManager fileManager;
    private BtnBlockInterface btnBlockInterface;
    private String songName;

    public UploadViewModel(@NonNull Application application) {
        super(application);
        vbNotes = new ArrayList<>();
        vbMidiFile = null;
        tracks = new ArrayList<>();
        fileManager = new UploadFileManager();
        initMutableLiveData();
    }

    private void initMutableLiveData() {
        isActiveNext = new MutableLiveData<>();
        // The Next button starts inactive.
        isActiveNext.setValue(false);
    }

    public void setBtnBlockInterface(BtnBlockInterface btnBlockInterface) {
        this.btnBlockInterface = btnBlockInterface;
    }

    public LiveData<Boolean> isActiveNext() {
        return isActiveNext;
    }

    /**
     * Returns the same object as isActiveNext(), but typed as mutable so callers can post values
     * to it.
     */
    public MutableLiveData<Boolean> getIsActiveNext() {
        return isActiveNext;
    }

    public String getPath() {
        return path;
    }

    /**
     * The file is parsed as soon as the path is set. A null path makes new File throw
     * NullPointerException.
     */
    public void setPath(String path) {
        this.path = path;
        createVbMidiFile();
    }

    private void createVbMidiFile() {
        File file = new File(path);
        FileInputStream fs;
        try {
            fs = new FileInputStream(file);
            vbMidiFile = new VbMidiFile(fs);
            tracks.clear();
            tracks.addAll(vbMidiFile.tracksForSelect());
        } catch (FileNotFoundException e) {
            // If the file is missing, vbMidiFile and tracks keep their previous values.
            e.printStackTrace();
        }
    }

    public void selectedTrack(VbTrack vbTrack) {
        // Does nothing until a file has been parsed.
        if (vbMidiFile != null) {
            vbMidiFile.selectVocalTrack(vbTrack.getIndex());
        }
    }

    public List<VbTrack> getTracks() {
        return tracks;
    }

    public List<VbNote> getNotes() {
        if (vbMidiFile != null) {
            // The list is rebuilt from the MIDI data on each call, so in-place edits not yet saved
            // are discarded.
            vbNotes.clear();
            try {
                for (VbNoteWithText noteWithText : vbMidiFile.vocalNotesWithText()) {
                    vbNotes.add(new VbNote(noteWithText));
                }
            } catch (NullPointerException e) {
                // A NullPointerException while reading notes returns a new empty list, while
                // vbNotes may still hold the notes added before the failure.
                return new ArrayList<>();
            }

            return vbNotes;
        } else return new ArrayList<>();
    }

    public VbMidiFile getVbMidiFile() {
        return vbMidiFile;
    }

    /**
     * Writes whatever vbNotes holds, which is an empty list if getNotes was never called.
     * vbMidiFile must be non-null here, or a NullPointerException is thrown.
     */
    public void saveFile() {
        List<VbNoteWithText> listFromAdapter = new ArrayList<>();
        for (VbNote note : vbNotes) {
            listFromAdapter.add(note.getVbNoteWithText());
        }
        vbMidiFile.replaceVocalNotesWithText(listFromAdapter);
    }

    public String getTmpPath() {
        saveFile();
        // mkdir's result is ignored, so an existing tmpCache folder is reused.
        File tmpFolder = new File(Environment.getExternalStorageDirectory() + File.separator + "tmpCache");
        tmpFolder.mkdir();
        // Keeps the source file's name, so "/a/song.mid" becomes tmpCache/song.mid and replaces
        // any earlier file with that name.
        File tmpMidiFile = new File(tmpFolder.getAbsolutePath() + File.separator + new File(path).getName());
        MidiToFile midiToFile = new MidiToFile(vbMidiFile.getMidiFormat());
        midiToFile.writeToFile(tmpMidiFile);
        return tmpMidiFile.getPath();

    }

    public void uploadFile(UploadingFileInterface uploadingFileInterface, boolean isEditFile) {
        // Does nothing unless a file has been set and parsed.
        if (path != null && vbMidiFile != null) {
            saveFile();
            fileManager.uploadFile(vbMidiFile, path, uploadingFileInterface, isEditFile);
        }
    }

    /**
     * Stops the owner's observers, sets Next back to inactive and forgets the file. tracks,
     * vbNotes and songName are not cleared.
     */
    public void dispose(LifecycleOwner owner) {
        isActiveNext.removeObservers(owner);
        isActiveNext.setValue(false);
        vbMidiFile = null;
        path = null;
    }

    public String getSongName() {
        return songName;
    }

    public void setSongName(String songName) {
        this.songName = songName;
    }

    public void blockNextBtn(boolean isBlocked) {
        // btnBlockInterface is set from outside and may still be null.
        if (btnBlockInterface != null) {
            btnBlockInterface.blockNextBtn(isBlocked);
        }
    }

    /**
     * Only delegates to the parent.
     */
    @Override
    public void onCleared() {
        super.onCleared();
    }

}
