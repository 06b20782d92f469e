/*
 * Signals whether a user edit succeeded or failed, carrying no details.
 */
package ru.sollenix.vocaberry.view.voting.interfaces;

public interface IEditUser {
    void onSuccessEdit();
    void onFailure();
}
