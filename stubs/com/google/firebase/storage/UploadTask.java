// Stand-in for Firebase Storage's UploadTask (firebase-storage is not served on Maven Central): bytes
// or a file written into the local store, see StorageReference.putBytes/putFile.
package com.google.firebase.storage;

public class UploadTask extends StorageTask<UploadTask.TaskSnapshot> {

    UploadTask() {
    }

    public static class TaskSnapshot {
        TaskSnapshot() {
        }
    }
}
