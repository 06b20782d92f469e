package ru.sollenix.vocaberry.domain.music;

import androidx.annotation.StringRes;

import java.util.ArrayList;
import java.util.List;

import ru.sollenix.vocaberry.sound.NoteRange;

/**
 * The notes of the piano keyboard, A_0 (MIDI 21) to C_8 (MIDI 108), named after their Tonika and
 * octave (H stands in place of B, as in Tonika). Octaves start at C, so H_3 is followed by C_4.
 * Frequencies are equal-tempered from A_4 = 440 Hz. UNDEFINED stands for no note.
 */
public enum NoteSign {
    A_0(21),
    A_SHARP_0(22),
    H_0(23),
    C_1(24),
    C_SHARP_1(25),
    D_1(26),
    D_SHARP_1(27),
    E_1(28),
    F_1(29),
    F_SHARP_1(30),
    G_1(31),
    G_SHARP_1(32),
    A_1(33),
    A_SHARP_1(34),
    H_1(35),
    C_2(36),
    C_SHARP_2(37),
    D_2(38),
    D_SHARP_2(39),
    E_2(40),
    F_2(41),
    F_SHARP_2(42),
    G_2(43),
    G_SHARP_2(44),
    A_2(45),
    A_SHARP_2(46),
    H_2(47),
    C_3(48),
    C_SHARP_3(49),
    D_3(50),
    D_SHARP_3(51),
    E_3(52),
    F_3(53),
    F_SHARP_3(54),
    G_3(55),
    G_SHARP_3(56),
    A_3(57),
    A_SHARP_3(58),
    H_3(59),
    C_4(60),
    C_SHARP_4(61),
    D_4(62),
    D_SHARP_4(63),
    E_4(64),
    F_4(65),
    F_SHARP_4(66),
    G_4(67),
    G_SHARP_4(68),
    A_4(69),
    A_SHARP_4(70),
    H_4(71),
    C_5(72),
    C_SHARP_5(73),
    D_5(74),
    D_SHARP_5(75),
    E_5(76),
    F_5(77),
    F_SHARP_5(78),
    G_5(79),
    G_SHARP_5(80),
    A_5(81),
    A_SHARP_5(82),
    H_5(83),
    C_6(84),
    C_SHARP_6(85),
    D_6(86),
    D_SHARP_6(87),
    E_6(88),
    F_6(89),
    F_SHARP_6(90),
    G_6(91),
    G_SHARP_6(92),
    A_6(93),
    A_SHARP_6(94),
    H_6(95),
    C_7(96),
    C_SHARP_7(97),
    D_7(98),
    D_SHARP_7(99),
    E_7(100),
    F_7(101),
    F_SHARP_7(102),
    G_7(103),
    G_SHARP_7(104),
    A_7(105),
    A_SHARP_7(106),
    H_7(107),
    C_8(108),
    UNDEFINED(-1);

    private static final int LOWEST_MIDI = 21;
    private static final int HIGHEST_MIDI = 108;

    private final Integer midi;
    private final Double frequencyHz;

    NoteSign(int midi) {
        this.midi = midi;
        this.frequencyHz = midi < 0 ? 0.0 : 440.0 * Math.pow(2.0, (midi - 69) / 12.0);
    }

    public Integer getMidi() {
        return midi;
    }

    public Double getFrequencyHz() {
        return frequencyHz;
    }

    /**
     * The gap in Hz to the neighbour note below, the nearer of the two neighbours.
     */
    public Double closestNoteFrequencyHzDifference() {
        return frequencyHz * (1.0 - Math.pow(2.0, -1.0 / 12.0));
    }

    /**
     * True when the pitch lies within tolerance times closestNoteFrequencyHzDifference of this
     * note, so 0.5 accepts anything nearer to this note than to its neighbours.
     */
    public boolean isCloseEnough(Float pitchHz, Float tolerance) {
        return Math.abs(pitchHz - frequencyHz) <= closestNoteFrequencyHzDifference() * tolerance;
    }

    public Tonika tonika() {
        return this == UNDEFINED ? Tonika.NONE : Tonika.values()[midi % 12];
    }

