/*
 * Shows a dialog where the user types a song name. A text watcher enables and restyles the send
 * button only while the text has at least the field's minimum number of characters. Sending closes
 * the dialog and passes the typed name to the listener, while cancel only closes it.
 */
package ru.sollenix.vocaberry.view.game.dialog;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.rengwuxian.materialedittext.MaterialEditText;

import ru.sollenix.vocaberry.karaoke.R;

public class SuggestSongDialog {

    private MaterialDialog materialDialog;
    private MaterialEditText editText;
    private AppCompatTextView suggestSongDialogSendButton;

    public SuggestSongDialog(Activity context, SuggestSongDialogListener suggestSongDialogListener) {
        materialDialog = new MaterialDialog.Builder(context)
                .customView(R.layout.dialog_suggest_song, false)
                .cancelable(true)
                .canceledOnTouchOutside(true)
                .build();
        // Binds with the dialog only; the views used below are looked up by id by hand instead.
        ButterKnife.bind(materialDialog);

        editText = (MaterialEditText) materialDialog.findViewById(R.id.suggestSongDialogMaterialEditText);
        suggestSongDialogSendButton = (AppCompatTextView) materialDialog.findViewById(R.id.suggestSongDialogSendButton);
        // The error shows from the start. Until the first text change, no click listener is
        // attached here to the send button.
        editText.setError(context.getString(R.string.name_is_too_short));
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Below the minimum the click listener is removed, so a tap does nothing whatever
                // the clickable flag is.
                if (s.length() < editText.getMinCharacters()) {
                    suggestSongDialogSendButton.setClickable(false);
                    suggestSongDialogSendButton.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.button_background));
                    suggestSongDialogSendButton.setTextColor(context.getResources().getColor(R.color.colorCurrentTick));
                    suggestSongDialogSendButton.setOnClickListener(null);
                } else if (s.length() >= editText.getMinCharacters()) {
                    suggestSongDialogSendButton.setClickable(true);
                    suggestSongDialogSendButton.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.yellow_button));
                    suggestSongDialogSendButton.setTextColor(context.getResources().getColor(R.color.colorBlack));
                    // Each change at or above the minimum attaches a new listener that reads the
                    // text when clicked, not the text seen in this change.
                    suggestSongDialogSendButton.setOnClickListener(v -> {
                        StringBuilder songName = new StringBuilder(editText.getText().toString());
                        // The dialog is closed before the listener receives the name.
                        materialDialog.dismiss();
                        suggestSongDialogListener.send(songName);
                    });
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        materialDialog.findViewById(R.id.suggestSongDialogCancelButton).setOnClickListener(v -> {
            materialDialog.dismiss();
        });


    }

    public void show() {
        materialDialog.show();
    }
}
