// Stand-in for Firebase Storage (com.google.firebase:firebase-storage is not served on Maven Central and
// no Firebase server can be reached): a local blob store. Blobs live in the folder named by the system
// property vocaberry.storage.dir (default: firebase-storage under java.io.tmpdir, so that download links name
// firebase as the service's do), one file per
// <bucket>/<path>; a blob not yet in the folder is read from the app's assets at
// firebase-storage/<bucket>/<path>, so uploads can be read back and the catalogue ships as seed content.
package com.google.firebase.storage;

import java.io.File;

public class FirebaseStorage {

    /** Bucket of getReference(); the app's own uploads go there. */
    static final String DEFAULT_BUCKET = "default";

    private static final FirebaseStorage instance = new FirebaseStorage();

    public static FirebaseStorage getInstance() {
        return instance;
    }

    public StorageReference getReference() {
        return new StorageReference(DEFAULT_BUCKET, "");
    }

    /** Accepts gs://bucket/path, as the real SDK does. */
    public StorageReference getReferenceFromUrl(String fullUrl) {
        if (fullUrl == null || !fullUrl.startsWith("gs://")) {
            throw new IllegalArgumentException("The storage Uri could not be parsed: " + fullUrl);
        }
        String rest = fullUrl.substring("gs://".length());
        int slash = rest.indexOf('/');
        String bucket = slash < 0 ? rest : rest.substring(0, slash);
        if (bucket.isEmpty()) {
            throw new IllegalArgumentException("The storage Uri could not be parsed: " + fullUrl);
        }
        return new StorageReference(bucket, slash < 0 ? "" : rest.substring(slash + 1));
    }

    static File folder() {
        return new File(System.getProperty("vocaberry.storage.dir",
                new File(System.getProperty("java.io.tmpdir"), "firebase-storage").getPath()));
    }
}
