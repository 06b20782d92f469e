package ru.sollenix.vocaberry.view.game;

public class Logarithm {

    /**
     * log2 of the value, rounded to three decimals: 2 gives 1.0, 1.5 gives 0.585.
     */
    public static double log2Round1000(double value) {
        return Math.round(Math.log(value) / Math.log(2) * 1000.0) / 1000.0;
    }
}
