/*
 * Asks the user for a name in a dialog that cannot be cancelled and starts filled with a default
 * name. When Select is pressed, it passes the chosen name to a listener. ButterKnife binds the
 * layout's views and sends the two buttons' clicks to the handlers below. Cancel only closes the
 * dialog, with no callback.
 */
package ru.sollenix.vocaberry.view.game.dialog;

import android.content.Context;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;

import ru.sollenix.vocaberry.karaoke.R;

public class EnterNameDialog {
    MaterialDialog dialog;
    private EnterNameDialogListener enterNameDialogListener;
    private String defaultName;

    @BindView(R.id.songName)
    AppCompatTextView songName;
    @BindView(R.id.edEnterName)
    AppCompatEditText edEnterName;
    @BindView(R.id.selectButton)
    AppCompatTextView selectButton;
    @BindView(R.id.cancelButton)
    AppCompatTextView cancelButton;

    public EnterNameDialog(Context context, String defaultName, EnterNameDialogListener enterNameDialogListener) {
        this.enterNameDialogListener = enterNameDialogListener;
        this.defaultName = defaultName;
        dialog = new MaterialDialog.Builder(context)
                .customView(R.layout.dialog_enter_name, false)
                .canceledOnTouchOutside(false)
                .cancelable(false)
                .build();
        // This must come before the setText below, because edEnterName stays null until the views
        // are bound.
        ButterKnife.bind(this, dialog);
        edEnterName.setText(defaultName);
    }

    @OnClick(R.id.selectButton)
    public void onSelectButtonClicked() {
        // An empty field falls back to defaultName: clearing the text and pressing Select reports
        // the default. Text made only of spaces is not empty, so it is passed on as typed.
        enterNameDialogListener.onNameEntered(!edEnterName.getText().toString().equals("") ? edEnterName.getText().toString() : defaultName);
        dialog.dismiss();
    }

    @OnClick(R.id.cancelButton)
    public void onCancelButtonClicked() {
        dialog.dismiss();
    }

    public void show() {
        dialog.show();
    }
}
