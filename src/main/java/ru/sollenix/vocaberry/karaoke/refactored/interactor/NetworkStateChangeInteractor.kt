/*
 * Broadcasts network state changes to every subscribed listener, in subscription order.
 */
package ru.sollenix.vocaberry.karaoke.refactored.interactor

class NetworkStateChangeInteractor(){

    private val listeners = ArrayList<NetworkStateChangeInteractorListener>()

    fun subscribe(listener: NetworkStateChangeInteractorListener) {
        listeners.add(listener)
    }

    fun unsubscribe(listener: NetworkStateChangeInteractorListener) {
        listeners.remove(listener)
    }

    /**
     * The annotation lets lint flag ints other than CONNECTED (0) or DISCONNECTED (1). Nothing is
     * checked at run time.
     */
    fun notifyNetworkStateChanged(@NetworkState networkState: Int) {
        for (listener in listeners) {
            listener.onNetworkStateChanged(networkState)
        }
    }

}
