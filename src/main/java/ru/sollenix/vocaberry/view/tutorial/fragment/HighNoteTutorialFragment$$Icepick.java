/*
 * Saves initialNote into the state Bundle as a Serializable and reads it back on restore. The
 * superclass call handles any saved fields of parent classes.
 */
package ru.sollenix.vocaberry.view.tutorial.fragment;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

import ru.sollenix.vocaberry.domain.music.NoteSign;

public class HighNoteTutorialFragment$$Icepick<T extends ru.sollenix.vocaberry.view.tutorial.fragment.HighNoteTutorialFragment> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();

  /**
   * This prefix is put in front of each key, so the fragment's own Bundle keys cannot collide with
   * it.
   */
  private static final Injector.Helper H = new Injector.Helper("ru.sollenix.vocaberry.view.tutorial.fragment.HighNoteTutorialFragment$$Icepick.", BUNDLERS);

  /**
   * A null state (first creation) keeps the note newInstance set.
   */
  @Override public void restore(T target, Bundle state) {
    if (state == null) {
      return;
    }
    target.initialNote = (NoteSign) H.getSerializable(state, "initialNote");
    // The fragment's field is assigned before the parent restore. save calls its parent first.
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    H.putSerializable(state, "initialNote", target.initialNote);
  }
}
