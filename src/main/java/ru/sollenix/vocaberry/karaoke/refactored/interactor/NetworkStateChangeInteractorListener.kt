/*
 * Receives the network state int, CONNECTED or DISCONNECTED, from NetworkStateChangeInteractor.
 */
package ru.sollenix.vocaberry.karaoke.refactored.interactor

interface NetworkStateChangeInteractorListener {
    fun onNetworkStateChanged(networkState: Int)
}
