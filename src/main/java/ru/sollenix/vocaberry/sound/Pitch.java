/*
 * Value holder for one pitch reading: a frequency in hertz, a millisecond value, and a bspl value,
 * all boxed so any may be null.
 */
package ru.sollenix.vocaberry.sound;

public class Pitch {

    private final Float hz;
    private final Long ms;
    private final Float bspl;

    public Pitch(Float hz, Long ms, Float bspl) {
        this.hz = hz;
        this.ms = ms;
        this.bspl = bspl;
    }

    public Float hz() {
        return hz;
    }

    public Long ms() {
        return ms;
    }

    public Float bspl() {
        return bspl;
    }
}
