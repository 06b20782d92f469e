/*
 * Provides the Firebase Dynamic Links entry point and a DeepLink built from it and the
 * ActivityReferenceHolder binding, each once per component.
 */
package ru.sollenix.vocaberry.karaoke.refactored.di.module;

import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;

import dagger.Provides;

import javax.inject.Singleton;

import ru.sollenix.vocaberry.karaoke.refactored.billing.ActivityReferenceHolder;
import ru.sollenix.vocaberry.karaoke.refactored.utils.DeepLink;

@dagger.Module
public class DeepLinkModule {

    @Provides
    @Singleton
    FirebaseDynamicLinks provideFirebaseDynamicLinks() {
        // Uses the default Firebase app, so Firebase must be initialised before this binding is
        // first requested.
        return FirebaseDynamicLinks.getInstance();
    }

    @Provides
    @Singleton
    DeepLink provideDeepLink(FirebaseDynamicLinks firebaseDynamicLinks, ActivityReferenceHolder activityReferenceHolder) {
        return new DeepLink(firebaseDynamicLinks, activityReferenceHolder);
    }

}
