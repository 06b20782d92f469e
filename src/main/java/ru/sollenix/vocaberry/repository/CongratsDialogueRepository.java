/*
 * Keeps a lazily loaded singleton of four numeric values read from JSON. getInstance parses the
 * string stored under "congrats_dialogue" in the "SHARED_SETTINGS" preferences, or a default where
 * every value is 1. setInstance replaces the instance and stores the given string. getVoice picks
 * one of the values for an EventCongratulations.
 */
package ru.sollenix.vocaberry.repository;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import ru.sollenix.vocaberry.LibApp;
import ru.sollenix.vocaberry.utils.EventCongratulations;

public class CongratsDialogueRepository {

    /**
     * Gson matches these keys. Changing them stops stored and default JSON from filling the
     * fields, and a missing key leaves its field at 0.
     */
    @SerializedName("finished_lesson")
    private long finishedLesson;
    @SerializedName("define_voice_note")
    private long defineVoiceNote;
    @SerializedName("from_zero")
    private long fromZero;
    @SerializedName("how_it_works")
    private long howItWork;

    /**
     * volatile lets the double-checked locking in getInstance publish a fully built object to
     * other threads.
     */
    private static volatile CongratsDialogueRepository instance;

    public CongratsDialogueRepository(long finishedLesson, long defineVoiceNote, long fromZero, long howItWork) {
        this.finishedLesson = finishedLesson;
        this.defineVoiceNote = defineVoiceNote;
        this.fromZero = fromZero;
        this.howItWork = howItWork;
    }

    public static CongratsDialogueRepository getInstance() {
        if (instance == null) {
            synchronized (CongratsDialogueRepository.class) {
                if (instance == null) {
                    instance = new Gson().fromJson(getInstanceFromSharedPreferences(), CongratsDialogueRepository.class);
                }
            }
        }
        return instance;
    }

    /**
     * Locks on the class, the same lock getInstance takes. The object is parsed first and the
     * exact string is then saved, so the next load from preferences gives the same values.
     */
    public static synchronized void setInstance(String s) {

        Log.e(CongratsDialogueRepository.class.getSimpleName(), s);

        instance = new Gson().fromJson(s, CongratsDialogueRepository.class);

        saveInstanceToSharedPreferences(s);
    }

    private static void saveInstanceToSharedPreferences(String s) {
        SharedPreferences sharedPreferences =
                LibApp.context().getSharedPreferences("SHARED_SETTINGS", Context.MODE_PRIVATE);

        sharedPreferences.edit().putString("congrats_dialogue", s).apply();
    }

    private static String getInstanceFromSharedPreferences() {
        SharedPreferences sharedPreferences =
                LibApp.context().getSharedPreferences("SHARED_SETTINGS", Context.MODE_PRIVATE);

        // With nothing stored, all four values come out as 1.
        return sharedPreferences.getString("congrats_dialogue", "{\"finished_lesson\":1,\"define_voice_note\":1,\"from_zero\":1,\"how_it_works\":1}");
    }

    /**
     * The long fields are cast to int. Example: with the defaults, FinishLessonEvent gives 1.
     * SuccessFinishKaraokeSong always gives 1, and events not listed fall back to fromZero.
     */
    public int getVoice(EventCongratulations event) {
        switch (event) {
            case FinishLessonEvent:
                return (int) finishedLesson;

            case FinishHowItWorkEvent:
                return (int) howItWork;

            case FinishDefineVoiceNote:
                return (int) defineVoiceNote;

            case SuccessFinishKaraokeSong:
                return 1;

            default:
                return (int) fromZero;

        }
    }
}
