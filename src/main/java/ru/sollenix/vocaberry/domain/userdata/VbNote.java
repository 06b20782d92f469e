/*
 * Represents one exercise note as a pitch with a start and duration in milliseconds, and judges
 * recorded voice samples against it. Tempo is judged by whether any sample lies near the start,
 * and tone by whether samples of matching pitch span enough of the duration. VbNoteAccuracy can
 * pair the two verdicts. The played flag lets callers mark notes that are already handled.
 */
package ru.sollenix.vocaberry.domain.userdata;

import com.annimon.stream.Stream;
import com.leff.midi.event.NoteOn;

import java.util.List;

import ru.sollenix.vocaberry.domain.music.NoteSign;
import ru.sollenix.vocaberry.sound.VbVoice;

public class VbNote {

  private NoteSign note;
  private Long startMs;

  private Long durationMs;

  /**
   * Starts false from the three-argument constructor but stays null from the no-argument one.
   */
  private Boolean isPlayed;

  public VbNote() {
  }

  public VbNote(NoteSign note, Long startMs, Long durationMs) {
    this.note = note;
    this.startMs = startMs;
    this.durationMs = durationMs;
    this.isPlayed = false;
  }

  public NoteSign sign() {
    return note;
  }

  public Long durationMs() {
    return durationMs;
  }

  public Long startMs() {
    return startMs;
  }

  /**
   * Equals start plus duration, so a note at 1000 lasting 200 ends at 1200.
   */
  public Long endMsInclusive() {
    return startMs + durationMs;
  }

  /**
   * Matches only when the start equals the MIDI event tick and the MIDI pitch numbers agree, so
   * start must use the same units as ticks.
   */
  public boolean equalsToNoteOn(NoteOn noteOn){
    return startMs().equals(noteOn.getTick()) && sign().getMidi().equals(noteOn.getNoteValue());
  }

  /**
   * Accepts from one duration before the start to two durations after it, inclusive: start 1000
   * and duration 200 give 800 to 1400.
   */
  public boolean isInAccuracyInterval(Long tick) {
    return tick >= startMs - durationMs && tick <= startMs + durationMs * 2;
  }

  /**
   * True when at least one sample's time lies within the tolerance on either side of the start; a
   * null list yields an empty stream and so false.
   */
  public Boolean isVoiceInTempo(final Long startSingSimplicityTicks, final List<VbVoice> voiceNotePart) {
    NumberInterval<Long> longNumberInterval = new NumberInterval<>(startMs - startSingSimplicityTicks, startMs + startSingSimplicityTicks);
    return isFirstCondition(voiceNotePart, longNumberInterval);
  }

  /**
   * Uses strict comparisons, so a note ending exactly where the other starts does not overlap it.
   */
  public boolean intersect(VbNote vbNote) {
    return this.endMsInclusive() > vbNote.startMs() && this.startMs < vbNote.endMsInclusive();
  }

  private boolean isSecondCondition(List<VbVoice> voiceNotePart, NumberInterval<Long> longNumberInterval) {
    Stream<VbVoice> voiceStream = Stream.ofNullable(voiceNotePart);
    final Stream<Float> stream = voiceStream
            .filter(vbVoice -> longNumberInterval.contains(vbVoice.ms()))
            .map(VbVoice::pitchInHz);
    Float maxFreq = stream.max(Float::compareTo).orElse(null);
    if (maxFreq == null) {
      return false;
    }
    Float minFreq = stream.min(Float::compareTo).orElse(null);
    if (minFreq == null) {
      return false;
    }
    return maxFreq - minFreq >= note.closestNoteFrequencyHzDifference().doubleValue() / 2.0;
  }

  private boolean isFirstCondition(List<VbVoice> voiceNotePart, NumberInterval<Long> longNumberInterval) {
    return Stream.ofNullable(voiceNotePart).anyMatch(vbVoice -> longNumberInterval.contains(vbVoice.ms()));
  }

  /**
   * Keeps the times of samples whose pitch is close enough and needs at least two of them. It
   * passes when their time span reaches duration times the factor: duration 400 and factor 0.5
   * need a span of 200.
   */
  public Boolean isVoiceInTone(final Float singNoteFreqSimplicity, final Float singDurationSimplicity, List<VbVoice> voiceNotePart) {
    List<Long> vbVoices = Stream.ofNullable(voiceNotePart)
            .filter(vbVoice -> note.isCloseEnough(vbVoice.pitchInHz(), singNoteFreqSimplicity))
            .map(VbVoice::ms).toList();
    if (vbVoices.size() <= 1) {
      return false;
    }
    Long min = Stream.ofNullable(vbVoices).min(Long::compareTo).orElse(null);
    if (min == null) {
      return false;
    }
    Long max = Stream.ofNullable(vbVoices).max(Long::compareTo).get();
    return max - min >= durationMs * singDurationSimplicity;
  }

  public void setPlayed() {
    this.isPlayed = true;
  }

  public boolean containMs(Long currentTick) {
    return new NumberInterval<>(startMs, startMs + durationMs).contains(currentTick);
  }

  public Boolean isPlayed() {
    return isPlayed;
  }

  public void setPlayed(final Boolean played) {
    this.isPlayed = played;
  }

  @Override
  public String toString() {
    return "VbNote{" +
            "note=" + note +
            ", durationMs=" + durationMs +
            ", startMs=" + startMs +
            '}';
  }
}
