/*
 * Singleton repository over Firestore, Cloud Storage and Firebase callable functions for a
 * song-voting screen, all scoped by the project key set through setProjectName, which must be set
 * before any other call since every Firestore path and function name is built from it. Song lists
 * are read with a one-shot query, split into collected and not collected, and handed out through
 * LiveData or a view-model callback. One song can be watched live, and its comments are fetched
 * into LiveData. Adding a comment or a song goes through callable functions, with a song's local
 * image resized, uploaded and swapped for its download URL first.
 */
package ru.sollenix.vocaberry.view.voting.repository;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.functions.FirebaseFunctions;
import com.google.firebase.functions.HttpsCallableResult;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.annotation.Nullable;

import ru.sollenix.vocaberry.LibApp;
import ru.sollenix.vocaberry.domain.C;
import ru.sollenix.vocaberry.sharedlibrary.R;
import ru.sollenix.vocaberry.view.voting.interfaces.IAboutCallback;
import ru.sollenix.vocaberry.view.voting.interfaces.IAdd;
import ru.sollenix.vocaberry.view.voting.interfaces.IVotingListViewModel;
import ru.sollenix.vocaberry.view.voting.models.Comments;
import ru.sollenix.vocaberry.view.voting.models.SongForVotes;

public class VotingForSongRepository {

    /**
     * Created eagerly and returned by getInstance, so every caller shares the fields below.
     */
    private static final VotingForSongRepository instance = new VotingForSongRepository();
    private String TAG = VotingForSongRepository.class.getSimpleName();
    /**
     * Derived from the app package name; used both as the document id under "apps" and as the
     * prefix of each callable function name.
     */
    private String projectName;
    /**
     * Whitelist applied only by getSongsFromFireStore: a song whose "lang" is not listed is
     * skipped, so an empty list yields empty results there.
     */
    private List<String> languages = new ArrayList<>();
    /**
     * Reset to an empty list at the start of each getCommentsForSong call, then replaced with the
     * parsed comments when the function returns.
     */
    private MutableLiveData<List<Comments>> liveComments = new MutableLiveData<>();
    private FirebaseFunctions mFunctions = FirebaseFunctions.getInstance();
    /**
     * Holds the songs not marked collected from the last successful getSongsFromFireStore;
     * liveCollectedSongs holds the collected ones.
     */
    private MutableLiveData<List<SongForVotes>> liveAllSongs = new MutableLiveData<>();
    private MutableLiveData<List<SongForVotes>> liveCollectedSongs = new MutableLiveData<>();

    private FirebaseFirestore firebaseFirestore = FirebaseFirestore.getInstance();
    /**
     * Live listener on the single song document opened by getAboutSong; kept so the next call can
     * remove it.
     */
    private ListenerRegistration aboutSongRegistration;

    /**
     * The stored key is whatever C.PACKAGE_NAMES maps the package name to, not the package name
     * itself.
     */
    public void setProjectName(String packageName) {
        this.projectName = C.PACKAGE_NAMES.getProjectNameForFirebase(packageName);
    }

    /**
     * Copies into the existing list rather than keeping the caller's list, so later changes made
     * by the caller have no effect here.
     */
    public void setLanguages(List<String> langs) {
        languages.clear();
        languages.addAll(langs);
    }

