// Stand-in for Firebase Storage's StorageReference (firebase-storage is not served on Maven Central):
// one blob of the local store kept by FirebaseStorage; the work is done at once, listeners run on the
// main looper.
package com.google.firebase.storage;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.LocalFirebase;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Each call does its file work at once on the calling thread and hands back a task that is already
 * finished, while Firebase Storage moves the data in the background.
 */
public class StorageReference {

    private final String bucket;
    private final String path;

    StorageReference(String bucket, String path) {
        this.bucket = bucket;
        this.path = normalize(path);
    }

    private static String normalize(String path) {
        StringBuilder sb = new StringBuilder();
        for (String part : path.split("/")) {
            if (part.isEmpty()) continue;
            if (sb.length() > 0) sb.append('/');
            sb.append(part);
        }
        return sb.toString();
    }

    public StorageReference child(String pathString) {
        return new StorageReference(bucket, path + "/" + pathString);
    }

    public String getPath() {
        return "/" + path;
    }

    public StreamDownloadTask getStream() {
        StreamDownloadTask task = new StreamDownloadTask();
        try {
            byte[] bytes = read();
            // The whole blob is read into memory before the stream is handed out, where Firebase
            // Storage streams it as it downloads.
            task.complete(new StreamDownloadTask.TaskSnapshot(new ByteArrayInputStream(bytes), bytes.length), null);
        } catch (IOException e) {
            task.complete(null, e);
        }
        return task;
    }

    public FileDownloadTask getFile(File destinationFile) {
        FileDownloadTask task = new FileDownloadTask();
        try {
            write(destinationFile, read());
            task.complete(new FileDownloadTask.TaskSnapshot(), null);
        } catch (IOException e) {
            task.complete(null, e);
        }
        return task;
    }

    /** A file: Uri of the blob in the store folder (a seed blob is copied there first). */
    public Task<Uri> getDownloadUrl() {
        TaskCompletionSource<Uri> source = new TaskCompletionSource<>();
        try {
            File file = file();
            if (!file.isFile()) write(file, read());
            source.setResult(Uri.fromFile(file));
        } catch (IOException e) {
            source.setException(e);
        }
        return source.getTask();
    }

    public UploadTask putBytes(byte[] bytes) {
        UploadTask task = new UploadTask();
        try {
            write(file(), bytes);
            task.complete(new UploadTask.TaskSnapshot(), null);
        } catch (IOException e) {
            task.complete(null, e);
        }
        return task;
    }

    public UploadTask putFile(Uri uri) {
        UploadTask task = new UploadTask();
        try (InputStream in = LocalFirebase.application().getContentResolver().openInputStream(uri)) {
            write(file(), readAll(in));
            task.complete(new UploadTask.TaskSnapshot(), null);
        } catch (IOException | RuntimeException e) {
            task.complete(null, e instanceof IOException ? e : new IOException(e));
        }
        return task;
    }

    private File file() {
        return new File(FirebaseStorage.folder(), bucket + "/" + path);
    }

    private byte[] read() throws IOException {
        File file = file();
        if (!path.isEmpty() && file.isFile()) {
            try (InputStream in = new java.io.FileInputStream(file)) {
                return readAll(in);
            }
        }
        try (InputStream in = LocalFirebase.application().getAssets().open("firebase-storage/" + bucket + "/" + path)) {
            return readAll(in);
        } catch (IOException | RuntimeException e) {
            // Failures reach listeners as FileNotFoundException or IOException, not as the
            // StorageException with an error code that Firebase Storage gives.
            throw new FileNotFoundException("Object does not exist at location: gs://" + bucket + "/" + path);
        }
    }

    private static void write(File file, byte[] bytes) throws IOException {
        File dir = file.getParentFile();
        if (dir != null && !dir.isDirectory() && !dir.mkdirs()) throw new IOException("cannot create " + dir);
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) != -1; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    @Override
    public String toString() {
        return "gs://" + bucket + "/" + path;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof StorageReference && o.toString().equals(toString());
    }

    @Override
    public int hashCode() {
        return toString().hashCode();
    }
}
