/*
 * Connects a SoundSettingsDialog to the views of its layout. The constructor finds each view by id
 * in the source, casts it to the field's type and stores it in the target's package-visible
 * fields. For the six buttons it also attaches click listeners that call the target's handler
 * methods. It keeps those button views so unbind() can detach the listeners, then clears every
 * reference. unbind() may succeed only once.
 */
package ru.sollenix.vocaberry.view.game.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaredrummler.materialspinner.MaterialSpinner;
import com.rengwuxian.materialedittext.MaterialEditText;

import ru.sollenix.vocaberry.karaoke.R;

public class SoundSettingsDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), which is how a second call is detected.
   */
  private SoundSettingsDialog target;

  /**
   * Holds the OK button view so its click listener can be removed in unbind(); the next five
   * fields do the same for cancel, try, system, min and optimize in that order.
   */
  private View view7f0a02f7;

  private View view7f0a00f0;

  private View view7f0a0459;

  private View view7f0a0403;

  private View view7f0a0296;

  private View view7f0a02fc;

  public SoundSettingsDialog_ViewBinding(final SoundSettingsDialog target, View source) {
    this.target = target;

    View view;
    // Fails if no view has this id or the view is not of the requested class. The quoted text
    // names the field in that failure message.
    target.soundLevel = Utils.findRequiredViewAsType(source, R.id.sound_level, "field 'soundLevel'", MaterialEditText.class);
    target.soundProcessingType = Utils.findRequiredViewAsType(source, R.id.sound_processing_type, "field 'soundProcessingType'", MaterialSpinner.class);
    target.sampleRate = Utils.findRequiredViewAsType(source, R.id.sample_rate, "field 'sampleRate'", MaterialSpinner.class);
    target.bufferSize = Utils.findRequiredViewAsType(source, R.id.buffer_size, "field 'bufferSize'", MaterialEditText.class);
    target.bufferOverlapSize = Utils.findRequiredViewAsType(source, R.id.buffer_overlap_size, "field 'bufferOverlapSize'", MaterialEditText.class);
    // One lookup serves both the field and the click handler, so the description names both for
    // the failure message.
    view = Utils.findRequiredView(source, R.id.ok_button, "field 'okButton' and method 'onSelectButtonClicked'");
    target.okButton = Utils.castView(view, R.id.ok_button, "field 'okButton'", AppCompatTextView.class);
    view7f0a02f7 = view;
    // The debouncing listener ignores a click that comes before its reset after a previous one, so
    // a quick double tap does not run onSelectButtonClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_button, "field 'cancelButton' and method 'onCancelButtonClicked'");
    target.cancelButton = Utils.castView(view, R.id.cancel_button, "field 'cancelButton'", AppCompatTextView.class);
    view7f0a00f0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.try_button, "field 'tryButton' and method 'tryButtonClick'");
    target.tryButton = Utils.castView(view, R.id.try_button, "field 'tryButton'", AppCompatTextView.class);
    view7f0a0459 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tryButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.system_button, "field 'systemButton' and method 'systemSampleRateClick'");
    target.systemButton = Utils.castView(view, R.id.system_button, "field 'systemButton'", AppCompatTextView.class);
    view7f0a0403 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.systemSampleRateClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.min_button, "field 'minButton' and method 'minimumBufferSizeClick'");
    target.minButton = Utils.castView(view, R.id.min_button, "field 'minButton'", AppCompatTextView.class);
    view7f0a0296 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.minimumBufferSizeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.optimize_button, "field 'optimizeButton' and method 'optimizeButtonClick'");
    target.optimizeButton = Utils.castView(view, R.id.optimize_button, "field 'optimizeButton'", AppCompatTextView.class);
    view7f0a02fc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.optimizeButtonClick();
      }
    });
    // Status text has no click handler, so no view reference is kept for unbind().
    target.statusText = Utils.findRequiredViewAsType(source, R.id.status_text, "field 'statusText'", TextView.class);
  }

  @Override
  public void unbind() {
    SoundSettingsDialog target = this.target;
    // A second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the dialog's view fields are all null, so its handlers cannot be used safely once
    // unbound.
    target.soundLevel = null;
    target.soundProcessingType = null;
    target.sampleRate = null;
    target.bufferSize = null;
    target.bufferOverlapSize = null;
    target.okButton = null;
    target.cancelButton = null;
    target.tryButton = null;
    target.systemButton = null;
    target.minButton = null;
    target.optimizeButton = null;
    target.statusText = null;

    // Detaching each listener stops the views from calling back into the dialog after unbind.
    view7f0a02f7.setOnClickListener(null);
    view7f0a02f7 = null;
    view7f0a00f0.setOnClickListener(null);
    view7f0a00f0 = null;
    view7f0a0459.setOnClickListener(null);
    view7f0a0459 = null;
    view7f0a0403.setOnClickListener(null);
    view7f0a0403 = null;
    view7f0a0296.setOnClickListener(null);
    view7f0a0296 = null;
    view7f0a02fc.setOnClickListener(null);
    view7f0a02fc = null;
  }
}
