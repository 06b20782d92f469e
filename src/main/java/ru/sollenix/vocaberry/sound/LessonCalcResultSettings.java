/*
 * Derives three lesson scoring values from one difficulty level using fixed quadratic curves, each
 * the Lagrange polynomial through its values at levels 0, 0.5 and 1. The second constructor and
 * defaultInstance set the three values directly instead. changeCalcDifficulty can be called again
 * to recompute all three at once.
 */
package ru.sollenix.vocaberry.sound;

import org.apache.commons.math3.analysis.polynomials.PolynomialFunctionLagrangeForm;

public class LessonCalcResultSettings {

    /**
     * Start value in milliseconds: 200 at level 0, 100 at 0.5 and 50 at 1. At 0.25 the curve gives
     * 75 + 75 - 6.25 = 143.75.
     */
    private static final PolynomialFunctionLagrangeForm startSingSimpFunc =
            new PolynomialFunctionLagrangeForm(
                    new double[]{
                            0,
                            (double) 1 / 2,
                            (double) 1
                    },
                    new double[]{
                            200,
                            100,
                            50
                    }
            );

    /**
     * Note frequency value: 0.8, 0.5 and 0.1 at levels 0, 0.5 and 1, so it falls as difficulty
     * rises.
     */
    private static final PolynomialFunctionLagrangeForm singNoteFreqSimpFunc =
            new PolynomialFunctionLagrangeForm(
                    new double[]{
                            0,
                            (double) 1 / 2,
                            (double) 1
                    },
                    new double[]{
                            0.8,
                            0.5,
                            0.1
                    }
            );

    /**
     * Duration value: 0.1, 0.3 and 0.8 at the same levels, so it rises with difficulty.
     */
    private static final PolynomialFunctionLagrangeForm singDurationDifficFunc =
            new PolynomialFunctionLagrangeForm(
                    new double[]{
                            0,
                            (double) 1 / 2,
                            (double) 1
                    },
                    new double[]{
                            0.1,
                            0.3,
                            0.8
                    }
            );

    private Long startSingSimplicityMs;
    private Float singNoteFreqSimplicityPercent;
    private Float singDurationDifficultyPercent;


    public LessonCalcResultSettings(float difficultyLevel) {
        changeCalcDifficulty(difficultyLevel);
    }

    /**
     * @param difficultyLevel - 0.0 ... 1.0
     */
    public void changeCalcDifficulty(float difficultyLevel) {
        // All three fields are recomputed together so they always come from one level. Levels
        // outside 0 to 1 extrapolate the quadratics: level 2 gives 600 - 800 + 300 = 100 ms for
        // the start value.
        startSingSimplicityMs = calcStartSingSimplicityMs(difficultyLevel);
        singNoteFreqSimplicityPercent = calcSingNoteFreqSimplicityPercent(difficultyLevel);
        singDurationDifficultyPercent = calcSingDurationDifficultyPercent(difficultyLevel);
    }

    private Float calcSingDurationDifficultyPercent(float difficultyLevel) {
        return (float) singDurationDifficFunc.value(difficultyLevel);
    }

    private Float calcSingNoteFreqSimplicityPercent(float difficultyLevel) {
        return (float) singNoteFreqSimpFunc.value(difficultyLevel);
    }

    /**
     * The cast truncates toward zero, so 143.75 becomes 143.
     */
    private Long calcStartSingSimplicityMs(float difficultyLevel) {
        return (long) startSingSimpFunc.value(difficultyLevel);
    }

    public LessonCalcResultSettings(Long startSingSimplicityMs,
                                    Float singNoteFreqSimplicityPercent,
                                    Float singDurationDifficultyPercent) {
        this.startSingSimplicityMs = startSingSimplicityMs;
        this.singNoteFreqSimplicityPercent = singNoteFreqSimplicityPercent;
        this.singDurationDifficultyPercent = singDurationDifficultyPercent;
    }

    public Long startSingSimplicityMs() {
        return startSingSimplicityMs;
    }

    public Float singNoteFreqSimplicity() {
        return singNoteFreqSimplicityPercent;
    }

    /**
     * Returns the value from the duration curve, the one that grows with difficulty.
     */
    public Float singDurationSimplicity() {
        return singDurationDifficultyPercent;
    }

    /**
     * Values set directly rather than taken from the curves; at level 0 the curves would give 200,
     * 0.8 and 0.1.
     */
    public static LessonCalcResultSettings defaultInstance() {
        return new LessonCalcResultSettings(
                200L,
                0.12f,
                0.35f
        );
    }
}
