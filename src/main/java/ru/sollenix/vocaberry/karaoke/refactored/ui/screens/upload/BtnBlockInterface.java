/*
 * Callback through which the upload flow can block or unblock the wizard's Next button.
 */
package ru.sollenix.vocaberry.karaoke.refactored.ui.screens.upload;

public interface BtnBlockInterface {
    void blockNextBtn(boolean isBlocked);
}
