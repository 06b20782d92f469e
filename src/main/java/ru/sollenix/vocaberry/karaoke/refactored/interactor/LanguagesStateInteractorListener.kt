/*
 * Callback from LanguagesStateInteractor, called with no arguments whenever languages change.
 */
package ru.sollenix.vocaberry.karaoke.refactored.interactor

interface LanguagesStateInteractorListener {
    fun onLanguagesChanged()
}
