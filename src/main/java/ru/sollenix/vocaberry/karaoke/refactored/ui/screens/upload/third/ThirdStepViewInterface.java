/*
 * Contract for a notes view: show a VbNote list, open a note's word editor, or show info.
 */
package ru.sollenix.vocaberry.karaoke.refactored.ui.screens.upload.third;

import java.util.List;

import ru.sollenix.vocaberry.karaoke.refactored.model.VbNote;

public interface ThirdStepViewInterface {

    void editWordClickListener(VbNote item);

    void showContent(List<VbNote> vbNoteList);

    void showInfoAlertDialog();
}
