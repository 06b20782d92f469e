/*
 * Signals whether buying votes succeeded or failed, carrying no details.
 */
package ru.sollenix.vocaberry.view.voting.interfaces;

public interface IBuyingVotesCallback {
    void onSuccess();
    void onFailure();
}
