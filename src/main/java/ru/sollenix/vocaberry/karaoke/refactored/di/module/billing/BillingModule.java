/*
 * Binds two billing singletons: one ActivityReferenceHolder, and a Billing built from the injected
 * Context, a BillingInteractor and that same holder. Because both are singletons, the holder given
 * to Billing is the same one every other injected consumer receives.
 */
package ru.sollenix.vocaberry.karaoke.refactored.di.module.billing;

import android.content.Context;

import dagger.Provides;

import javax.inject.Singleton;

import ru.sollenix.vocaberry.karaoke.refactored.billing.ActivityReferenceHolder;
import ru.sollenix.vocaberry.karaoke.refactored.billing.Billing;
import ru.sollenix.vocaberry.karaoke.refactored.interactor.BillingInteractor;

@dagger.Module
public class BillingModule {

    @Singleton
    @Provides
    ActivityReferenceHolder provideActivityReferenceHolder() {
        return new ActivityReferenceHolder();
    }

    @Singleton
    @Provides
    Billing provideBilling(Context context, BillingInteractor billingInteractor, ActivityReferenceHolder activityReferenceHolder) {
        return new Billing(context, billingInteractor, activityReferenceHolder);
    }

}
