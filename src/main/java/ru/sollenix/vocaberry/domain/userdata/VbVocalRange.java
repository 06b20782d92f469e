/*
 * Vocal range bounded by a low and a high note. Changes made through setLowNote, setHighNote and
 * makeWidther are posted on the default EventBus as a VocalRangeChangedMessageEvent carrying this
 * instance. Constructors and defaultRange set the fields directly without posting. Helpers derive
 * the middle MIDI number, a voice-type string resource and a NoteRange from the two bounds.
 */
package ru.sollenix.vocaberry.domain.userdata;

import java.io.Serializable;

import org.greenrobot.eventbus.EventBus;

import ru.sollenix.vocaberry.domain.music.NoteSign;
import ru.sollenix.vocaberry.sound.NoteRange;
import ru.sollenix.vocaberry.view.voicerange.drawable.VocalRangeChangedMessageEvent;

public class VbVocalRange implements Serializable {

  private NoteSign lowNote;
  private NoteSign highNote;

  public VbVocalRange(NoteSign lowNote, NoteSign highNote) {
    this.lowNote = lowNote;
    this.highNote = highNote;
  }

  public VbVocalRange() {
  }

  public VbVocalRange(final VbVocalRange enterVoiceRange) {
    this(enterVoiceRange.lowNote, enterVoiceRange.highNote);
  }

  public static VbVocalRange defaultRange() {
    return new VbVocalRange(NoteSign.C_3, NoteSign.C_4);
  }

  public NoteSign getLowNote() {
    return lowNote;
  }

  public NoteSign getHighNote() {
    return highNote;
  }

  public void setLowNote(NoteSign lowNote) {
    this.lowNote = lowNote;
    EventBus.getDefault().post(new VocalRangeChangedMessageEvent(this));
  }

  public void setHighNote(NoteSign highNote) {
    this.highNote = highNote;
    EventBus.getDefault().post(new VocalRangeChangedMessageEvent(this));
  }

  /**
   * Steps half the width down from the high note using integer division: 48 to 61 gives width 13,
   * half 6, result 55.
   */
  public Integer middleNoteMidiNumber() {
    final int vocalRangeWidth = getHighNote().getMidi() - getLowNote().getMidi();
    return getHighNote().getMidi() - vocalRangeWidth / 2;
  }

  @Override
  public String toString() {
    return "VbVocalRange{" +
            "lowNote=" + lowNote +
            ", highNote=" + highNote +
            '}';
  }

  /**
   * Moves only a bound that the note passes, and posts the event even when neither bound changes.
   */
  public void makeWidther(final NoteSign note) {
    if (note.lower(lowNote))
      this.lowNote = note;
    if (note.higher(highNote))
      this.highNote = note;
    EventBus.getDefault().post(new VocalRangeChangedMessageEvent(this));
  }

  public int humanRangeTextIndicatorRes() {
    return HumanVoiceRange.byNoteRange(lowNote, highNote).getStringRes();
  }

  public int humanRangeTextIndicatorRes(String gender) {
    return HumanVoiceRange.byNoteRange(lowNote, highNote, gender).getStringRes();
  }

  public NoteRange toNoteRange() {
    return new NoteRange(lowNote, highNote);
  }

  /**
   * Compares the bounds by reference, consistent with hashCode, which combines both bounds with
   * 31.
   */
  @Override
  public boolean equals(final Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    final VbVocalRange range = (VbVocalRange) o;

    if (lowNote != range.lowNote) return false;
    return highNote == range.highNote;
  }

  @Override
  public int hashCode() {
    int result = lowNote != null ? lowNote.hashCode() : 0;
    result = 31 * result + (highNote != null ? highNote.hashCode() : 0);
    return result;
  }

  /**
   * Swaps through the setters, so a reversed range posts two events, and the first one sees both
   * bounds equal to the old high note. Returns this for chaining.
   */
  public VbVocalRange swapToNormal() {
    if (lowNote.getMidi() > highNote.getMidi()) {
      final NoteSign tmp = lowNote;
      setLowNote(highNote);
      setHighNote(tmp);
    }
    return this;
  }
}
