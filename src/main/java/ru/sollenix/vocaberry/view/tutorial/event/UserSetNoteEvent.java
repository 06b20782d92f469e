/*
 * Immutable event carrying a note tagged LOW or HIGH. HighNoteTutorialFragment receives it as a
 * sticky EventBus event and acts only on the HIGH tag.
 */
package ru.sollenix.vocaberry.view.tutorial.event;

import ru.sollenix.vocaberry.domain.music.NoteSign;

public class UserSetNoteEvent {

    private final Type type;
    private final NoteSign note;

    public UserSetNoteEvent(Type type, NoteSign note) {
        this.type = type;
        this.note = note;
    }

    public Type getType() {
        return type;
    }

    public NoteSign getNote() {
        return note;
    }

    @Override
    public String toString() {
        return "UserSetNoteEvent{" +
                "type=" + type +
                ", note=" + note +
                '}';
    }


    public enum Type {
        LOW, HIGH
    }
}
