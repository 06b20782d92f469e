/*
 * Receives the user's choice from NotesNotPickedDialog: proceed or stay.
 */
package ru.sollenix.vocaberry.view.tutorial.dialog;

public interface NotesNotPickedDialogListener {

    void proceed();

    void stay();
}
