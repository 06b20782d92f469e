/*
 * Connects the voting screens to Firebase by watching the signed-in user's Firestore document
 * under apps/{project}/users/{uid}, creating it from the auth profile when absent, and publishing
 * each snapshot through liveUser. Vote purchases go to a per-project callable Cloud Function
 * together with a hashed operation token. Profile edits may first upload a resized JPEG avatar to
 * Storage before updating the document. Two listener registrations are held, so each new getUser
 * or successful update replaces the previous listener of its own kind. Results reach callers
 * through the IPurchases and IEditUser callbacks.
 */
package ru.sollenix.vocaberry.view.voting.repository;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.functions.FirebaseFunctions;
import com.google.firebase.functions.HttpsCallableResult;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import ru.sollenix.vocaberry.LibApp;
import ru.sollenix.vocaberry.view.AnalyticEvents;
import ru.sollenix.vocaberry.view.voting.interfaces.IEditUser;
import ru.sollenix.vocaberry.view.voting.interfaces.IPurchases;
import ru.sollenix.vocaberry.view.voting.models.User;
import ru.sollenix.vocaberry.view.voting.viewModels.UserRepository;

public class UserNetworkProvider {

    private static final UserNetworkProvider instance = new UserNetworkProvider();
    private FirebaseFunctions mFunctions;

    private MutableLiveData<User> liveUser;

    private FirebaseFirestore firebaseFirestore;

    /**
     * Set after a successful update and kept apart from authUserListener, so both may watch the
     * same document at once.
     */
    private ListenerRegistration userListener;

    /**
     * Registration from getUser.
     */
    private ListenerRegistration authUserListener;

    public static UserNetworkProvider getInstance() {
        return instance;
    }

    public UserNetworkProvider() {
        this.mFunctions = FirebaseFunctions.getInstance();
        liveUser = new MutableLiveData<>();

        firebaseFirestore = FirebaseFirestore.getInstance();
    }

    /**
     * On each snapshot, an existing document is mapped to a User and posted. A missing document is
     * created instead, and that write fires this listener again with the new document.
     */
    public void getUser(String projectName, FirebaseUser firebaseUser) {

        String uuid = firebaseUser.getUid();
        // Drops any earlier subscription so repeated calls do not stack listeners.
        if (authUserListener != null) authUserListener.remove();
        authUserListener = firebaseFirestore
                .collection("apps")
                .document(projectName)
                .collection("users")
                .document(uuid)
                .addSnapshotListener((documentSnapshot, e) -> {

                    // Errors are only reported to analytics, and liveUser keeps its last value.
                    if (e != null) {
                        AnalyticEvents.getInstance().sendingError(e.getMessage());
                        return;
                    }

                    if (documentSnapshot != null && documentSnapshot.exists()) {
                        User user = documentSnapshot.toObject(User.class);
                        user.setUuid(documentSnapshot.getId());

                        // Clears the locally held vote count before posting the user, and
                        // postValue delivers the user to observers on the main thread.
                        UserRepository.getInstance().zeroingVotes();
                        liveUser.postValue(user);
                    } else {
                        // Seeds the new document with the votes held locally, an empty avatar and
                        // the current locale code.
                        int votes = UserRepository.getInstance().getLocalUserVoices();
                        Map<String, Object> userMap = new HashMap<>();
                        userMap.put("email", firebaseUser.getEmail());
                        userMap.put("name", firebaseUser.getDisplayName());
                        userMap.put("avatar", "");
                        userMap.put("votes", votes);
                        userMap.put("lang", UserRepository.getInstance().getCurrentLocaleCode());
                        create(projectName, uuid, userMap);
                    }

                });


    }

    /**
     * A failed task or a status other than "ok" goes to onFailurePay, while "ok" clears the local
     * vote count and calls onSuccessPay. No callback fires when no token could be made or the
     * result map is null.
     */
    public void addVotes(String projectName, String userUuid, String purchaseId, int voices, String release, IPurchases iPurchases) {
        Task<HashMap<String, Object>> task = functionAddVotesNew(projectName, userUuid, purchaseId, release, voices);
        // Null means the hash came back empty, so nothing is sent.
        if (task == null) return;

        task.addOnCompleteListener(task1 -> {
            if (!task1.isSuccessful()) {
                Exception exception = task1.getException();
                AnalyticEvents.getInstance().sendingError(exception.getMessage());
                if (iPurchases != null) {
                    iPurchases.onFailurePay(exception.getMessage());
                }
                return;
            }

            HashMap<String, Object> result = task1.getResult();
            if (result == null) {
                return;
            }
            // String.valueOf turns a missing status into "null", which takes the failure branch.
            String stringResult = String.valueOf(result.get("status"));
            if (stringResult.trim().equals("ok")) {
                UserRepository.getInstance().zeroingVotes();
                if (iPurchases != null)
                    iPurchases.onSuccessPay();
            } else {
                String error = String.valueOf(result.get("error"));
                Log.e(UserNetworkProvider.class.getSimpleName(), "Error: " + error);
                if (iPurchases != null)
                    iPurchases.onFailurePay(error);
            }
        }).addOnFailureListener(e -> Log.e(UserNetworkProvider.class.getSimpleName(), e.getMessage()));

    }


