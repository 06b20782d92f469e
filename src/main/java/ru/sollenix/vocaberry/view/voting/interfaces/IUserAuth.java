/*
 * Notified once sign-out succeeds; passed to IVotingActivity.signOut.
 */
package ru.sollenix.vocaberry.view.voting.interfaces;

public interface IUserAuth {
    void onSignOutSuccess();
}
