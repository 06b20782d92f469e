package ru.sollenix.vocaberry.view.game;

/**
 * Told when an interstitial is over (closed, failed or never shown), so the caller can go on.
 */
public interface OnFinishListener {
    void finish();
}
