/*
 * Receives BillingInteractor's broadcasts: either a successful purchase, or a failure with its
 * BillingException.
 */
package ru.sollenix.vocaberry.karaoke.refactored.interactor

import ru.sollenix.vocaberry.karaoke.refactored.billing.BillingException

interface BillingInteractorListener {
   fun onSuccessPurchase()
   fun onBillingError(billingException: BillingException)

}
