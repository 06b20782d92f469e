/*
 * Contract for the set of note rows on the game canvas: finding a row by note, reporting the
 * visible frequency span and its limits, moving the visible window around a center note, and
 * turning a pitch into a y coordinate.
 */
package ru.sollenix.vocaberry.view.game.drawable;

import android.graphics.Canvas;

import java.util.List;

import ru.sollenix.vocaberry.domain.music.NoteSign;
import ru.sollenix.vocaberry.sound.NoteRange;

interface GameNoteLines {

    boolean containFrequencyHz(float freqHz);

    NoteRange viewportFrequencyRangeHz();

    GameNoteLine find(NoteSign noteSign);

    void changeViewPort(NoteSign center);

    List<VbDrawable> drawables();

    String toString(Canvas canvas);

    Float getYByFrequency(float frequency, int canvasHeight);

    NoteSign getMiddleNote();

    double getHeightFreq();

    double getLowFreq();

}
