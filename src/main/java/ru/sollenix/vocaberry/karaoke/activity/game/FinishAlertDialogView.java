/*
 * Callbacks a result dialog's host implements for the end of a game: share a message, close, rate
 * the app, save with file name, author and description, a pro action, and start over.
 */
package ru.sollenix.vocaberry.karaoke.activity.game;

import ru.sollenix.vocaberry.view.game.dialog.ResultDialog;

public interface FinishAlertDialogView {
    void onShareClick(String message,ResultDialog.OnResultShareInterface onResultShare);

    void onCloseClick();

    void onRateAppClick();

    void onSaveClick(String fileName, String author, String description, ResultDialog.OnResultSaveInterface callback);

    void proClicked();

    void onStartOverClick();
}