    /**
     * Reads all song documents once; results are published to liveCollectedSongs and liveAllSongs
     * rather than returned.
     */
    public void getSongsFromFireStore() {
        firebaseFirestore.collection("apps")
                .document(projectName)
                .collection("songs")
                .get()
                .addOnCompleteListener(
                        task -> {
                            if (task.isSuccessful()) {
                                List<SongForVotes> songs = new ArrayList<>();
                                List<SongForVotes> collectedSongs = new ArrayList<>();
                                for (QueryDocumentSnapshot document : task.getResult()) {

                                    // Boolean.TRUE.equals treats a missing or null "hidden" field
                                    // as not hidden, so only an explicit true drops the song.
                                    if (Boolean.TRUE.equals(document.getBoolean("hidden"))) continue;
                                    String lang = document.getString("lang");

                                    // A missing "lang" gives null, which is dropped unless the
                                    // whitelist itself contains null.
                                    if (!languages.contains(lang)) continue;

                                    // Appending "" turns each field into its string form, so a
                                    // missing field is stored as the text "null" rather than as
                                    // null.
                                    final String added = document.get("added") + "";
                                    final String name = document.get("name") + "";
                                    final String artist = document.get("artist") + "";
                                    final String image = document.get("image") + "";
                                    final String add_by = document.get("added_by") + "";

                                    boolean collected = false;
                                    // A song without a "collected" field counts as not collected.
                                    if (document.contains("collected")) {
                                        collected = document.getBoolean("collected");
                                    }
                                    // Votes are parsed from the field's string form: a stored
                                    // number 12 becomes "12" and then 12.
                                    int votes = Integer.parseInt(document.get("votes") + "");

                                    SongForVotes song = new SongForVotes();

                                    song.setSongRemoteId(document.getId());
                                    song.setName(name);
                                    song.setImage(image);
                                    song.setAddBy(add_by);
                                    song.setArtist(artist);
                                    song.setAdded(added);
                                    song.setVotes(votes);
                                    song.setCollected(collected);

                                    // Each song lands in exactly one of the two lists.
                                    if (song.isCollected()) {
                                        collectedSongs.add(song);
                                    } else {
                                        songs.add(song);
                                    }
                                }
                                // postValue hands both lists to observers on the main thread; the
                                // collected list is posted before the uncollected one.
                                liveCollectedSongs.postValue(collectedSongs);
                                liveAllSongs.postValue(songs);

                            } else {
                                // On failure only a log entry is written, and both LiveData keep
                                // their previous values.
                                Log.e(TAG, "Error getting documents.", task.getException());
                            }
                        }
                );
    }

    /**
     * Same parsing as getSongsFromFireStore, but without the language filter, and the result goes
     * to the caller's view model instead of LiveData.
     */
    public void requestSongsFromFireStore(IVotingListViewModel iVotingListViewModel) {
        firebaseFirestore.collection("apps")
                .document(projectName)
                .collection("songs")
                .get()
                .addOnCompleteListener(
                        task -> {
                            if (task.isSuccessful()) {
                                List<SongForVotes> songsInBase = new ArrayList<>();
                                List<SongForVotes> songsInBaseCollected = new ArrayList<>();
                                for (QueryDocumentSnapshot document : task.getResult()) {

                                    if (Boolean.TRUE.equals(document.getBoolean("hidden"))) continue;

                                    final String added = document.get("added") + "";
                                    final String name = document.get("name") + "";
                                    final String artist = document.get("artist") + "";
                                    final String image = document.get("image") + "";
                                    final String add_by = document.get("added_by") + "";

                                    boolean collected = false;
                                    if (document.contains("collected")) {
                                        collected = document.getBoolean("collected");
                                    }
                                    int votes = Integer.parseInt(document.get("votes") + "");

                                    SongForVotes song = new SongForVotes();

                                    song.setSongRemoteId(document.getId());
                                    song.setName(name);
                                    song.setImage(image);
                                    song.setAddBy(add_by);
                                    song.setArtist(artist);
                                    song.setAdded(added);
                                    song.setVotes(votes);
                                    song.setCollected(collected);

                                    if (song.isCollected()) {
                                        songsInBaseCollected.add(song);
                                    } else {
                                        songsInBase.add(song);
                                    }

                                }
                                iVotingListViewModel.setItemVotingList(songsInBase, songsInBaseCollected);
                            } else {
                                // A failed query still calls back, with two empty lists, so the
                                // view model is called once per request whether the query succeeds
                                // or not.
                                iVotingListViewModel.setItemVotingList(new ArrayList<>(), new ArrayList<>());
                            }
                        }
                );
    }

