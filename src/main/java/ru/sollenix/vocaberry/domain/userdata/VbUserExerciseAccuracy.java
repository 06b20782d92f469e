/*
 * Realm-stored tone and tempo scores for an exercise, which hitNotes treats as percentages.
 */
package ru.sollenix.vocaberry.domain.userdata;

import io.realm.RealmObject;

import java.io.Serializable;

public class VbUserExerciseAccuracy extends RealmObject implements Serializable {

  private Long tone;
  private Long tempo;

  public VbUserExerciseAccuracy(final Long tone, final Long tempo) {
    this.tone = tone;
    this.tempo = tempo;
  }

  public VbUserExerciseAccuracy() {
  }

  public Long tone() {
    return tone;
  }

  public void setTone(final Long tone) {
    this.tone = tone;
  }

  public Long tempo() {
    return tempo;
  }

  public void setTempo(final Long tempo) {
    this.tempo = tempo;
  }

  public boolean notEmpty() {
    return tone() != 0 || tempo() != 0;
  }

  /**
   * Takes the weaker score as the hit share and truncates the result: tempo 80, tone 60 and 10
   * notes give 60 * 10 / 100 = 6.
   */
  public int hitNotes(int voiceNoteListSize) {
    return (int) (Math.min(tempo(), tone()) * voiceNoteListSize / (double) 100);
  }

}
