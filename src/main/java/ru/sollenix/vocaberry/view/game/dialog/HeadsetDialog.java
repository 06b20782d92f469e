package ru.sollenix.vocaberry.view.game.dialog;

import android.app.Activity;
import android.widget.CheckBox;

import com.afollestad.materialdialogs.MaterialDialog;

import ru.sollenix.vocaberry.karaoke.R;

public class HeadsetDialog {

  private final MaterialDialog build;

  public HeadsetDialog(Activity activity, final HeadsetDialogListener headsetDialogListener) {

    build = new MaterialDialog.Builder(activity)
            .customView(R.layout.headset_dialog, false)
            .canceledOnTouchOutside(false)
            .build();

    // The listener is called only from OK, after the dialog closes. A ticked box means do not ask
    // again, so the value passed is inverted.
    build.findViewById(R.id.okButton).setOnClickListener(v -> {
      build.dismiss();
      boolean didNeedAskAgain = !((CheckBox) build.findViewById(R.id.didNeedAskAgain)).isChecked();
      headsetDialogListener.onDialogClick(didNeedAskAgain);
    });

  }

  public void show() {
    build.show();
  }
}
