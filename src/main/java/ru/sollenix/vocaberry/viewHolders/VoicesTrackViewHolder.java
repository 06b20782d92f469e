/*
 * Shows one voice track as a list row: the holder looks up the row's views once, then bind fills
 * them from a track and passes taps on the row to the adapter callback.
 */
package ru.sollenix.vocaberry.viewHolders;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import ru.sollenix.vocaberry.karaoke.R;
import ru.sollenix.vocaberry.karaoke.refactored.ui.screens.upload.secondStepUpload.VoiceTrackAdapterInterface;
import ru.sollenix.vocaberry.sound.VbTrack;

public class VoicesTrackViewHolder extends RecyclerView.ViewHolder {
    private LinearLayout itemVoiceTrack;
    private AppCompatTextView name;
    private AppCompatTextView valueNotes;
    private AppCompatTextView valueChords;
    private AppCompatRadioButton choiceTrack;

    /**
     * Views are found once per holder, so a recycled row is rebound without further lookups.
     */
    public VoicesTrackViewHolder(View itemView) {
        super(itemView);
        itemVoiceTrack = itemView.findViewById(R.id.item_voice_track);
        name = itemView.findViewById(R.id.name);
        valueNotes = itemView.findViewById(R.id.value_notes);
        valueChords = itemView.findViewById(R.id.value_chords);
        choiceTrack = itemView.findViewById(R.id.choice_track);
    }

    public void bind(VbTrack track, VoiceTrackAdapterInterface voiceTrackAdapterInterface) {
        // The check state comes only from the track, so a tap moves it only after selection
        // changes and the row is bound again.
        choiceTrack.setChecked(track.isSelected());
        name.setText(track.getName());
        // Counts become strings first, since setText with an int would read it as a resource id.
        valueNotes.setText(String.valueOf(track.getNoteCount()));
        valueChords.setText(String.valueOf(track.getChordCount()));
        // Each bind replaces the row's listener, so a recycled row reports its current track.
        itemVoiceTrack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                voiceTrackAdapterInterface.onClickItem(track);
            }
        });
    }
}
