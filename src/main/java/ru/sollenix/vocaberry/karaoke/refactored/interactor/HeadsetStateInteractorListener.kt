/*
 * Subscribers of HeadsetStateInteractor implement this to receive each HeadsetState it broadcasts.
 */
package ru.sollenix.vocaberry.karaoke.refactored.interactor

import ru.sollenix.vocaberry.karaoke.refactored.utils.audio.HeadsetState

interface HeadsetStateInteractorListener {
    fun onHeadsetStateChanged(headsetState: HeadsetState)
}
