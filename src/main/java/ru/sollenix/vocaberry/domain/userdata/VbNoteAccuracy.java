/*
 * Pairs the tone and tempo verdicts for one note; tempoAndTone needs both set, since unboxing a
 * null Boolean throws.
 */
package ru.sollenix.vocaberry.domain.userdata;

public class VbNoteAccuracy {

  private Boolean tone;
  private Boolean tempo;

  public VbNoteAccuracy(Boolean tone, Boolean tempo) {
    this.tone = tone;
    this.tempo = tempo;
  }

  public Boolean tone() {
    return tone;
  }

  public Boolean tempo() {
    return tempo;
  }

  public boolean tempoAndTone() {
    return tone && tempo;
  }
}
