// Stand-in for Firebase Storage's FileDownloadTask (firebase-storage is not served on Maven Central):
// the blob copied into a local file, see StorageReference.getFile(File).
package com.google.firebase.storage;

public class FileDownloadTask extends StorageTask<FileDownloadTask.TaskSnapshot> {

    FileDownloadTask() {
    }

    public static class TaskSnapshot {
        TaskSnapshot() {
        }
    }
}