    /**
     * The listener fires for the first snapshot and again on every later change to the document,
     * calling onSuccessGetAboutSong each time until it is replaced by the next call.
     */
    public void getAboutSong(String id, IAboutCallback iAboutCallback) {
        // Only the latest song's listener is kept; the one before it is removed.
        if (aboutSongRegistration != null) aboutSongRegistration.remove();
        aboutSongRegistration = firebaseFirestore.collection("apps")
                .document(projectName)
                .collection("songs")
                .document(id)
                .addSnapshotListener(
                        new EventListener<DocumentSnapshot>() {
                            @Override
                            public void onEvent(@Nullable DocumentSnapshot documentSnapshot,
                                                @Nullable FirebaseFirestoreException e) {
                                // A missing document or a listener error produces no callback at
                                // all.
                                if (documentSnapshot != null && documentSnapshot.exists()) {

                                    String added = documentSnapshot.get("added") + "";
                                    String name = documentSnapshot.get("name") + "";
                                    String performer = documentSnapshot.get("artist") + "";
                                    String image = documentSnapshot.get("image") + "";
                                    String add_by = documentSnapshot.get("added_by") + "";

                                    int vote = Integer.parseInt(documentSnapshot.get("votes") + "");

                                    SongForVotes song = new SongForVotes();

                                    song.setSongRemoteId(documentSnapshot.getId());
                                    song.setName(name);
                                    song.setImage(image);
                                    song.setAddBy(add_by);
                                    song.setArtist(performer);
                                    song.setAdded(added);
                                    // The vote count goes into countVote here, while the list
                                    // queries use setVotes; collected is not set on this object.
                                    song.setCountVote(vote);

                                    iAboutCallback.onSuccessGetAboutSong(song);
                                }
                            }
                        }
                );
    }

    //  id - идентификатор песни
    public void getCommentsForSong(String id) {

        // Clearing first means observers do not keep showing another song's comments while this
        // request is pending.
        liveComments.postValue(new ArrayList<>());
        functionGetComments(id)
                .addOnCompleteListener(
                        task -> {
                            if (!task.isSuccessful()) {
                                Exception e = task.getException();
                                Log.e(VotingForSongRepository.class.getSimpleName(), String.valueOf(e.getMessage()), e);
                            } else {
                                // The function result is expected to hold a "comments" list whose
                                // entries are maps with author, name, votes, text, avatar and a
                                // timestamp map.
                                HashMap task_result = task.getResult();
                                List<HashMap> rawComments = (List<HashMap>) task_result.get("comments");
                                List<Comments> comments = new ArrayList<>();
                                for (HashMap hash : rawComments) {
                                    Comments comment = new Comments();
                                    String author = (String) hash.get("author");
                                    String name = (String) hash.get("name");
                                    // The cast requires "votes" to arrive as an Integer.
                                    int votes = (Integer) hash.get("votes");
                                    String text = String.valueOf(hash.get("text"));
                                    String avatar = String.valueOf(hash.get("avatar"));
                                    // Only the "_seconds" part of the timestamp map is used; for
                                    // example 90 seconds becomes 90000 ms before formatting.
                                    String time = String.valueOf(
                                            ((HashMap) hash.get("timestamp")).get("_seconds"));

                                    long timestamp = Long.parseLong(time);

                                    comment.setAuthor(author);
                                    comment.setName(name);
                                    comment.setText(text);
                                    comment.setTimestamp(getDate(timestamp * 1000));
                                    comment.setVotes(votes);
                                    comment.setAvatar(avatar);
                                    comments.add(comment);
                                }
                                // setValue is used directly because Task completion listeners
                                // added without an executor run on the main thread.
                                liveComments.setValue(comments);
                            }
                        }
                );
    }

    //  id - идентификатор песни
    public void addCommentToSong(String id, String uid, String comm, int vote, IAdd iAdd) {
        // Arguments are reordered to match the helper: comment text before uid.
        functionAddCommentToSong(id, comm, uid, vote)
                .addOnCompleteListener(
                        task -> {
                            if (!task.isSuccessful()) {
                                Exception e = task.getException();
                                Log.e(VotingForSongRepository.class.getSimpleName(), String.valueOf(e.getMessage()), e);
                                iAdd.onFail(e.getMessage());
                            } else {
                                HashMap task_result = task.getResult();

                                // Success requires the result's "status" to read "ok" after
                                // trimming; otherwise the "error" field is passed on, as "null" if
                                // absent.
                                if (String.valueOf(task_result.get("status")).trim().equals("ok")) {
                                    iAdd.addSuccess();
                                } else {
                                    iAdd.onFail(String.valueOf(task_result.get("error")));
                                }
                            }
                        }
                );
    }

