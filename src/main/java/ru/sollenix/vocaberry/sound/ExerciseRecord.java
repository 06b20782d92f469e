/*
 * Carries the paths of a MIDI file and a voice recording for one exercise, and implements
 * Parcelable so the pair can pass between Android components; only the two path strings go into
 * the Parcel.
 */
package ru.sollenix.vocaberry.sound;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import java.io.File;

import ru.sollenix.vocaberry.view.AnalyticEvents;

public class ExerciseRecord implements Parcelable {

    private String pathToMidiFile;
    private String pathToVoiceRecord;

    private File midiRecordFile;
    private File voiceRecordFile;

    public ExerciseRecord(String midiPath, String voicePath) {
        pathToMidiFile = midiPath;
        pathToVoiceRecord = voicePath;
    }

    /**
     * Reads in the same order that writeToParcel writes, MIDI path then voice path; changing one
     * order without the other swaps the paths.
     */
    private ExerciseRecord(Parcel in) {
        pathToMidiFile = in.readString();
        pathToVoiceRecord = in.readString();
    }

    @Override
    public int describeContents() {
        // 0 because the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(pathToMidiFile);
        parcel.writeString(pathToVoiceRecord);
    }

    /**
     * Android looks up this public static CREATOR field to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<ExerciseRecord> CREATOR = new Parcelable.Creator<ExerciseRecord>() {
        @Override
        public ExerciseRecord createFromParcel(Parcel in) {
            return new ExerciseRecord(in);
        }

        @Override
        public ExerciseRecord[] newArray(int size) {
            return new ExerciseRecord[size];
        }
    };

    private void getFiles() {
        try {
            midiRecordFile = new File(pathToMidiFile);
            voiceRecordFile = new File(pathToVoiceRecord);
        } catch (Exception e) {
            Log.e("VOCABERRY", e.getMessage(), e);
            AnalyticEvents.getInstance().report(new Exception("Cannot get files that contains midi and voice record", e));
        }
    }

    public String getPathToVoiceRecord() {
        return pathToVoiceRecord;
    }

    public String getPathToMidiFile() {
        return pathToMidiFile;
    }
}
