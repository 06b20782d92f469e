/*
 * Callback pair reporting whether a repository finished setting up or failed.
 */
package ru.sollenix.vocaberry.karaoke.repository;

public interface OnRepositoryCreatedListener {
    void onSuccessCreated();
    void onError(Throwable t);
}
