/*
 * Callbacks RateAlertDialog makes after a rating: thank-you screen or store app.
 */
package ru.sollenix.vocaberry.utils.rateUtil;

public interface IRateAppDialog {
    void openThankYouScreen();
    void goToGoogleApp();
}
