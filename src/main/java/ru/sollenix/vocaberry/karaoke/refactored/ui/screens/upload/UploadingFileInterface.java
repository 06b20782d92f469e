/*
 * Callback reporting whether a file upload finished or failed, with a message on failure.
 */
package ru.sollenix.vocaberry.karaoke.refactored.ui.screens.upload;

public interface UploadingFileInterface {
    void onSuccess();

    void onFail(String msg);
}
