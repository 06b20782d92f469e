/*
 * Callback that receives the VbTrack a list row was clicked for.
 */
package ru.sollenix.vocaberry.karaoke.refactored.ui.screens.upload.secondStepUpload;

import ru.sollenix.vocaberry.sound.VbTrack;

public interface VoiceTrackAdapterInterface {

    void onClickItem(VbTrack track);
}
