/*
 * Stores user progress as objects in SnappyDB. Each exercise record sits under "exercise:" plus
 * its GUID, and the course-level record sits under "getUserData". Each method opens its own DB
 * handle, does its work and closes the handle in finally. A failed operation becomes a
 * RuntimeException, while a failed close is only logged. The fetchOrCreate methods save a default
 * record when none exists, so later reads get the stored object.
 */
package ru.sollenix.vocaberry.repository;

import android.content.Context;
import android.util.Log;

import com.snappydb.DB;
import com.snappydb.SnappyDB;
import com.snappydb.SnappydbException;

import java.util.ArrayList;
import java.util.List;

import ru.sollenix.vocaberry.domain.music.NoteSign;
import ru.sollenix.vocaberry.domain.userdata.VbExerciseUserData;
import ru.sollenix.vocaberry.domain.userdata.VbUserData;
import ru.sollenix.vocaberry.domain.userdata.VbVocalRange;

public class UserDataRepository {
    /**
     * The only state kept here; no DB handle is held between calls.
     */
    public final Context context;

    public UserDataRepository(Context context) {
        this.context = context;
    }

    /**
     * The default builder opens the app's default SnappyDB database. Any failure to open it is
     * rethrown unchecked.
     */
    private DB db(Context context) {
        try {
            return new SnappyDB.Builder(context).build();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void putExerciseUserData(String exerciseGuid, VbExerciseUserData exerciseUserData) {

        DB db = db(context);
        try {
            // Overwrites any record already stored under this key.
            db.put("exercise:" + exerciseGuid, exerciseUserData);
        } catch (SnappydbException e) {
            throw new RuntimeException(e);
        } finally {
            try {
                db.close();
            } catch (SnappydbException e) {
                Log.e("DB", e.getMessage(), e);
            }
        }
    }

    public VbExerciseUserData fetchOrCreateExercise(String exerciseGuid) {

        DB db = db(context);
        try {
            // countKeys matches by prefix, so this counts every key that starts with "exercise:"
            // plus the GUID.
            if (db.countKeys("exercise:" + exerciseGuid) == 0) {
                // The new record is saved before it is returned, so the next fetch reads this
                // stored copy.
                VbExerciseUserData exerciseUserData = new VbExerciseUserData(exerciseGuid);
                db.put("exercise:" + exerciseGuid, exerciseUserData);
                return exerciseUserData;
            } else {
                return db.getObject("exercise:" + exerciseGuid, VbExerciseUserData.class);
            }
        } catch (SnappydbException e) {
            throw new RuntimeException(e);
        } finally {
            try {
                db.close();
            } catch (SnappydbException e) {
                Log.e("DB", e.getMessage(), e);
            }
        }
    }

    public void putCourseUserData(VbUserData userData) {

        DB db = db(context);
        try {
            db.put("getUserData", userData);
        } catch (SnappydbException e) {
            throw new RuntimeException(e);
        } finally {
            try {
                db.close();
            } catch (SnappydbException e) {
                Log.e("DB", e.getMessage(), e);
            }
        }
    }

    public VbUserData fetchOrCreateCourseUserData() {

        DB db = db(context);
        try {
            if (db.countKeys("getUserData") == 0) {
                // A new course record starts with a vocal range from C_3 to C_4.
                VbUserData courseUserData = new VbUserData(new VbVocalRange(NoteSign.C_3, NoteSign.C_4));
                db.put("getUserData", courseUserData);
                return courseUserData;
            } else {
                return db.getObject("getUserData", VbUserData.class);
            }
        } catch (SnappydbException e) {
            throw new RuntimeException(e);
        } finally {
            try {
                db.close();
            } catch (SnappydbException e) {
                Log.e("DB", e.getMessage(), e);
            }
        }
    }

    public List<VbExerciseUserData> getAllExerciseUserData() {

        DB db = db(context);
        try {
            // findKeys matches by the prefix "exercise", which has no colon, so any key starting
            // with that word is loaded. "getUserData" is not included. An empty database gives an
            // empty list.
            String[] exerciseKeys = db.findKeys("exercise");
            List<VbExerciseUserData> exerciseUserDataList = new ArrayList<>();
            for (String key : exerciseKeys) {
                // Each key found is read as a VbExerciseUserData.
                exerciseUserDataList.add(db.getObject(key, VbExerciseUserData.class));
            }
            return exerciseUserDataList;
        } catch (SnappydbException e) {
            throw new RuntimeException(e);
        } finally {
            try {
                db.close();
            } catch (SnappydbException e) {
                Log.e("DB", e.getMessage(), e);
            }
        }
    }

}
