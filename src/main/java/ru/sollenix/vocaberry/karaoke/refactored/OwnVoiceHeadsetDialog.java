/*
 * Builds and shows at once a dialog about own-voice playback without a wired headset, and touching
 * outside it does not close it. The ok button switches the shared LiveEffectWithoutWiredHeadset
 * status from ALLOWED to ENABLED and restores the saved own-voice volume into the given seek bar
 * and label. The continue button only closes the dialog.
 */
package ru.sollenix.vocaberry.karaoke.refactored;

import android.content.Context;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.jaygoo.widget.RangeSeekBar;

import ru.sollenix.vocaberry.karaoke.R;
import ru.sollenix.vocaberry.oboe.LiveEffectWithoutWiredHeadset;

public class OwnVoiceHeadsetDialog {
    public OwnVoiceHeadsetDialog(Context context, RangeSeekBar seekOwnVoiceVolume, TextView txtOwnVoiceVolume){
        MaterialDialog materialDialog =  new MaterialDialog.Builder(context)
                .customView(R.layout.own_voice_headset_dialog, false)
                .canceledOnTouchOutside(false)
                .build();
        materialDialog.findViewById(R.id.ok_btn).setOnClickListener((v) -> {
            // Any other status leaves the shared state and the views untouched and only dismisses
            // the dialog.
            if (LiveEffectWithoutWiredHeadset.current == LiveEffectWithoutWiredHeadset.Status.ALLOWED) {
                LiveEffectWithoutWiredHeadset.current = LiveEffectWithoutWiredHeadset.Status.ENABLED;
                // Reads the level from the private SOUND_SETTINGS preferences and falls back to 70
                // when none is saved. The same number goes to the bar and its label.
                int progress = context.getSharedPreferences("SOUND_SETTINGS", Context.MODE_PRIVATE)
                        .getInt("OWN_VOICE_VOLUME", 70);
                seekOwnVoiceVolume.setProgress(progress);
                txtOwnVoiceVolume.setText(String.valueOf(progress));
            }
            materialDialog.dismiss();
        });
        materialDialog.getWindow()
                .setBackgroundDrawableResource(R.color.transparent);
        materialDialog.findViewById(R.id.continue_btn).setOnClickListener((v) -> {
            materialDialog.dismiss();
        });
        materialDialog.show();

    }
}