    /**
     * Formats milliseconds as a two-digit day, abbreviated month name in the default locale, and
     * four-digit year; a new formatter is built per call.
     */
    private String getDate(long timestamp) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd MMM yyyy");
        return simpleDateFormat.format(timestamp);
    }

    /**
     * Decodes the whole file with default options and then scales it so its longer side equals
     * targetW.
     */
    public Bitmap resizeBitmap(String photoPath, int targetW) {
        BitmapFactory.Options bmOptions = new BitmapFactory.Options();

        Bitmap bitmap = BitmapFactory.decodeFile(photoPath, bmOptions);
        return scaleDown(bitmap, targetW, true);
    }

    /**
     * Scale factor is the smaller of the two side ratios, so the aspect ratio is kept: 1200x800
     * with 600 gives ratio 0.5 and 600x400, and 300x200 gives ratio 2 and is enlarged to 600x400.
     */
    public static Bitmap scaleDown(Bitmap realImage, float maxImageSize,
                                   boolean filter) {
        float ratio = Math.min(
                maxImageSize / realImage.getWidth(),
                maxImageSize / realImage.getHeight());
        int width = Math.round(ratio * realImage.getWidth());
        int height = Math.round(ratio * realImage.getHeight());

        Bitmap newBitmap = Bitmap.createScaledBitmap(realImage, width,
                height, filter);
        return newBitmap;
    }

    private byte[] getImgBytes(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // JPEG at quality 100, so the upload size depends mostly on the 600-pixel resize.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        return baos.toByteArray();

    }

    // Uploads the local image first, then creates the song with the uploaded image URL
    public void addSong(HashMap<String, Object> docSong, IAdd iAdd) {

        // Exceptions thrown while preparing the upload are reported with the localized
        // error_add_song text; failures that happen later arrive through the task listeners
        // instead.
        try {
            // Only an image path containing "storage", such as a path under /storage, is uploaded;
            // any other value fails at once with "error" and nothing is sent.
            if (String.valueOf(docSong.get("image")).trim().contains("storage")) {
                StorageReference storageReference = FirebaseStorage.getInstance().getReference();

                final File sdPhotopath = new File(String.valueOf(docSong.get("image")));
                Uri file = Uri.fromFile(sdPhotopath);
                // The storage object is named after a random id plus the file's last path segment,
                // so two files with the same name map to different paths under images/.
                StorageReference photoRef = storageReference.child("images/" + UUID.randomUUID() + "_" + file.getLastPathSegment());
                // The picture is resized so its longer side is 600 pixels before compression.
                Bitmap bitmap = resizeBitmap(sdPhotopath.getPath(), 600);
                byte[] bytes = getImgBytes(bitmap);
                UploadTask uploadTask = photoRef.putBytes(bytes);
                uploadTask.addOnFailureListener(
                        e -> iAdd.onFail(e.getMessage())
                ).addOnSuccessListener(
                        taskSnapshot -> {
                            // Once the upload succeeds, the download URL replaces the local path
                            // in docSong, which is the caller's own map, before the song is
                            // created.
                            photoRef.getDownloadUrl().addOnSuccessListener(
                                    downloadPhotoUrl -> {
                                        docSong.put("image", String.valueOf(downloadPhotoUrl));
                                        // The song is created only after the image URL is known,
                                        // so the created song refers to the uploaded copy.
                                        functionAddSong(docSong).addOnCompleteListener(
                                                task -> {
                                                    if (!task.isSuccessful()) {
                                                        Log.d(TAG, "addSong: task is not success");
                                                        Exception e = task.getException();
                                                        Log.e(VotingForSongRepository.class.getSimpleName(), String.valueOf(e.getMessage()), e);
                                                        iAdd.onFail(e.getMessage());
                                                    } else {
                                                        Log.d(TAG, "addSong: task is success");
                                                        HashMap task_result = task.getResult();

                                                        if (String.valueOf(task_result.get("status")).trim().equals("ok")) {
                                                            iAdd.addSuccess();
                                                            Log.d(TAG, "addSong: task is success final");
                                                        } else {
                                                            iAdd.onFail(String.valueOf(task_result.get("error")));
                                                            Log.d(TAG, "addSong: task is not success final");
                                                        }
                                                    }
                                                }
                                        );
                                    }
                            ).addOnFailureListener(e -> iAdd.onFail(e.getMessage()));

                        }
                );
            } else {
                iAdd.onFail("error");
            }

        } catch (Exception e) {
            iAdd.onFail(LibApp.context().getString(R.string.error_add_song));
            Log.e(VotingForSongRepository.class.getSimpleName(), String.valueOf(e.getMessage()), e);
        }
    }

    //  id - идентификатор песни
    private Task<HashMap<String, Object>> functionAddCommentToSong(
            String id,
            String comm,
            String uid,
            int vote) {
        // Create the arguments to the callable function.
        Map<String, Object> data = new HashMap<>();
        data.put("votes", vote);
        data.put("text", comm);
        data.put("uid", uid);
        data.put("song", id);
        // A fresh random request id is sent with each call, so two calls never share one.
        data.put("reqid", UUID.randomUUID().toString());

        // getInstance() returns this same singleton, so the name is the project key plus "_vote".
        return mFunctions
                .getHttpsCallable(getInstance().projectName + "_vote")
                .call(data)
                .continueWith(
                        task -> {
                            // If the call failed, getResult throws and the continued task fails
                            // with that exception, which callers see as an unsuccessful task.
                            HttpsCallableResult result = task.getResult();
                            return (HashMap<String, Object>) result.getData();
                        }
                );
    }

    /**
     * The whole song map, including the download URL put there by addSong, is sent as the
     * function's data.
     */
    private Task<HashMap<String, Object>> functionAddSong(HashMap<String, Object> docSong) {

        return mFunctions
                .getHttpsCallable(projectName + "_createSong")
                .call(docSong)
                .continueWith(
                        task -> {
                            HttpsCallableResult result = task.getResult();
                            return (HashMap<String, Object>) result.getData();
                        }
                );
    }

    //  id - идентификатор песни
    private Task<HashMap> functionGetComments(String id) {
        // Create the arguments to the callable function.
        Map<String, Object> data = new HashMap<>();
        // The song id is the only argument; the function name is the project key plus
        // "_songComments".
        data.put("song", id);
        return mFunctions
                .getHttpsCallable(projectName + "_songComments")
                .call(data)
                .continueWith(
                        task -> {
                            HttpsCallableResult result = task.getResult();
                            return (HashMap) result.getData();
                        }

                );
    }

    /**
     * Returns the one instance created at class load.
     */
    public static VotingForSongRepository getInstance() {
        return instance;
    }

    public LiveData<List<SongForVotes>> getLiveAllSongs() {
        return liveAllSongs;
    }

    /**
     * Copies votes into countVote for every song and then sorts in place by SongForVotes' natural
     * ordering, returning the same list object.
     */
    private List<SongForVotes> sortList(List<SongForVotes> allSongs) {
        for (SongForVotes song : allSongs) {
            song.setCountVote(song.getVotes());
        }

        Collections.sort(allSongs);
        return allSongs;
    }

    /**
     * Exposes the collected-song list filled by getSongsFromFireStore; requestSongsFromFireStore
     * never updates it.
     */
    public LiveData<List<SongForVotes>> getLiceCollectedSongs() {
        return liveCollectedSongs;
    }

    /**
     * Empty while a comment request is pending, then the parsed list; unchanged after a failed
     * request.
     */
    public LiveData<List<Comments>> liveComments() {
        return liveComments;
    }
}
