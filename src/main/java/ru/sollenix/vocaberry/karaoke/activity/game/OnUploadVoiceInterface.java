/*
 * Callback for the result of a voice upload: a uuid string on success or a message on failure.
 */
package ru.sollenix.vocaberry.karaoke.activity.game;

public interface OnUploadVoiceInterface
{
    void onSuccess(String uuid);

    void onFailure(String message);
}
