// Stand-in for Cloud Functions' HttpsCallableReference (firebase-functions is not served on Maven Central).
package com.google.firebase.functions;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.LocalClassMapper;

import java.util.Map;

public class HttpsCallableReference {

    private final String name;

    HttpsCallableReference(String name) {
        this.name = name;
    }

    /** Runs the callable on the local store; listeners are called on the main looper. */
    @SuppressWarnings("unchecked")
    public Task<HttpsCallableResult> call(Object data) {
        try {
            Object plain = LocalClassMapper.toPlain(data);
            return Tasks.forResult(new HttpsCallableResult(LocalCallables.call(name, (Map<String, Object>) plain)));
        } catch (Exception e) {
            return Tasks.forException(e);
        }
    }
}
