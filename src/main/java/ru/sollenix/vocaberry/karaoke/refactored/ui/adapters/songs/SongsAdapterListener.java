/*
 * Row callbacks to the screen: favourite, open and long press by song id, plus a subscription
 * dialog.
 */
package ru.sollenix.vocaberry.karaoke.refactored.ui.adapters.songs;

import com.android.billingclient.api.SkuDetails;

public interface SongsAdapterListener {
    void onFavoriteButtonClicked(String songId);
    void onSongClicked(String songId);
    void onSongLongClickListener(String songId);
    void showSubscriptionDialog(SkuDetails skuDetails);
}
