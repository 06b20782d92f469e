/*
 * Stores the user's vote count in the app's private SHARED_SETTINGS preferences behind a shared
 * singleton, reading and writing straight through on each call.
 */
package ru.sollenix.vocaberry.view.voting.repository;

import static android.content.Context.MODE_PRIVATE;

import ru.sollenix.vocaberry.LibApp;

public class NumberOfVotes {


    private static final NumberOfVotes instance = new NumberOfVotes();

    public static NumberOfVotes getInstance() {
        return instance;
    }


    public int getCount() {
        return getInstanceFromSharedPreferences();
    }

    public void setCount(int count) {
        saveInstanceToSharedPreferences(count);
    }



    private static void saveInstanceToSharedPreferences(int count) {
        // apply() writes to disk in the background, but a following read already sees the new
        // value.
        LibApp.context().getSharedPreferences("SHARED_SETTINGS", MODE_PRIVATE).edit().putInt("vb_lesson_vote_count", count).apply();
    }

    private static int getInstanceFromSharedPreferences() {
        // Returns 50 when no count has been saved yet.
        return LibApp.context().getSharedPreferences("SHARED_SETTINGS", MODE_PRIVATE).getInt("vb_lesson_vote_count", 50);

    }
}
