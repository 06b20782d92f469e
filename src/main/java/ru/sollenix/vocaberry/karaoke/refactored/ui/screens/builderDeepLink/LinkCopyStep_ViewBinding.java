/*
 * Binds the two headers, the link input and the share and copy buttons of the link-copy step to
 * views in a layout, and releases them on unbind. Every lookup is required, so a layout missing
 * any of these ids fails in the constructor. After unbind, the target's fields are null and the
 * binding refuses a second call.
 */
package ru.sollenix.vocaberry.karaoke.refactored.ui.screens.builderDeepLink;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.sollenix.vocaberry.karaoke.R;
import ru.sollenix.vocaberry.karaoke.refactored.customViews.CustomEditText;

public class LinkCopyStep_ViewBinding implements Unbinder {
  private LinkCopyStep target;

  @UiThread
  public LinkCopyStep_ViewBinding(LinkCopyStep target, View source) {
    this.target = target;

    target.firstHeader = Utils.findRequiredViewAsType(source, R.id.first_header, "field 'firstHeader'", TextView.class);
    target.secondHeader = Utils.findRequiredViewAsType(source, R.id.second_header, "field 'secondHeader'", TextView.class);
    target.enterCopyLink = Utils.findRequiredViewAsType(source, R.id.enter_copy_link, "field 'enterCopyLink'", CustomEditText.class);
    // The field named btnSaveLink is filled from the btn_share_link view.
    target.btnSaveLink = Utils.findRequiredViewAsType(source, R.id.btn_share_link, "field 'btnSaveLink'", Button.class);
    target.btnCopyLink = Utils.findRequiredViewAsType(source, R.id.btn_copy_link, "field 'btnCopyLink'", ImageButton.class);
  }

  @Override
  public void unbind() {
    LinkCopyStep target = this.target;
    // Clearing this.target before the fields makes any later unbind call throw rather than run
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.firstHeader = null;
    target.secondHeader = null;
    target.enterCopyLink = null;
    target.btnSaveLink = null;
    target.btnCopyLink = null;
  }
}
