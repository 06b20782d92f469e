/*
 * Receives the typed name, or the default if left empty.
 */
package ru.sollenix.vocaberry.view.game.dialog;

public interface EnterNameDialogListener {
    void onNameEntered(String name);
}
