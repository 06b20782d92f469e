/*
 * Event signalling a successful subscription, carrying the ProFeatures entry tied to it, with no
 * null check.
 */
package ru.sollenix.vocaberry.view.eventbus;

public class SuccessSubscriptionEvent {
    private ProFeatures proFeature;

    public SuccessSubscriptionEvent(ProFeatures proFeature) {
        this.proFeature = proFeature;
    }

    public ProFeatures getProFeature() {
        return proFeature;
    }
}
