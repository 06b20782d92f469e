/*
 * Fans billing results out to subscribed listeners. Each notify call invokes the matching callback
 * on every listener, in the order they subscribed.
 */
package ru.sollenix.vocaberry.karaoke.refactored.interactor

import com.annimon.stream.Stream
import ru.sollenix.vocaberry.karaoke.refactored.billing.BillingException

class BillingInteractor {
    private val listeners = ArrayList<BillingInteractorListener>()

    fun subscribe(listener: BillingInteractorListener) {
        // There is no duplicate check, so a listener subscribed twice is called twice.
        listeners.add(listener)
    }

    fun unsubscribe(listener: BillingInteractorListener) {
        listeners.remove(listener)
    }

    fun notifySuccessPurchase(){
        Stream.ofNullable(listeners).forEach { it.onSuccessPurchase() }
    }

    fun notifyBillingError(billingException: BillingException){
        Stream.ofNullable(listeners).forEach { it.onBillingError(billingException) }
    }
}
