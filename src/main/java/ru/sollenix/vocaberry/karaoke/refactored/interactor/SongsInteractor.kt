/*
 * Tells every subscribed listener that the favorite songs changed, calling each one in
 * subscription order. The notification carries no details.
 */
package ru.sollenix.vocaberry.karaoke.refactored.interactor

class SongsInteractor {

    private val listeners = ArrayList<SongsInteractorListener>()

    fun subscribe(listener: SongsInteractorListener) {
        listeners.add(listener)
    }

    fun unsubscribe(listener: SongsInteractorListener) {
        listeners.remove(listener)
    }

    fun notifyFavoriteSongsChanged() {
        for (listener in listeners) {
            listener.onFavoriteSongsChanged()
        }
    }
}
