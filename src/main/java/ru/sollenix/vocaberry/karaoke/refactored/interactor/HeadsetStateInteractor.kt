/*
 * Broadcasts headset changes. notifyHeadsetStateChanged passes the given HeadsetState to every
 * subscribed listener, in subscription order.
 */
package ru.sollenix.vocaberry.karaoke.refactored.interactor

import ru.sollenix.vocaberry.karaoke.refactored.utils.audio.HeadsetState

class HeadsetStateInteractor(){

    private val listeners = ArrayList<HeadsetStateInteractorListener>()

    fun subscribe(listener: HeadsetStateInteractorListener) {
        // There is no duplicate check, so a listener added twice is notified twice per change.
        listeners.add(listener)
    }

    fun unsubscribe(listener: HeadsetStateInteractorListener) {
        listeners.remove(listener)
    }

    fun notifyHeadsetStateChanged(headsetState: HeadsetState) {
        for (listener in listeners) {
            listener.onHeadsetStateChanged(headsetState)
        }
    }
}
