package ru.sollenix.vocaberry.karaoke.refactored.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.Toast;

import ru.sollenix.vocaberry.karaoke.R;

/**
 * Texts shown to the user, and the song links they copy.
 */
public class MessageUtils {

    /** A song's link: DeepLink reads its guid back from the songguid parameter. */
    private static final String SONG_LINK = "https://links.example/song?songguid=";

    private final Context context;

    public MessageUtils(Context context) {
        this.context = context;
    }

    public String getPurchaseSuccessMessage() {
        return context.getString(R.string.purchase_success_message);
    }

    public String getDeepLinkErrorMessage() {
        return context.getString(R.string.deep_link_error_message);
    }

    /**
     * The value of the query parameter name in url, up to the next '&', or null if absent.
     */
    public static String getParameters(String url, String name) {
        int query = url.indexOf('?');
        if (query < 0) return null;
        for (String pair : url.substring(query + 1).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && pair.substring(0, eq).equals(name)) {
                return pair.substring(eq + 1);
            }
        }
        return null;
    }

    /**
     * Copies the song's link to the clipboard and says so.
     */
    public static void showCopyDeepLinkMessage(Context context, String songGuid) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("song", SONG_LINK + songGuid));
        Toast.makeText(context, R.string.song_link_copied, Toast.LENGTH_SHORT).show();
    }
}
