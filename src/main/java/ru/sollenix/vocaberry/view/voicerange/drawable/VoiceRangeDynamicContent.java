/*
 * Bundles the run-time-changing parts of the voice-range view, the range handlers and the live
 * voice indicator, built against one NoteGrid and vocal range. drawables() returns both in a fixed
 * list with the handlers first. The accessors expose each part so callers can drive it directly.
 */
package ru.sollenix.vocaberry.view.voicerange.drawable;

import android.content.Context;

import java.util.Arrays;
import java.util.List;

import ru.sollenix.vocaberry.domain.userdata.VbVocalRange;
import ru.sollenix.vocaberry.view.game.drawable.VbDrawable;

public class VoiceRangeDynamicContent {

    private final VoiceIndicator voiceIndicator;
    private final VoiceRangeHandlers voiceRangeHandlers;

    public VoiceRangeDynamicContent(Context context, NoteGrid noteGrid, VbVocalRange voiceRange) {
        this.voiceRangeHandlers = new VoiceRangeHandlers(context, noteGrid, voiceRange);
        this.voiceIndicator = new VoiceIndicator(context, noteGrid, voiceRange);
    }

    public List<VbDrawable> drawables() {
        return Arrays.asList(
                voiceRangeHandlers,
                voiceIndicator
        );
    }

    public VoiceRangeHandlers handlers() {
        return voiceRangeHandlers;
    }

    public VoiceIndicator getVoiceIndicator() {
        return voiceIndicator;
    }
}
