/*
 * Finds the voice range drawing view and its text indicator in source and stores them in the
 * activity's fields. unbind nulls both fields, and a second unbind throws.
 */
package ru.sollenix.vocaberry.view.voicerange;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.sollenix.vocaberry.sharedlibrary.R;
import ru.sollenix.vocaberry.view.voicerange.drawable.VoiceRangeView;

public class VoiceRangeActivity_ViewBinding implements Unbinder {
  private VoiceRangeActivity target;

  public VoiceRangeActivity_ViewBinding(VoiceRangeActivity target) {
    // Binds against the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public VoiceRangeActivity_ViewBinding(VoiceRangeActivity target, View source) {
    this.target = target;

    // R here belongs to the shared library, so both ids must exist in that module's layouts. A
    // required view that is missing or of another type fails at bind time.
    target.voiceRangeView = Utils.findRequiredViewAsType(source, R.id.voice_range_view, "field 'voiceRangeView'", VoiceRangeView.class);
    target.voiceRangeTextIndicator = Utils.findRequiredViewAsType(source, R.id.human_voice_range_text_indicator, "field 'voiceRangeTextIndicator'", TextView.class);
  }

  @Override
  public void unbind() {
    VoiceRangeActivity target = this.target;
    // The target is cleared first, so any later unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.voiceRangeView = null;
    target.voiceRangeTextIndicator = null;
  }
}
