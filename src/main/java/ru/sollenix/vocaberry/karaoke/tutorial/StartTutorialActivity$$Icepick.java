/*
 * Saves and restores the activity's lowNote and highNote in a Bundle as Serializable values, under
 * keys qualified by the prefix given to the helper; save writes the superclass state before both
 * notes, and restore reads both notes before delegating to the superclass.
 */
package ru.sollenix.vocaberry.karaoke.tutorial;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

import ru.sollenix.vocaberry.domain.music.NoteSign;

public class StartTutorialActivity$$Icepick<T extends ru.sollenix.vocaberry.karaoke.tutorial.StartTutorialActivity> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();

  private static final Injector.Helper H = new Injector.Helper("ru.sollenix.vocaberry.karaoke.tutorial.StartTutorialActivity$$Icepick.", BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    // With no saved state, both notes keep their current values and the superclass restore is
    // skipped as well.
    if (state == null) {
      return;
    }
    target.lowNote = (NoteSign) H.getSerializable(state, "lowNote");
    target.highNote = (NoteSign) H.getSerializable(state, "highNote");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    H.putSerializable(state, "lowNote", target.lowNote);
    H.putSerializable(state, "highNote", target.highNote);
  }
}
