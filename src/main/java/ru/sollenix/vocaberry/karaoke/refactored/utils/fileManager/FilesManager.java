/*
 * Lists the files in a songs folder as OrderSong rows, copies an own song to the downloads folder,
 * and fetches a song by URL into a temporary file for the link builder. Deletes are undoable:
 * deleteFile keeps the file's bytes in memory, restoreFile writes them back, and closeStreams
 * drops them all. After closeStreams no earlier delete can be undone.
 */
package ru.sollenix.vocaberry.karaoke.refactored.utils.fileManager;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.google.firebase.storage.FirebaseStorage;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import ru.sollenix.vocaberry.karaoke.R;
import ru.sollenix.vocaberry.karaoke.refactored.model.OrderSong;
import ru.sollenix.vocaberry.karaoke.refactored.ui.screens.builderDeepLink.MainBuilderDeepLinkFragment;

/**
 * The user's own song files: uploaded MIDI/KAR files live in PATH_DIRECTORY and are listed as
 * "my songs", copies the user downloads go to PATH_DOWNLOAD.
 */
public class FilesManager {

    /**
     * Built once when the class loads, from the external storage root: root/vocaberry/songs.
     */
    public static final String PATH_DIRECTORY = Environment.getExternalStorageDirectory()
            + File.separator + "vocaberry" + File.separator + "songs";
    public static final String PATH_DOWNLOAD = Environment.getExternalStorageDirectory()
            + File.separator + Environment.DIRECTORY_DOWNLOADS;

    /** Contents of deleted files, kept until closeStreams so that restoreFile can undo a delete. */
    private final Map<String, ByteArrayOutputStream> deletedFiles = new HashMap<>();

    /**
     * One OrderSong per file in the folder: the file name as name, its path as midi_file_gs. Artist
     * and status stay null, which the rows show as the user's own song.
     */
    public List<OrderSong> getFilesFromPath(String path) {
        List<OrderSong> songs = new ArrayList<>();
        // listFiles gives null when the path is not a readable folder, which ends in an empty
        // list.
        File[] files = new File(path).listFiles();
        if (files == null) {
            return songs;
        }
        // Files compare by path, so within one folder the rows come in file name order.
        Arrays.sort(files);
        for (File file : files) {
            // Subfolders and other non-files are skipped.
            if (file.isFile()) {
                OrderSong song = new OrderSong();
                song.setName(file.getName());
                song.setMidi_file_gs(file.getPath());
                songs.add(song);
            }
        }
        return songs;
    }

    /**
     * The file a download named name is written to.
     */
    public File getTmpFile(String name) {
        File folder = new File(PATH_DOWNLOAD);
        // The mkdirs result is ignored; it returns false when the folder already exists too.
        folder.mkdirs();
        return new File(folder, name);
    }

    public void deleteFile(String path) {
        File file = new File(path);
        // The bytes are read before the delete; if the read fails, the file is still deleted and
        // restoreFile has nothing to write for it.
        try (InputStream in = new FileInputStream(file)) {
            ByteArrayOutputStream content = new ByteArrayOutputStream();
            copy(in, content);
            // Deleting the same path again replaces the bytes kept for it.
            deletedFiles.put(path, content);
        } catch (IOException e) {
            e.printStackTrace();
        }
        file.delete();
    }

    public void restoreFile(String path) throws IOException {
        // Taken out of the map, so each delete can be restored once; a path that was never deleted
        // does nothing.
        ByteArrayOutputStream content = deletedFiles.remove(path);
        if (content != null) {
            // Recreates the file, or overwrites whatever now sits at that path.
            try (OutputStream out = new FileOutputStream(path)) {
                content.writeTo(out);
            }
        }
    }

    public void closeStreams() throws IOException {
        for (ByteArrayOutputStream content : deletedFiles.values()) {
            // Closing a ByteArrayOutputStream has no effect; the clear below is what frees the
            // kept bytes.
            content.close();
        }
        deletedFiles.clear();
    }

    /**
     * Copies the own song file at path to PATH_DOWNLOAD under name and reports where it went.
     */
    public void downloadLocalFile(String path, String name, FileManagerCallback callback, Context context) throws IOException {
        File target = getTmpFile(name);
        // FileOutputStream truncates, so a download with the same name replaces the earlier one.
        try (InputStream in = new FileInputStream(path); OutputStream out = new FileOutputStream(target)) {
            copy(in, out);
        } catch (IOException e) {
            callback.onError(e.getMessage());
            return;
        }
        // The path follows the string resource directly, with nothing between them.
        callback.onSuccess(context.getString(R.string.file_download_success) + target.getPath());
    }

    /**
     * Downloads a song file (gs:// from the storage, else over HTTP) into a temporary file and
     * hands its path on the main thread.
     */
    public static void downloadFile(String url, MainBuilderDeepLinkFragment.ICheckCorrect checkCorrect) {
        File file;
        try {
            // The file lands in the default temp folder, with the URL's extension as suffix;
            // extensionOf below gives the rules.
            file = File.createTempFile("song", extensionOf(url));
        } catch (IOException e) {
            checkCorrect.onFailure();
            return;
        }
        // Firebase Storage task listeners run on the main thread, so this branch needs no Handler.
        if (url.startsWith("gs://")) {
            FirebaseStorage.getInstance().getReferenceFromUrl(url).getFile(file)
                    .addOnSuccessListener(snapshot -> checkCorrect.onCorrect(file.getPath()))
                    .addOnFailureListener(e -> checkCorrect.onFailure());
            return;
        }
        Request request;
        try {
            // OkHttp rejects URLs that are not http or https, or are malformed; for example, an
            // ftp address ends here with onFailure before any request is made.
            request = new Request.Builder().url(url).build();
        } catch (IllegalArgumentException e) {
            checkCorrect.onFailure();
            return;
        }
        // OkHttp calls back on its own worker thread, so each result is posted to the main thread.
        Handler main = new Handler(Looper.getMainLooper());
        new OkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                main.post(checkCorrect::onFailure);
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                boolean saved = false;
                // A non-2xx status or a missing body leaves saved false and ends in onFailure.
                if (response.isSuccessful() && response.body() != null) {
                    try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                        copy(in, out);
                        saved = true;
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                // Releases the connection; the body stream was already closed by the try.
                response.close();
                if (saved) {
                    main.post(() -> checkCorrect.onCorrect(file.getPath()));
                } else {
                    main.post(checkCorrect::onFailure);
                }
            }
        });
    }

    private static String extensionOf(String url) {
        String name = url.substring(url.lastIndexOf('/') + 1);
        int query = name.indexOf('?');
        if (query >= 0) name = name.substring(0, query);
        int dot = name.lastIndexOf('.');
        return dot >= 0 ? name.substring(dot) : ".mid";
    }

    /**
     * Copies in 8 KB chunks until read returns -1, and closes neither stream; the callers' try
     * blocks do that.
     */
    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
    }
}
