/*
 * Opens the subscription screen using whatever Android Context is given.
 */
package ru.sollenix.vocaberry.view.voting.interfaces;

import android.content.Context;

public interface IOpenSubscription {
    void openSubscription(Context context);
}
