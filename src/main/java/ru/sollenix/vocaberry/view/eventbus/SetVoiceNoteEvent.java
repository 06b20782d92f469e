/*
 * Immutable event that carries a NoteSign as the voice note for subscribers to apply.
 */
package ru.sollenix.vocaberry.view.eventbus;

import ru.sollenix.vocaberry.domain.music.NoteSign;

public class SetVoiceNoteEvent {

    private final NoteSign voiceNote;

    public SetVoiceNoteEvent(NoteSign voiceNote){
        this.voiceNote = voiceNote;
    }

    public NoteSign getVoiceNote(){
        return voiceNote;
    }
}
