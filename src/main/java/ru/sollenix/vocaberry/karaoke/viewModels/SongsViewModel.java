/*
 * Gives screens access to the order list and to file operations. getListOrder fetches a LiveData
 * of orders from SongsFirebaseRepository. Restoring, deleting and downloading local files, and
 * closing streams, are delegated to one FilesManager held for the lifetime of this model.
 * downloadFileByUrl wraps the caller's callback so that success reports a localized message plus
 * the download path.
 */
package ru.sollenix.vocaberry.karaoke.viewModels;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import java.io.File;
import java.io.IOException;
import java.util.List;

import ru.sollenix.vocaberry.karaoke.R;
import ru.sollenix.vocaberry.karaoke.refactored.model.OrderSong;
import ru.sollenix.vocaberry.karaoke.refactored.utils.fileManager.FileManagerCallback;
import ru.sollenix.vocaberry.karaoke.refactored.utils.fileManager.FilesManager;
import ru.sollenix.vocaberry.karaoke.repository.SongsFirebaseRepository;

public class SongsViewModel extends AndroidViewModel {

    /**
     * Raw LiveData that keeps the last result returned by getListOrder.
     */
    private LiveData liveListOrder;
    private FilesManager manager = new FilesManager();

    public SongsViewModel(@NonNull Application application) {
        super(application);
    }

    public LiveData<List<OrderSong>> getListOrder() {
        liveListOrder = SongsFirebaseRepository.getInstance().getLiveOrders(getApplication());
        return liveListOrder;
    }

    /**
     * Calls getLiveOrders but discards the returned LiveData, so any effect comes only from what
     * that call does itself.
     */
    public void getList() {
        SongsFirebaseRepository.getInstance().getLiveOrders(getApplication());
    }

    public void restoreFile(String fileNames) throws IOException {
        manager.restoreFile(fileNames);
    }

    public void deleteFile(String fileNames) {
        manager.deleteFile(fileNames);
    }

    /**
     * Closes streams on the shared FilesManager, which is also used by restore, delete and
     * download.
     */
    public void closeStreams() throws IOException {
        manager.closeStreams();
    }

    public void downloadLocalFile(String link, String fileName, FileManagerCallback fileManagerCallback) throws IOException {
        manager.downloadLocalFile(link, fileName, fileManagerCallback, getApplication());
    }

    public void downloadFileByUrl(String orderName, String url, FileManagerCallback callback) {
        SongsFirebaseRepository.getInstance().downloadFile(orderName, url, new FileManagerCallback() {
            @Override
            public void onSuccess(String message) {
                // The repository's message is ignored. The text becomes the file_download_success
                // string, then FilesManager.PATH_DOWNLOAD, the separator and orderName, for
                // example the success text followed by PATH_DOWNLOAD + "/order1".
                callback.onSuccess(getApplication().getString(R.string.file_download_success) + FilesManager.PATH_DOWNLOAD + File.separator + orderName);
            }

            @Override
            public void onError(String message) {
                // Errors are passed through to the caller unchanged.
                callback.onError(message);
            }
        });
    }
}
