/*
 * Immutable snapshot of one timer tick, passed to ITimerListener.onTick: days, hours and minutes
 * as ready-to-show strings plus a float percent. All values are fixed in the constructor and only
 * read afterwards.
 */
package ru.sollenix.vocaberry.view.voting.models;

public class TimeModel {
    private String days;
    private String hours;
    private String minutes;
    private float percent;

    public TimeModel(String days, String hours, String minutes, float percent) {
        this.days = days;
        this.hours = hours;
        this.minutes = minutes;
        this.percent = percent;
    }

    public float getPercent() {
        return percent;
    }

    public String getDays() {
        return days;
    }

    public String getHours() {
        return hours;
    }

    public String getMinutes() {
        return minutes;
    }
}
