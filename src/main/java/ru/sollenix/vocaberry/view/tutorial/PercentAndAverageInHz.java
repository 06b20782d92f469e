/*
 * Immutable value pairing a progress percent with an average frequency in hertz, which
 * VoiceAnalyzer builds for each progress report.
 */
package ru.sollenix.vocaberry.view.tutorial;

public class PercentAndAverageInHz {

    private final int percent;
    private final float average;

    public PercentAndAverageInHz(int percent, float average) {
        this.percent = percent;
        this.average = average;
    }

    public int getPercent() {
        return percent;
    }

    public float getAverage() {
        return average;
    }
}
