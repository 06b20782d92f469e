/*
 * Note lines with a movable window. A GameNoteLine is built for every valid note up front, and
 * viewportNoteRange decides which of them are visible. changeViewPort slides the window when a
 * note falls outside it, and drawables() returns only the lines inside the window, renumbered from
 * 1. The frequency queries answer only for notes inside the window.
 */
package ru.sollenix.vocaberry.view.game.drawable;

import android.content.Context;
import android.graphics.Canvas;
import android.util.Log;

import com.annimon.stream.Stream;

import java.util.ArrayList;
import java.util.List;

import ru.sollenix.vocaberry.domain.music.NoteSign;
import ru.sollenix.vocaberry.domain.music.Tonality;
import ru.sollenix.vocaberry.sharedlibrary.R;
import ru.sollenix.vocaberry.sound.NoteRange;

public class ViewPortGameNoteLines implements GameNoteLines {

    private List<GameNoteLine> allGameNoteLines;
    private NoteRange viewportNoteRange;

    public ViewPortGameNoteLines(Context context, NoteRange noteRange, Tonality tonality){

        LineDrawResources lineDrawResources = new LineDrawResources(context);
        this.viewportNoteRange = noteRange;
        // A failure to resolve the name resources of the range's ends is only logged; construction
        // goes on either way.
        try{
            context.getResources().getString(viewportNoteRange.low().nameResId());
            context.getResources().getString(viewportNoteRange.high().nameResId());
        } catch (Exception e){
            Log.e(ViewPortGameNoteLines.class.getSimpleName(), "Exception: " + e.getMessage());
        }

        // Lines start without an index, which drawables() assigns later. Each line gets the
        // viewport size as it is now and, when a tonality is given, whether the note belongs to
        // it; otherwise that flag is null.
        allGameNoteLines = Stream.ofNullable(NoteSign.validValues())
                        .mapIndexed((index, value) -> new GameNoteLine(context,
                                value,
                                null,
                                viewportNoteRange.size(),
                                lineDrawResources,
                                context.getResources().getBoolean(R.bool.needToDrawLeftNotes),
                                tonality == null ? null : tonality.hasNote(value)
                        ))
                        .toList();
    }

    @Override
    public GameNoteLine find(NoteSign note) {
        return Stream.ofNullable(allGameNoteLines)
                .filter(value ->
                        value
                                .noteSign()
                                .equals(note)
                )
                .findFirst().orElse(null);
    }

    @Override
    public Float getYByFrequency(float freq, int canvasHeight) {
        GameNoteLine line = find(NoteSign.fromFrequency(freq));
        if(line == null){
            return null;
        }

        // A note that has a line but lies outside the current window gives null, just like an
        // unknown note.
        if(viewportNoteRange.contains(line.noteSign())){
            return line.getYByFrequency(freq, canvasHeight);
        } else{
            return null;
        }
    }

    @Override
    public String toString(Canvas canvas){
        String str = "";
        for (GameNoteLine gameNoteLine:allGameNoteLines){
            str += "\n" + gameNoteLine.noteSign().fullName() + " top: " + gameNoteLine.top(canvas.getHeight()) + " bottom: " + gameNoteLine.bottom(canvas.getHeight());
        }
        return str;
    }

    @Override
    public boolean containFrequencyHz(float freqHz) {
        return NoteSign.fromFrequency(freqHz).inRange(this.viewportNoteRange.low(), this.viewportNoteRange.high());
    }

    @Override
    public NoteRange viewportFrequencyRangeHz() {
        // Returns a new NoteRange with the same ends, not the field itself.
        return new NoteRange(viewportNoteRange.low(), viewportNoteRange.high());
    }

    @Override
    public List<VbDrawable> drawables() {

        // Indexes are set on the shared line objects, so a line keeps the index from the last call
        // until this method runs again after the window moves.
        List<GameNoteLine> gNoteLine = Stream.ofNullable(allGameNoteLines)
                .filter(value -> viewportNoteRange.contains(value.noteSign()))
                .toList();

        Stream.ofNullable(gNoteLine)
                .forEachIndexed((index, value) -> {
                    value.setIndex(index + 1);
                });
        return new ArrayList<>(gNoteLine);
    }

    @Override
    public NoteSign getMiddleNote() {
        return viewportNoteRange.middleNote();
    }

    @Override
    public void changeViewPort(NoteSign middle) {

        // A note already inside the window leaves the window unchanged.
        if(viewportNoteRange.contains(middle)){
            return;
        }

        int distanceFrom = viewportNoteRange.distanceFrom(middle);

        // Both ends move by the same distanceFrom value, so the window is shifted rather than
        // rebuilt from the note.
        viewportNoteRange = new NoteRange(viewportNoteRange.low().plus(distanceFrom), viewportNoteRange.high().plus(distanceFrom));
    }

    @Override
    public double getLowFreq() {
        return viewportNoteRange.low().getFrequencyHz();
    }

    @Override
    public double getHeightFreq() {
        return viewportNoteRange.high().getFrequencyHz();
    }
}
