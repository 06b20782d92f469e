/*
 * Draws the live voice trail. Each incoming frequency is mapped to a note, and if that note has a
 * row on the grid, all of its dots are refilled. onDraw then draws every dot, and only dots whose
 * shrinking radius is still positive appear.
 */
package ru.sollenix.vocaberry.view.voicerange.drawable;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import ru.sollenix.vocaberry.domain.music.NoteSign;
import ru.sollenix.vocaberry.domain.userdata.VbVocalRange;
import ru.sollenix.vocaberry.sharedlibrary.R;
import ru.sollenix.vocaberry.view.game.drawable.VbDrawable;

class VoiceIndicator extends VbDrawable {

    private final NoteGrid noteGrid;
    private final VbVocalRange voiceRange;

    private final VoiceDots voiceDots;

    private final Paint dotPaint;

    public VoiceIndicator(Context context, NoteGrid noteGrid, VbVocalRange voiceRange) {
        this.noteGrid = noteGrid;
        this.voiceRange = voiceRange;
        this.voiceDots = new VoiceDots(noteGrid);

        // One colour for every dot; only the radius shows how recently a note was heard.
        dotPaint = new Paint();
        dotPaint.setColor(context.getResources().getColor(R.color.colorCurrentTick));
        dotPaint.setStrokeWidth(1);
        dotPaint.setAntiAlias(true);
        dotPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void onDraw(Canvas canvas) {
        for (VoiceDot voiceDot : voiceDots.dots()) {
            voiceDot.draw(canvas, dotPaint);
        }
    }

    @Override
    public Integer priority() {
        return 6;
    }

    public void addVoice(VoiceInMs voiceInMs) {
        // Frequencies whose note has no grid row are dropped here, so only notes that have dots
        // trigger a refill.
        final NoteSign note = NoteSign.fromFrequency(voiceInMs.getVoiceFreqHz());
        if (voiceDots.containsNote(note)) {
            voiceDots.addVoice(note);
        }
    }
}
