/*
 * Shared checker that decides whether a note was hit. It builds a VbNoteResult from the note, the
 * measured voices and the stored settings, and returns that result's accuracy().tempoAndTone()
 * outcome.
 */
package ru.sollenix.vocaberry.utils;

import java.util.List;

import ru.sollenix.vocaberry.domain.userdata.VbNote;
import ru.sollenix.vocaberry.sound.LessonCalcResultSettings;
import ru.sollenix.vocaberry.sound.VbNoteResult;
import ru.sollenix.vocaberry.sound.VbVoice;

public class VbNoteSuccessManager {

    public static VbNoteSuccessManager instance;
    /**
     * Null until setSettings is called; whatever value is stored then goes to every VbNoteResult
     * built afterwards.
     */
    private LessonCalcResultSettings settings;

    static {
        instance = new VbNoteSuccessManager();
    }

    public static VbNoteSuccessManager getInstance() {
        return instance;
    }

    public boolean isContainsNote(VbNote vbNote, List<VbVoice> accuracyVoice) {
        return new VbNoteResult(vbNote, accuracyVoice, settings).accuracy().tempoAndTone();
    }


    public void setSettings(LessonCalcResultSettings settings) {
        this.settings = settings;
    }
}
