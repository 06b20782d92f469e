// Stand-in for Firebase Dynamic Links (com.google.firebase:firebase-dynamic-links is not served on Maven
// Central and no link server can be reached): the link is read from the intent itself. A long Dynamic
// Link carries the deep link in its "link" query parameter; any other data Uri is the link. An intent
// without data gives null, as the real SDK does when there is no link.
package com.google.firebase.dynamiclinks;

import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseDynamicLinks {

    private static final FirebaseDynamicLinks instance = new FirebaseDynamicLinks();

    public static FirebaseDynamicLinks getInstance() {
        return instance;
    }

    public Task<PendingDynamicLinkData> getDynamicLink(Intent intent) {
        Uri data = intent == null ? null : intent.getData();
        if (data == null) return Tasks.forResult(null);
        String link = data.isHierarchical() ? data.getQueryParameter("link") : null;
        return Tasks.forResult(new PendingDynamicLinkData(link != null ? Uri.parse(link) : data));
    }
}
