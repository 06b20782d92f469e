/*
 * Carries one percentage as a mutable long; nothing here keeps it within 0 to 100.
 */
package ru.sollenix.vocaberry.karaoke.refactored.events;

public class PercentResultEvent {
    long percent;

    public PercentResultEvent(long percent){
        this.percent = percent;
    }

    public long getPercent() {
        return percent;
    }

    public void setPercent(long percent) {
        this.percent = percent;
    }
}
