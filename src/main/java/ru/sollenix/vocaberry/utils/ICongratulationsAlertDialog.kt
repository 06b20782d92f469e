/*
 * Callbacks run after dismissal: close from the close button, goToVoteScreen from the action
 * button.
 */
package ru.sollenix.vocaberry.utils

interface ICongratulationsAlertDialog {
    fun close()
    fun goToVoteScreen()
}
