package ru.sollenix.vocaberry.karaoke.refactored.utils.fileManager;

/**
 * Result of a file copy or download: a message or path on success, a message on failure.
 */
public interface FileManagerCallback {
    void onSuccess(String message);

    void onError(String message);
}
