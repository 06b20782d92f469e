/*
 * Callback for a rating prompt: the user chose to rate now or later.
 */
package ru.sollenix.vocaberry.view.game.dialog;

public interface RateAppDialogListener {
  void rate();

  void later();
}
