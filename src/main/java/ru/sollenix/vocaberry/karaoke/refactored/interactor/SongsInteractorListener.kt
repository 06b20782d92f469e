/*
 * SongsInteractor.notifyFavoriteSongsChanged calls this on each subscribed listener.
 */
package ru.sollenix.vocaberry.karaoke.refactored.interactor

interface SongsInteractorListener {
    fun onFavoriteSongsChanged()
}
