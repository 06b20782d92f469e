/*
 * Contract for a view that displays a given list of VbTracks.
 */
package ru.sollenix.vocaberry.karaoke.refactored.ui.screens.upload.secondStepUpload;

import java.util.List;

import ru.sollenix.vocaberry.sound.VbTrack;

public interface SecondStepUploadFileViewInterface {

    void showContent(List<VbTrack> tracks);
}
