/*
 * Saves the entered and the result vocal ranges into the state Bundle as Serializables and
 * restores both, with the superclass handling any parent fields.
 */
package ru.sollenix.vocaberry.view.voicerange;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

import ru.sollenix.vocaberry.domain.userdata.VbVocalRange;

public class VoiceRangeTutorialActivity$$Icepick<T extends ru.sollenix.vocaberry.view.voicerange.VoiceRangeTutorialActivity> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();

  /**
   * Each key gets this prefix, for example for "enterVoiceRange".
   */
  private static final Injector.Helper H = new Injector.Helper("ru.sollenix.vocaberry.view.voicerange.VoiceRangeTutorialActivity$$Icepick.", BUNDLERS);

  /**
   * A null state (first creation) leaves both ranges as they are.
   */
  @Override public void restore(T target, Bundle state) {
    if (state == null) {
      return;
    }
    // Both ranges are overwritten from the Bundle. Changes made to them before restore runs are
    // replaced.
    target.enterVoiceRange = (VbVocalRange) H.getSerializable(state, "enterVoiceRange");
    target.resultVoiceRange = (VbVocalRange) H.getSerializable(state, "resultVoiceRange");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    // Both ranges are written on every save, whether or not they changed.
    H.putSerializable(state, "enterVoiceRange", target.enterVoiceRange);
    H.putSerializable(state, "resultVoiceRange", target.resultVoiceRange);
  }
}
