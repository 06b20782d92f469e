// Stand-in for Firebase Storage's StreamDownloadTask (firebase-storage is not served on Maven Central):
// the blob's bytes as a stream, see StorageReference.getStream().
package com.google.firebase.storage;

import java.io.InputStream;

public class StreamDownloadTask extends StorageTask<StreamDownloadTask.TaskSnapshot> {

    StreamDownloadTask() {
    }

    public static class TaskSnapshot {
        private final InputStream stream;
        private final long totalByteCount;

        TaskSnapshot(InputStream stream, long totalByteCount) {
            this.stream = stream;
            this.totalByteCount = totalByteCount;
        }

        public InputStream getStream() {
            return stream;
        }

        public long getTotalByteCount() {
            return totalByteCount;
        }
    }
}
