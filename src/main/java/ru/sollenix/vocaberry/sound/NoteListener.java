/*
 * Callback that receives each note NoteDispatcher reports as stable.
 */
package ru.sollenix.vocaberry.sound;

import ru.sollenix.vocaberry.domain.music.NoteSign;

public interface NoteListener {

    void change(final NoteSign changedNoteTo);

}
