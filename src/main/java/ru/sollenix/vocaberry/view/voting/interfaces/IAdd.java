/*
 * Result callback for addSong and addCommentToSong: success, or failure with message.
 */
package ru.sollenix.vocaberry.view.voting.interfaces;

public interface IAdd {
    void addSuccess();
    void onFail(String error);
}
