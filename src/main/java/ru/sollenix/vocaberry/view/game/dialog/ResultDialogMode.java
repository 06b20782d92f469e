/*
 * Names the two situations in which a result dialog is shown.
 */
package ru.sollenix.vocaberry.view.game.dialog;

public enum ResultDialogMode {
    FINISH,
    PAUSE
}
