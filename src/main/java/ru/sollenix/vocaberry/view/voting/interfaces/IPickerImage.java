/*
 * Receives the picked image as a String; used by IVotingActivity.pickImage.
 */
package ru.sollenix.vocaberry.view.voting.interfaces;

public interface IPickerImage {
    void onSuccess(String image);
}
