// Part of the stand-in for Cloud Functions for Firebase (firebase-functions is not served on Maven
// Central): the project's callables "<project>_vote", "_songComments", "_createSong" and "_addVotes",
// worked out from what the app sends and reads back, over the local Firestore documents
// apps/<project>/users/<uid> and apps/<project>/songs/<id> (comments under songs/<id>/comments).
// Results have the shape the callable protocol's JSON decoding gives: HashMap, ArrayList, Integer.
package com.google.firebase.functions;

import com.google.firebase.firestore.LocalDocumentStore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Runs each callable synchronously in this process, one call at a time because call is
 * synchronized, where Cloud Functions runs it on a server reached over HTTPS.
 */
final class LocalCallables {

    private LocalCallables() {
    }

    static synchronized Object call(String name, Map<String, Object> data) throws Exception {
        if (name.endsWith("_vote")) return vote(project(name, "_vote"), data);
        if (name.endsWith("_songComments")) return songComments(project(name, "_songComments"), data);
        if (name.endsWith("_createSong")) return createSong(project(name, "_createSong"), data);
        if (name.endsWith("_addVotes")) return addVotes(project(name, "_addVotes"), data);
        // An unknown name fails the task with a plain Exception whose message starts with
        // NOT_FOUND, where the Firebase SDK gives a FirebaseFunctionsException with code
        // NOT_FOUND.
        throw new Exception("NOT_FOUND: no callable " + name);
    }

    private static String project(String name, String suffix) {
        return "apps/" + name.substring(0, name.length() - suffix.length());
    }

    /** Spends the user's votes on a song, with a comment; a repeated request id changes nothing. */
    private static Object vote(String app, Map<String, Object> data) {
        String uid = (String) data.get("uid");
        String songPath = app + "/songs/" + data.get("song");
        Map<String, Object> user = LocalDocumentStore.read(app + "/users/" + uid);
        Map<String, Object> song = LocalDocumentStore.read(songPath);
        int votes = number(data.get("votes"));
        if (user == null) return error("user not found");
        if (song == null) return error("song not found");
        String commentPath = songPath + "/comments/" + data.get("reqid");
        if (LocalDocumentStore.read(commentPath) != null) return ok();
        if (votes <= 0) return error("wrong number of votes");
        if (number(user.get("votes")) < votes) return error("not enough votes");
        spend(app, uid, user, votes);
        Map<String, Object> songUpdate = new HashMap<>();
        songUpdate.put("votes", number(song.get("votes")) + votes);
        LocalDocumentStore.write(songPath, songUpdate, true);
        comment(commentPath, uid, user, votes, data.get("text"));
        return ok();
    }

    /** The song's comments, newest first. */
    private static Object songComments(String app, Map<String, Object> data) {
        List<Map<String, Object>> docs = new ArrayList<>();
        for (String path : LocalDocumentStore.list(app + "/songs/" + data.get("song") + "/comments")) {
            docs.add(LocalDocumentStore.read(path));
        }
        docs.sort((a, b) -> Long.compare((Long) b.get("timestamp"), (Long) a.get("timestamp")));
        ArrayList<Object> comments = new ArrayList<>();
        for (Map<String, Object> doc : docs) {
            HashMap<String, Object> timestamp = new HashMap<>();
            timestamp.put("_seconds", doc.get("timestamp"));
            timestamp.put("_nanoseconds", 0);
            HashMap<String, Object> c = new HashMap<>();
            c.put("author", doc.get("author"));
            c.put("name", doc.get("name"));
            c.put("avatar", doc.get("avatar"));
            c.put("text", doc.get("text"));
            c.put("votes", number(doc.get("votes")));
            c.put("timestamp", timestamp);
            comments.add(c);
        }
        HashMap<String, Object> result = new HashMap<>();
        result.put("comments", comments);
        return result;
    }

    /** Adds a song to the voting list, paid with the user's votes, the text becoming its first comment. */
    private static Object createSong(String app, Map<String, Object> data) {
        String uid = (String) data.get("uid");
        Map<String, Object> user = LocalDocumentStore.read(app + "/users/" + uid);
        int votes = number(data.get("votes"));
        if (user == null) return error("user not found");
        String songPath = app + "/songs/" + data.get("reqid");
        if (LocalDocumentStore.read(songPath) != null) return ok();
        if (votes <= 0) return error("wrong number of votes");
        if (number(user.get("votes")) < votes) return error("not enough votes");
        spend(app, uid, user, votes);
        Map<String, Object> song = new HashMap<>();
        song.put("name", data.get("name"));
        song.put("artist", data.get("artist"));
        song.put("image", data.get("image"));
        song.put("lang", data.get("lang"));
        song.put("added", System.currentTimeMillis());
        song.put("added_by", user.get("name"));
        song.put("votes", votes);
        song.put("hidden", false);
        song.put("collected", false);
        LocalDocumentStore.write(songPath, song, false);
        comment(songPath + "/comments/" + data.get("reqid"), uid, user, votes, data.get("text"));
        return ok();
    }

    /**
     * Credits votes to the user. Each operation id counts once; a purchase receipt can't be checked with
     * the store here, so it is only held to one use.
     */
    private static Object addVotes(String app, Map<String, Object> data) {
        String uid = (String) data.get("uid");
        Map<String, Object> user = LocalDocumentStore.read(app + "/users/" + uid);
        int votes = number(data.get("votes"));
        Object operation = data.get("operation");
        Object receipt = data.get("receipt");
        if (user == null) return error("user not found");
        if (operation == null || String.valueOf(operation).isEmpty()) return error("no operation");
        if (votes <= 0) return error("wrong number of votes");
        String operationPath = app + "/operations/" + operation;
        String receiptPath = app + "/receipts/" + receipt;
        if (LocalDocumentStore.read(operationPath) != null) return error("operation already done");
        if (receipt != null && LocalDocumentStore.read(receiptPath) != null) return error("receipt already used");
        Map<String, Object> record = new HashMap<>();
        record.put("uid", uid);
        record.put("votes", votes);
        record.put("release", data.get("release"));
        record.put("timestamp", data.get("timestamp"));
        LocalDocumentStore.write(operationPath, record, false);
        if (receipt != null) LocalDocumentStore.write(receiptPath, record, false);
        Map<String, Object> update = new HashMap<>();
        update.put("votes", number(user.get("votes")) + votes);
        LocalDocumentStore.write(app + "/users/" + uid, update, true);
        return ok();
    }

    private static void spend(String app, String uid, Map<String, Object> user, int votes) {
        Map<String, Object> update = new HashMap<>();
        update.put("votes", number(user.get("votes")) - votes);
        LocalDocumentStore.write(app + "/users/" + uid, update, true);
    }

    private static void comment(String path, String uid, Map<String, Object> user, int votes, Object text) {
        Map<String, Object> c = new HashMap<>();
        c.put("author", uid);
        c.put("name", user.get("name"));
        c.put("avatar", user.get("avatar"));
        c.put("text", text);
        c.put("votes", votes);
        c.put("timestamp", System.currentTimeMillis() / 1000);
        LocalDocumentStore.write(path, c, false);
    }

    private static int number(Object value) {
        return value instanceof Number ? ((Number) value).intValue() : 0;
    }

    private static HashMap<String, Object> ok() {
        HashMap<String, Object> result = new HashMap<>();
        result.put("status", "ok");
        return result;
    }

    private static HashMap<String, Object> error(String message) {
        HashMap<String, Object> result = new HashMap<>();
        result.put("status", "error");
        result.put("error", message);
        return result;
    }
}
