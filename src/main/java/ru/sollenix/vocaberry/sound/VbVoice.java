/*
 * One pitch sample of the singer: a frequency in hertz at a time in ms, plus a mutable cached Y
 * value.
 */
package ru.sollenix.vocaberry.sound;

public class VbVoice {

    /**
     * Null until setCacheY is called. It is the only mutable field; the pitch and the time never
     * change after construction.
     */
    private Float cacheY;
    private final float pitchInHz;
    private final Long ms;

    public VbVoice(float pitchInHz, Long ms) {
        this.pitchInHz = pitchInHz;
        this.ms = ms;
    }

    public float pitchInHz() {
        return pitchInHz;
    }

    public Long ms() {
        return ms;
    }

    @Override
    public String toString() {
        return "VbVoice{" +
            "pitchInHz=" + pitchInHz +
            ", ms=" + ms +
            '}';
    }

    public void setCacheY(Float cacheY) {
        this.cacheY = cacheY;
    }

    public Float cacheY() {
        return cacheY;
    }
}
