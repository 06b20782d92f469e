/*
 * Fixed set of note lines built once from a given list of notes, with no scrolling viewport. Each
 * note gets a GameNoteLine numbered from 1 in list order, and lookups by note or frequency search
 * that list. The interface's viewport methods do nothing or return null or zero.
 */
package ru.sollenix.vocaberry.view.game.drawable;

import android.content.Context;
import android.graphics.Canvas;

import com.annimon.stream.Stream;

import java.util.ArrayList;
import java.util.List;

import ru.sollenix.vocaberry.domain.music.NoteSign;
import ru.sollenix.vocaberry.sharedlibrary.R;
import ru.sollenix.vocaberry.sound.NoteRange;

public class StaticGameNoteLines implements GameNoteLines {

    private final List<GameNoteLine> gameNoteLines;
    private final NoteSign lowestNote;
    private final NoteSign highestNote;
    private final NoteSign middleNote;

    public StaticGameNoteLines(Context context, List<NoteSign> notesInRange){

        LineDrawResources lineDrawResources = new LineDrawResources(context);

        // notesInRange must be non-null and non-empty: its size is read here, and topLine and
        // bottomLine call get() on its first and last lines.
        gameNoteLines = Stream.ofNullable(notesInRange)
                .mapIndexed((index, value) -> new GameNoteLine(context,
                        value,
                        index + 1,
                        notesInRange.size(),
                        lineDrawResources,
                        context.getResources().getBoolean(R.bool.needToDrawLeftNotes), null)
                )
                .toList();

        // The last element becomes the lowest note and the first the highest; containFrequencyHz
        // tests the range between them, so the list order decides that range.
        lowestNote = bottomLine().noteSign();
        highestNote = topLine().noteSign();
        // Picks index size/2, which is the third note both for five notes and for four.
        middleNote = notesInRange.get(notesInRange.size() / 2);
    }

    @Override
    public GameNoteLine find(NoteSign note) {
        return Stream.ofNullable(gameNoteLines)
                .filter(value ->
                        value
                                .noteSign()
                                .equals(note)
                )
                .findFirst().orElse(null);
    }

    @Override
    public Float getYByFrequency(float freq, int canvasHeight) {
        // Returns null when the frequency's note has no line in this set.
        GameNoteLine line = find(NoteSign.fromFrequency(freq));
        if(line == null){
            return null;
        }
        return line.getYByFrequency(freq, canvasHeight);
    }

    @Override
    public String toString(Canvas canvas){
        String str = "";
        for (GameNoteLine gameNoteLine:gameNoteLines){
            // Lists each line's note name with its top and bottom for the canvas height, one per
            // row.
            str += "\n" + gameNoteLine.noteSign().fullName() + " top: " + gameNoteLine.top(canvas.getHeight()) + " bottom: " + gameNoteLine.bottom(canvas.getHeight());
        }
        return str;
    }

    @Override
    public boolean containFrequencyHz(float freqHz) {
        return NoteSign.fromFrequency(freqHz).inRange(lowestNote, highestNote);
    }

    private GameNoteLine topLine() {
        return Stream.ofNullable(gameNoteLines).findFirst().get();
    }

    private GameNoteLine bottomLine() {
        return Stream.ofNullable(gameNoteLines).findLast().get();
    }

    @Override
    public List<VbDrawable> drawables() {
        return new ArrayList<>(gameNoteLines);
    }

    @Override
    public NoteSign getMiddleNote() {
        return middleNote;
    }

    @Override
    public void changeViewPort(NoteSign noteSign) {
        //do nothing
    }

    @Override
    public NoteRange viewportFrequencyRangeHz() {
        return null;
    }

    @Override
    public double getLowFreq() {
        return 0d;
    }

    @Override
    public double getHeightFreq() {
        return 0d;
    }
}
