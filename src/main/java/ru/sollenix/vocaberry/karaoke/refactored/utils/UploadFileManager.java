package ru.sollenix.vocaberry.karaoke.refactored.utils;

import android.net.Uri;

import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;

import java.io.File;

import ru.sollenix.vocaberry.karaoke.activity.game.OnUploadVoiceInterface;
import ru.sollenix.vocaberry.karaoke.refactored.ui.screens.upload.UploadingFileInterface;
import ru.sollenix.vocaberry.karaoke.refactored.utils.fileManager.FilesManager;
import ru.sollenix.vocaberry.sound.MidiToFile;
import ru.sollenix.vocaberry.sound.VbMidiFile;

/**
 * Saves an uploaded song among the user's own songs and uploads voice takes to the storage so
 * they can be shared by link.
 */
public class UploadFileManager {

    /** Storage folder of shared voice takes. */
    private static final String RECORDS_FOLDER = "user-shared-records/";

    /**
     * Writes the edited MIDI file into FilesManager.PATH_DIRECTORY under the source file's name; an
     * edited own song (isEditFile) is written back over its own file.
     */
    public void uploadFile(VbMidiFile vbMidiFile, String path, UploadingFileInterface uploadingFileInterface, boolean isEditFile) {
        File source = new File(path);
        File target;
        if (isEditFile) {
            target = source;
        } else {
            File folder = new File(FilesManager.PATH_DIRECTORY);
            folder.mkdirs();
            target = new File(folder, source.getName());
        }
        try {
            new MidiToFile(vbMidiFile.getMidiFormat()).writeToFile(target);
        } catch (RuntimeException e) {
            uploadingFileInterface.onFail(String.valueOf(e.getMessage()));
            return;
        }
        if (target.isFile()) {
            uploadingFileInterface.onSuccess();
        } else {
            uploadingFileInterface.onFail("not saved: " + target.getPath());
        }
    }

    /**
     * Uploads the take at path under name and hands back its download link.
     */
    public void uploadVoiceFile(String path, String name, OnUploadVoiceInterface onUploadVoiceInterface) {
        StorageReference reference = FirebaseStorage.getInstance().getReference().child(RECORDS_FOLDER + name);
        reference.putFile(Uri.fromFile(new File(path)))
                .addOnSuccessListener(snapshot -> reference.getDownloadUrl()
                        .addOnSuccessListener(uri -> onUploadVoiceInterface.onSuccess(uri.toString()))
                        .addOnFailureListener(e -> onUploadVoiceInterface.onFailure(e.getMessage())))
                .addOnFailureListener(e -> onUploadVoiceInterface.onFailure(e.getMessage()));
    }
}
