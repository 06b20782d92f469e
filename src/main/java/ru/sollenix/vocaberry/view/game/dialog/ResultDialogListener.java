/*
 * Callback contract for leaving, resuming or restarting from a result dialog.
 */
package ru.sollenix.vocaberry.view.game.dialog;

import ru.sollenix.vocaberry.sound.VbExerciseResult;

public interface ResultDialogListener {
    void exit(VbExerciseResult result);

    void resume();

    void restart();
}
