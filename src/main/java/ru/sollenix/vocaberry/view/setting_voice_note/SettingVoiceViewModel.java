/*
 * Holds the voice-setup state shared by the setup fragments, which obtain it scoped to their
 * activity: the detected speaking note, the low and high range bounds, and the gender. On creation
 * it preloads the bounds from saved user data in SharedPreferenceManager. setVoiceNote overwrites
 * the bounds from a detected note and posts the note's display name to LiveData. saveVoiceNote
 * persists the range as JSON user data, while setGender saves the gender immediately; both
 * setVoiceNote and setGender also report to AnalyticEvents.
 */
package ru.sollenix.vocaberry.view.setting_voice_note;

import android.app.Application;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;

import ru.sollenix.vocaberry.LibApp;
import ru.sollenix.vocaberry.domain.music.NoteSign;
import ru.sollenix.vocaberry.domain.userdata.VbUserData;
import ru.sollenix.vocaberry.domain.userdata.VbVocalRange;
import ru.sollenix.vocaberry.utils.SharedPreferenceManager;
import ru.sollenix.vocaberry.view.AnalyticEvents;

public class SettingVoiceViewModel extends AndroidViewModel {

    /**
     * Package-private. Null means the bound has not been chosen yet, which saveVoiceNote and the
     * getters treat as C_3..C_4.
     */
    NoteSign lowNote = null, highNote = null;
    private NoteSign voiceNote;
    /**
     * Stays "male" until setGender is called; the gender stored in preferences is not loaded here.
     */
    private String gender = "male";
    private MutableLiveData<String> liveNameDefineNote;

    public SettingVoiceViewModel(@NonNull Application application) {
        super(application);
        // Only a previously saved user seeds the bounds; with nothing stored, both stay null.
        VbUserData user = SharedPreferenceManager.getInstance().getVbUserDataValue();
        if (user != null) {
            lowNote = user.getVocalRange().getLowNote();
            highNote = user.getVocalRange().getHighNote();
        }
        liveNameDefineNote = new MutableLiveData<>();
    }

    public void setVoiceNote(NoteSign voiceNote) {
        this.voiceNote = voiceNote;
        if (voiceNote != null) {
            // Replaces any bounds loaded in the constructor.
            // VbNoteRangeFragment.onSetVoiceNoteEvent derives its range with the same offsets, 5
            // and 15.
            setLowNote(voiceNote.someLower(5));
            setHighNote(voiceNote.someHigher(15));
        }
        AnalyticEvents.getInstance().setSpeakingNote(voiceNote);

        // postValue can be called off the main thread. VoiceRangeResultFragment observes this
        // value and shows it as the note name.
        liveNameDefineNote.postValue(LibApp.context().getResources().getString(voiceNote.nameResId()));
    }

    public void setGender(String gender) {
        this.gender = gender;
        saveGender(gender);

        AnalyticEvents.getInstance().setGender(gender);
    }

    public String getGender() {
        return gender;
    }

    private void saveGender(String gender) {
        SharedPreferenceManager.getInstance().saveGender(gender);
    }

    public String saveVoiceNote() {
        // With neither bound set, the C_3..C_4 fallback is saved without clearing the not-set flag
        // or sending the range-change event. Otherwise the range is marked as set and reported
        // before saving.
        if (lowNote == null && highNote == null) {
            lowNote = NoteSign.C_3;
            highNote = NoteSign.C_4;
        } else {
            SharedPreferenceManager.getInstance().setVocalRangeWasntSet(false);

            AnalyticEvents.getInstance().sendChangeVoiceRangeEvent(new VbVocalRange(lowNote, highNote));
        }
        // Returns the JSON that was written, or null if saving threw.
        return setUserData(lowNote, highNote);
    }

    private String setUserData(NoteSign lowNote, NoteSign highNote) {
        VbUserData user = new VbUserData(new VbVocalRange(lowNote, highNote).swapToNormal());
        try {
            Gson gson = new Gson();
            String stringUser = gson.toJson(user);
            SharedPreferenceManager.getInstance().setVbUserData(stringUser);
            return stringUser;
        } catch (Exception e) {
            Log.e(SettingVoiceViewModel.class.getSimpleName(), "Ошибка при сохраннении данных пользователя");
        }
        return null;
    }

    public LiveData<String> getLiveNameDefineNote() {
        return liveNameDefineNote;
    }

    public void setLowNote(NoteSign lowNote) {
        this.lowNote = lowNote;
    }

    public void setHighNote(NoteSign highNote) {
        this.highNote = highNote;
    }

    public NoteSign getHighNote() {
        // Defaults to the same C_4 as saveVoiceNote's fallback, but does not write it back to the
        // field.
        return highNote == null ? NoteSign.C_4 : highNote;
    }

    public NoteSign getLowNote() {
        return lowNote == null ? NoteSign.C_3 : lowNote;
    }

    public NoteSign getVoiceNote() {
        return voiceNote;
    }
}