    /**
     * The operation token hashes project, uid, timestamp, vote count, release and a fixed salt in
     * that order, and the same timestamp is sent alongside it.
     */
    private Task<HashMap<String, Object>> functionAddVotesNew(String projectName, String userUuid, String purchaseId, String release, int votes) {
        long timestamp = System.currentTimeMillis();
        String operation = LibApp.getHash(projectName + userUuid + timestamp + votes + release + "HASH_SALT_PLACEHOLDER");
        if (operation == null || operation.isEmpty()) return null;

        Map<String, Object> data = new HashMap<>();
        data.put("votes", votes);
        // The receipt field is left out entirely when purchaseId is null.
        if (purchaseId != null)
            data.put("receipt", purchaseId);
        data.put("operation", operation);
        data.put("timestamp", timestamp);
        data.put("release", release);
        data.put("uid", userUuid);


        return mFunctions
                .getHttpsCallable(projectName + "_addVotes")
                .call(data)
                .continueWith(task -> {
                    // getResult rethrows a failed call, so the continuation fails too and addVotes
                    // sees an unsuccessful task. The data is cast unchecked to a map.
                    HttpsCallableResult result = task.getResult();
                    return (HashMap<String, Object>) result.getData();
                });

    }

    /**
     * set writes the whole map, replacing any existing fields; completion is ignored and only
     * failures are logged.
     */
    private void create(String path, String uuid, Map<String, Object> userMap) {
        String pathUsers = "apps/" + path + "/users/";

        firebaseFirestore.document(pathUsers + uuid)
                .set(userMap)
                .addOnCompleteListener(task -> {
                }).addOnFailureListener(e -> Log.e(UserNetworkProvider.class.getSimpleName(), e.getMessage()));
    }

    /**
     * Decodes the file at full size, then scales it so the image fits within targetW on both
     * sides.
     */
    public Bitmap resizeBitmap(String photoPath, int targetW) {
        BitmapFactory.Options bmOptions = new BitmapFactory.Options();
        Bitmap bmp = BitmapFactory.decodeFile(photoPath, bmOptions);
        Bitmap resizedBitmap = scaleDown(bmp, targetW, true);
        return resizedBitmap;
    }

    public static Bitmap scaleDown(Bitmap realImage, float maxImageSize, boolean filter) {
        // The smaller ratio makes both sides fit: 1200x800 with 600 gives 0.5 and 600x400. An
        // image already under the limit gets a ratio above 1 and is enlarged.
        float ratio = Math.min(maxImageSize / realImage.getWidth(), maxImageSize / realImage.getHeight());
        int width = Math.round(ratio * realImage.getWidth());
        int height = Math.round(ratio * realImage.getHeight());

        Bitmap newBitmap = Bitmap.createScaledBitmap(realImage, width, height, filter);
        return newBitmap;
    }

    private byte[] getImgBytes(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Encodes as JPEG at quality 100 into an in-memory buffer.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        return baos.toByteArray();
    }

    /**
     * Uses update, so the user document must already exist. When avatar holds a local path, the
     * image is resized to 600, uploaded under images/, and its download URL replaces the path
     * before the update.
     */
    public void update(String projectName, String uuid, Map<String, Object> userMap, IEditUser iEditUser) {

        String photo = (String) userMap.get("avatar");
        // A device path such as /storage/emulated/0/pic.jpg is uploaded, while a Firebase Storage
        // download URL passes through unchanged.
        if (photo != null && photo.trim().contains("storage") && !photo.contains("firebase")) {

            FirebaseStorage storage = FirebaseStorage.getInstance();

            StorageReference storageRef = storage.getReference();

            File photoFile = new File(photo);
            Bitmap bitmap = resizeBitmap(photoFile.getPath(), 600);

            // The random UUID prefix keeps uploads with the same file name from overwriting each
            // other.
            StorageReference ref = storageRef.child("images/" + UUID.randomUUID() + "_" + Uri.fromFile(photoFile).getLastPathSegment());

            ref.putBytes(getImgBytes(bitmap))
                    .addOnFailureListener(exception -> {
                        iEditUser.onFailure();
                    }).addOnSuccessListener(taskSnapshot ->
                    ref.getDownloadUrl().addOnSuccessListener(uri -> {
                        // Writes into the caller's map, so the caller's map holds the download URL
                        // afterward.
                        userMap.put("avatar", String.valueOf(uri));
                        firebaseFirestore
                                .document("apps/" + projectName + "/" + "users/" + uuid)
                                .update(userMap)
                                .addOnSuccessListener(aVoid -> {
                                    // After a successful write, starts or restarts the second
                                    // listener so liveUser follows this document.
                                    listenUser(projectName, uuid);
                                    iEditUser.onSuccessEdit();
                                })
                                .addOnFailureListener(e -> {
                                    iEditUser.onFailure();
                                    Log.e(UserNetworkProvider.class.getSimpleName(), String.valueOf(e.getMessage()), e);
                                });
                    }).addOnFailureListener(e -> iEditUser.onFailure()));
        } else {
            firebaseFirestore
                    .document("apps/" + projectName + "/" + "users/" + uuid)
                    .update(userMap)
                    .addOnSuccessListener(aVoid -> {
                        listenUser(projectName, uuid);
                        iEditUser.onSuccessEdit();
                    })
                    .addOnFailureListener(e -> {
                        Log.e(UserNetworkProvider.class.getSimpleName(), String.valueOf(e.getMessage()), e);
                        iEditUser.onFailure();
                    });
        }
    }

    /**
     * Like getUser's listener, but it ignores errors and never creates a missing document. It
     * replaces any previous userListener.
     */
    private void listenUser(String projectName, String uuid) {
        if (userListener != null) userListener.remove();
        userListener = firebaseFirestore
                .collection("apps")
                .document(projectName)
                .collection("users")
                .document(uuid)
                .addSnapshotListener((documentSnapshot, e) -> {
                    if (documentSnapshot != null && documentSnapshot.exists()) {
                        User user = documentSnapshot.toObject(User.class);
                        user.setUuid(documentSnapshot.getId());
                        liveUser.postValue(user);
                    }
                });


    }

    public LiveData<User> liveUser() {
        return liveUser;
    }


}
