/*
 * Combines songs already on the device with orders stored in the Firebase Realtime Database under
 * KARAOKE/orders and exposes the merged list as LiveData. getLiveOrders reloads the locally saved
 * order keys from SharePreferenceRepository and re-registers a value listener; each database
 * change rebuilds the list from local files plus the remote entries found for those keys.
 * saveOrderToFireBase writes to the same date/code path that the listener reads. downloadFile
 * fetches a storage file into a temporary file from FilesManager and reports back through a
 * callback.
 */
package ru.sollenix.vocaberry.karaoke.repository;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.storage.FileDownloadTask;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import ru.sollenix.vocaberry.karaoke.refactored.model.InfoAboutOrder;
import ru.sollenix.vocaberry.karaoke.refactored.model.OrderSong;
import ru.sollenix.vocaberry.karaoke.refactored.utils.fileManager.FileManagerCallback;
import ru.sollenix.vocaberry.karaoke.refactored.utils.fileManager.FilesManager;

public class SongsFirebaseRepository {


    private static final SongsFirebaseRepository ourInstance = new SongsFirebaseRepository();

    private MutableLiveData<List<OrderSong>> liveOrders;
    /**
     * One list instance is cleared and refilled on each update, and that same instance is posted
     * every time.
     */
    private List<OrderSong> listOrderSong = new ArrayList<>();

    private FilesManager filesManager = new FilesManager();

    public static SongsFirebaseRepository getInstance() {
        return ourInstance;
    }

    private DatabaseReference myRef;

    private ValueEventListener valueEventListener;

    /**
     * The order keys the listener looks up; refilled on each getLiveOrders call.
     */
    private List<InfoAboutOrder> infoAboutOrders;


    private SongsFirebaseRepository() {
        FirebaseDatabase mFirebaseDatabase = FirebaseDatabase.getInstance();
        infoAboutOrders = new ArrayList<>();

        myRef = mFirebaseDatabase.getReference("KARAOKE");

    }

    /**
     * Each call replaces the previous listener, so repeated calls do not stack duplicate
     * callbacks.
     */
    public LiveData<List<OrderSong>> getLiveOrders(Context context) {
        infoAboutOrders.clear();
        infoAboutOrders.addAll(SharePreferenceRepository.getInstance().getInfoList(context));
        // The LiveData is created once, so all observers share it across calls.
        if (liveOrders == null)
            liveOrders = new MutableLiveData<>();

        getValue();

        return liveOrders;
    }

    private void getValue() {
        if (valueEventListener != null)
            myRef.child("orders").removeEventListener(valueEventListener);
        valueEventListener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // Local files come first; remote orders are appended after them.
                listOrderSong.clear();
                listOrderSong.addAll(getListFromLocal());

                for (InfoAboutOrder order : infoAboutOrders) {
                    // Path orders/<purchase date>/<code>; for example, date "2020-01-01" and code
                    // "A1" read orders/2020-01-01/A1.
                    OrderSong value = dataSnapshot
                            .child(order.getPurchaseDate())
                            .child(order.getGpaCode())
                            .getValue(OrderSong.class);

                    // Orders whose node is absent or empty are skipped.
                    if (value == null) continue;
                    listOrderSong.add(value);
                }
                // postValue can be called from any thread and delivers on the main thread.
                liveOrders.postValue(listOrderSong);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                Log.e(SongsFirebaseRepository.class.getSimpleName(), "onCancelled");
                // On cancellation, observers still get the local files, without remote orders.
                listOrderSong.clear();
                listOrderSong.addAll(getListFromLocal());
                liveOrders.postValue(listOrderSong);
            }
        };

        myRef.child("orders").addValueEventListener(valueEventListener);
    }

    public void saveOrderToFireBase(InfoAboutOrder infoOrder, OrderSong orderSong) {
        myRef.child("orders").child(infoOrder.getPurchaseDate()).child(infoOrder.getGpaCode()).setValue(orderSong);
    }

    private List<OrderSong> getListFromLocal() {
        return filesManager.getFilesFromPath(FilesManager.PATH_DIRECTORY);
    }

    /**
     * The failure branch also calls onSuccess, passing the exception message instead of "success",
     * so callers tell the outcomes apart by the string.
     */
    public void downloadFile(String name, String url, FileManagerCallback fileManagerCallback) {
        FirebaseStorage storage = FirebaseStorage.getInstance();

        StorageReference pathReference = storage.getReferenceFromUrl(url);

        File file = filesManager.getTmpFile(name);

        pathReference.getFile(file).addOnSuccessListener(new OnSuccessListener<FileDownloadTask.TaskSnapshot>() {
            @Override
            public void onSuccess(FileDownloadTask.TaskSnapshot taskSnapshot) {
                fileManagerCallback.onSuccess("success");
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception exception) {
                fileManagerCallback.onSuccess(exception.getMessage());
            }
        });

    }
}
