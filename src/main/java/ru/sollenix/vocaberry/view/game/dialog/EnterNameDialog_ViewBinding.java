/*
 * Connects an EnterNameDialog's fields to the views found under a source view. It also attaches
 * debounced click listeners that call the dialog's select and cancel handlers. unbind undoes both
 * steps and may be called only once.
 */
package ru.sollenix.vocaberry.view.game.dialog;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.sollenix.vocaberry.karaoke.R;

public class EnterNameDialog_ViewBinding implements Unbinder {
  private EnterNameDialog target;
  /**
   * These views are kept so unbind can detach the click listeners from the same views.
   */
  private View selectButtonView;
  private View cancelButtonView;

  public EnterNameDialog_ViewBinding(final EnterNameDialog target, View source) {
    this.target = target;
    // Each lookup throws an error that names the field if the id is missing or the view has the
    // wrong type.
    target.songName = Utils.findRequiredViewAsType(source, R.id.songName, "field 'songName'", AppCompatTextView.class);
    target.edEnterName = Utils.findRequiredViewAsType(source, R.id.edEnterName, "field 'edEnterName'", AppCompatEditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.selectButton, "field 'selectButton' and method 'onSelectButtonClicked'");
    target.selectButton = Utils.castView(view, R.id.selectButton, "field 'selectButton'", AppCompatTextView.class);
    selectButtonView = view;
    // DebouncingOnClickListener drops a click that arrives before the main thread has handled the
    // previous one, so a double tap calls the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.cancelButton, "field 'cancelButton' and method 'onCancelButtonClicked'");
    target.cancelButton = Utils.castView(view, R.id.cancelButton, "field 'cancelButton'", AppCompatTextView.class);
    cancelButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    EnterNameDialog target = this.target;
    // Setting target to null first makes a second unbind throw instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.songName = null;
    target.edEnterName = null;
    target.selectButton = null;
    target.cancelButton = null;

    selectButtonView.setOnClickListener(null);
    selectButtonView = null;
    cancelButtonView.setOnClickListener(null);
    cancelButtonView = null;
  }
}
