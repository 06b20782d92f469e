/*
 * Signals a language change by calling onLanguagesChanged on every subscribed listener, in
 * subscription order. The event carries no data.
 */
package ru.sollenix.vocaberry.karaoke.refactored.interactor

class LanguagesStateInteractor(){
    private val listeners = ArrayList<LanguagesStateInteractorListener>()

    fun subscribe(listener: LanguagesStateInteractorListener) {
        listeners.add(listener)
    }

    fun unsubscribe(listener: LanguagesStateInteractorListener) {
        // If the listener was added more than once, only its first entry is removed.
        listeners.remove(listener)
    }

    fun notifyLanguagesChanged() {
        for (listener in listeners) {
            listener.onLanguagesChanged()
        }
    }
}
