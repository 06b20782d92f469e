/*
 * Receives HeadsetDialog's OK result: whether to show the prompt again.
 */
package ru.sollenix.vocaberry.view.game.dialog;

public interface HeadsetDialogListener {
  void onDialogClick(boolean didNeedAskAgain);
}
