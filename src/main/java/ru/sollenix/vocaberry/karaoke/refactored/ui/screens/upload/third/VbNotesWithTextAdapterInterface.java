/*
 * Callback that receives a VbNote chosen from a list.
 */
package ru.sollenix.vocaberry.karaoke.refactored.ui.screens.upload.third;

import ru.sollenix.vocaberry.karaoke.refactored.model.VbNote;

public interface VbNotesWithTextAdapterInterface {

    void selectedNote(VbNote item);
}
