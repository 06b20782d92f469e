/*
 * Turns the Firebase dynamic link that opened MainActivity into a ResultDeepLink delivered through
 * a Maybe. The link is read only once the Maybe is subscribed, but the check that the current
 * activity is a MainActivity runs when getSongGuid is called. A songLink parameter takes priority
 * and is downloaded through FilesManager, then a songguid query parameter, then songBase64. A link
 * with none of these, or no link at all, completes empty. The voiceTrack and tonality fields are
 * shared across calls and carry their last parsed values into later results.
 */
package ru.sollenix.vocaberry.karaoke.refactored.utils;

import android.net.Uri;
import android.util.Log;

import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;

import java.io.File;

import io.reactivex.Maybe;

import ru.sollenix.vocaberry.karaoke.refactored.billing.ActivityReferenceHolder;
import ru.sollenix.vocaberry.karaoke.refactored.ui.screens.builderDeepLink.MainBuilderDeepLinkFragment;
import ru.sollenix.vocaberry.karaoke.refactored.ui.screens.main.MainActivity;
import ru.sollenix.vocaberry.karaoke.refactored.utils.fileManager.FilesManager;

public class DeepLink {

    private final FirebaseDynamicLinks firebaseDynamicLinks;
    private final ActivityReferenceHolder activityReferenceHolder;
    /**
     * These are the defaults until a link supplies its own values; if parsing fails on a later
     * link, the values stored by an earlier call stay.
     */
    String voiceTrack = "-1";
    String tonality = "Am";

    public DeepLink(FirebaseDynamicLinks firebaseDynamicLinks, ActivityReferenceHolder activityReferenceHolder) {
        this.firebaseDynamicLinks = firebaseDynamicLinks;
        this.activityReferenceHolder = activityReferenceHolder;
    }

    /**
     * Failures of the dynamic-link task are passed to subscribers through onError.
     */
    public Maybe<ResultDeepLink> getSongGuid() {
        if (activityReferenceHolder.getActivityReference() instanceof MainActivity) {
            return Maybe.create(emitter -> firebaseDynamicLinks.getDynamicLink(activityReferenceHolder.getActivityReference()
                            .getIntent()).addOnSuccessListener(pendingDynamicLinkData -> {
                        if (pendingDynamicLinkData != null) {
                            Uri deepLink = pendingDynamicLinkData.getLink();
                            // Percent-encoded equals signs are turned back into '=' in the string
                            // form before MessageUtils reads songLink, songBase64, voiceTrack and
                            // ton from it. songguid is read with Uri.getQueryParameter, which
                            // decodes the value itself.
                            String url = deepLink.toString().replace("%3D", "=");
                            String songLink = MessageUtils.getParameters(url, "songLink");
                            String songBase64 = MessageUtils.getParameters(url, "songBase64");
                            String songGuid = deepLink.getQueryParameter("songguid");
                            // voiceTrack is assigned before tonality, so if the second lookup
                            // throws, voiceTrack is already updated while tonality keeps its
                            // previous value.
                            try {
                                voiceTrack = MessageUtils.getParameters(url, "voiceTrack");
                                tonality = MessageUtils.getParameters(url, "ton");

                            } catch (Exception e) {
                                Log.e(DeepLink.class.getSimpleName(), "Error: " + e.getMessage());
                            }

                            if (songLink != null && !songLink.isEmpty()) {
                                // Emits a SONG_LINK result only if the downloaded file exists at
                                // the given path; otherwise the Maybe completes empty.
                                FilesManager.downloadFile(songLink, new MainBuilderDeepLinkFragment.ICheckCorrect() {
                                    @Override
                                    public void onCorrect(String path) {
                                        File file = new File(path);
                                        if (file.exists()) {
                                            // Only this path replaces a null tonality with Am; the
                                            // BASE64 result copies tonality as it is.
                                            if (tonality == null) tonality = "Am";
                                            ResultDeepLink result = new ResultDeepLink();
                                            result.setType("SONG_LINK");
                                            result.setPath(file.getPath());
                                            result.setTon(tonality);
                                            result.setVocalTrack(voiceTrack);
                                            emitter.onSuccess(result);
                                            // Calling onComplete after onSuccess has no effect on
                                            // a Maybe, because onSuccess already ends it.
                                            emitter.onComplete();
                                        } else {
                                            emitter.onComplete();
                                        }
                                    }

                                    @Override
                                    public void onFailure() {
                                        // A failed download completes the Maybe empty rather than
                                        // signalling an error.
                                        emitter.onComplete();
                                        Log.e(DeepLink.class.getSimpleName(), "download file error");
                                    }
                                });
                            } else if (songGuid != null && !songGuid.isEmpty() && !emitter.isDisposed()) {
                                // For SONG_GUID the path field holds the guid itself, and ton and
                                // vocalTrack stay null.
                                ResultDeepLink result = new ResultDeepLink();
                                result.setType("SONG_GUID");
                                result.setPath(songGuid);
                                emitter.onSuccess(result);
                                emitter.onComplete();
                            } else if (songBase64 != null && !songBase64.isEmpty()) {
                                try {
                                    ResultDeepLink result = new ResultDeepLink();
                                    result.setType("BASE64");
                                    result.setPath(songBase64);
                                    result.setTon(tonality);
                                    result.setVocalTrack(voiceTrack);
                                    emitter.onSuccess(result);
                                } catch (Exception e) {
                                    Log.e(DeepLink.class.getSimpleName(), String.valueOf(e.getMessage()), e);
                                }

                                emitter.onComplete();
                            } else {
                                emitter.onComplete();
                            }

                            // Logged for every non-null link, whichever branch ran.
                            Log.d("DEEP_LINK", deepLink.toString());
                        } else {
                            emitter.onComplete();
                        }
                    })
                    .addOnFailureListener(emitter::onError));
        }
        // Also reached when the held activity reference is null, since instanceof is false for
        // null.
        return Maybe.empty();
    }

    /**
     * A non-static inner class, so each instance keeps a reference to its DeepLink. path holds the
     * local file path for SONG_LINK, the guid for SONG_GUID, or the encoded song string for
     * BASE64.
     */
    public class ResultDeepLink {
        String type;
        String path;
        String ton;
        String vocalTrack;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public String getTon() {
            return ton;
        }

        public void setTon(String ton) {
            this.ton = ton;
        }

        public String getVocalTrack() {
            return vocalTrack;
        }

        public void setVocalTrack(String vocalTrack) {
            this.vocalTrack = vocalTrack;
        }
    }
}
