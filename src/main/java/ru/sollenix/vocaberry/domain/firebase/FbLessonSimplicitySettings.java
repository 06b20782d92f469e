/*
 * A Realm-storable group of three per-lesson values that FbLesson holds as its simplicitySettings:
 * a start value in milliseconds and two float factors. FbLesson's constructors pass 100, 0.5 and
 * 0.5, matching the field comments. Firebase skips unknown keys when mapping this class.
 */
package ru.sollenix.vocaberry.domain.firebase;

import com.google.firebase.database.IgnoreExtraProperties;

import io.realm.RealmObject;

import java.io.Serializable;

@IgnoreExtraProperties
public class FbLessonSimplicitySettings extends RealmObject implements Serializable {
    private Long startSingSimplicityMs;//milliseconds, default 100
    private Float singNoteFreqSimplicity;//default 0.5
    private Float singDurationSimplicity;//default 0.5

    /**
     * No-argument constructor used by Realm and Firebase mapping.
     */
    public FbLessonSimplicitySettings() {
    }

    /**
     * The arguments go in field order: milliseconds first, then note-frequency and duration
     * factors, as in FbLesson's (100L, 0.5f, 0.5f).
     */
    public FbLessonSimplicitySettings(Long startSingSimplicityMs, Float singNoteFreqSimplicity, Float singDurationSimplicity) {
        this.startSingSimplicityMs = startSingSimplicityMs;
        this.singNoteFreqSimplicity = singNoteFreqSimplicity;
        this.singDurationSimplicity = singDurationSimplicity;
    }

    public Long getStartSingSimplicityMs() {
        return startSingSimplicityMs;
    }

    public void setStartSingSimplicityMs(Long startSingSimplicityMs) {
        this.startSingSimplicityMs = startSingSimplicityMs;
    }

    public Float getSingNoteFreqSimplicity() {
        return singNoteFreqSimplicity;
    }

    public void setSingNoteFreqSimplicity(Float singNoteFreqSimplicity) {
        this.singNoteFreqSimplicity = singNoteFreqSimplicity;
    }

    public Float getSingDurationSimplicity() {
        return singDurationSimplicity;
    }

    public void setSingDurationSimplicity(Float singDurationSimplicity) {
        this.singDurationSimplicity = singDurationSimplicity;
    }
}