    public String getNoteName() {
        return tonika().getName();
    }

    /**
     * Scientific octave number: A_0 gives 0, C_4 gives 4. UNDEFINED gives -1.
     */
    public int getOctave() {
        return this == UNDEFINED ? -1 : midi / 12 - 1;
    }

    /**
     * Name with octave, e.g. "C#4". UNDEFINED gives its constant name.
     */
    public String fullName() {
        return this == UNDEFINED ? name() : getNoteName() + getOctave();
    }

    @StringRes
    public int nameResId() {
        return tonika().resId();
    }

    /**
     * The note the given number of semitones away; UNDEFINED past either end of the keyboard.
     */
    public NoteSign plus(int semitones) {
        return fromMidiNumber(midi + semitones);
    }

    public NoteSign someHigher(int semitones) {
        return plus(semitones);
    }

    public NoteSign someLower(int semitones) {
        return plus(-semitones);
    }

    public NoteSign oneLower() {
        return plus(-1);
    }

    public boolean higher(NoteSign other) {
        return midi > other.midi;
    }

    public boolean lower(NoteSign other) {
        return midi < other.midi;
    }

    /**
     * Both ends are inclusive.
     */
    public boolean inRange(NoteSign low, NoteSign high) {
        return midi >= low.midi && midi <= high.midi;
    }

    /**
     * Distance in semitones regardless of direction.
     */
    public Integer diffInSemitones(NoteSign other) {
        return Math.abs(midi - other.midi);
    }

    /**
     * Signed distance: positive when this note is above the other.
     */
    public Integer moreThanInSemitones(NoteSign other) {
        return midi - other.midi;
    }

    /**
     * The nearest note on a logarithmic scale; frequencies past either end give the end note, a
     * frequency that is not positive gives UNDEFINED.
     */
    public static NoteSign fromFrequency(float frequencyHz) {
        if (!(frequencyHz > 0)) {
            return UNDEFINED;
        }
        long midi = Math.round(69 + 12 * Math.log(frequencyHz / 440.0) / Math.log(2));
        return fromMidiNumber((int) Math.max(LOWEST_MIDI, Math.min(HIGHEST_MIDI, midi)));
    }

    public static NoteSign fromMidiNumber(Integer midi) {
        if (midi == null || midi < LOWEST_MIDI || midi > HIGHEST_MIDI) {
            return UNDEFINED;
        }
        return values()[midi - LOWEST_MIDI];
    }

    /**
     * UNDEFINED when the keyboard has no such note (e.g. C in octave 0).
     */
    public static NoteSign fromTonika(Tonika tonika, int octave) {
        if (tonika == Tonika.NONE) {
            return UNDEFINED;
        }
        return fromMidiNumber((octave + 1) * 12 + tonika.ordinal());
    }

    /**
     * Every note from low to high, both included, in rising order; empty when low is above high.
     */
    public static List<NoteSign> notesInRange(NoteSign low, NoteSign high) {
        List<NoteSign> notes = new ArrayList<>();
        for (NoteSign noteSign : validValues()) {
            if (noteSign.inRange(low, high)) {
                notes.add(noteSign);
            }
        }
        return notes;
    }

    /**
     * The range low..high, widened when narrower than minSemitones: half of the shortfall goes
     * below, the rest above.
     */
    public static NoteRange pairNoteRangeNotLessThan(NoteSign low, NoteSign high, int minSemitones) {
        int shortfall = minSemitones - high.moreThanInSemitones(low);
        if (shortfall <= 0) {
            return new NoteRange(low, high);
        }
        return new NoteRange(low.someLower(shortfall / 2), high.someHigher(shortfall - shortfall / 2));
    }

    /**
     * All notes but UNDEFINED, from low to high.
     */
    public static List<NoteSign> validValues() {
        List<NoteSign> notes = new ArrayList<>();
        for (NoteSign noteSign : values()) {
            if (noteSign != UNDEFINED) {
                notes.add(noteSign);
            }
        }
        return notes;
    }
}
