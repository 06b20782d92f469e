/*
 * Shows a non-dismissable-by-outside-tap headset prompt and reports through HeadsetDialogListener,
 * once OK is pressed, whether the prompt should appear again.
 */
package ru.sollenix.vocaberry.view.game.dialog;

import android.app.Activity;
import android.widget.CheckBox;

import com.afollestad.materialdialogs.MaterialDialog;

import ru.sollenix.vocaberry.karaoke.R;

public class HeadsetDialog {

  private final MaterialDialog dialog;

  public HeadsetDialog(Activity activity, final HeadsetDialogListener headsetDialogListener) {

    // An outside tap does not close it, so the user has to press OK for the listener to be called.
    dialog = new MaterialDialog.Builder(activity)
            .customView(R.layout.headset_dialog, false)
            .canceledOnTouchOutside(false)
            .build();

    // The listener is attached right after build, before show, so the custom view must already be
    // inflated by the builder.
    dialog.findViewById(R.id.okButton).setOnClickListener(v -> {
      dialog.dismiss();
      // The checkbox means "don't ask again", so its state is inverted: checked gives false,
      // unchecked gives true.
      boolean didNeedAskAgain = !((CheckBox) dialog.findViewById(R.id.didNeedAskAgain)).isChecked();
      headsetDialogListener.onDialogClick(didNeedAskAgain);
    });

  }

  public void show() {
    dialog.show();
  }
}
