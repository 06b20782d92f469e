/*
 * Callback fired by CriticalErrorDialog's OK button after the dialog closes.
 */
package ru.sollenix.vocaberry.view.game.dialog;

public interface CriticalErrorDialogListener {
    void onDialogClick();
}
