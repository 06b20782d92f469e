/*
 * Binds one note row of a lyrics-to-notes list: start time, word, note name, the connecting lines
 * above and below, and the prefix marks. A tap on the row or on the edit button asks the
 * ThirdStepViewInterface to edit this note's word. A tap on the radio area or on the radio button
 * flips the word's one-word flag in the model and then reports the note to the adapter interface.
 * Each bind sets every listener and every visible state again, so a recycled holder shows only the
 * current item.
 */
package ru.sollenix.vocaberry.viewHolders;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import ru.sollenix.vocaberry.karaoke.R;
import ru.sollenix.vocaberry.karaoke.refactored.App;
import ru.sollenix.vocaberry.karaoke.refactored.model.VbNote;
import ru.sollenix.vocaberry.karaoke.refactored.ui.screens.upload.third.ThirdStepViewInterface;
import ru.sollenix.vocaberry.karaoke.refactored.ui.screens.upload.third.VbNotesWithTextAdapterInterface;

public class VbNotesWithTextViewHolder extends RecyclerView.ViewHolder {

    private AppCompatTextView name;
    private RelativeLayout layoutRadio;
    private LinearLayout itemLayout;
    private AppCompatTextView word;
    private AppCompatRadioButton choiceTrack;
    private AppCompatTextView valueNotes;
    private ImageView topVerticalLine;
    private ImageView bottomVerticalLine;
    private AppCompatImageButton editWord;
    private AppCompatTextView leftPrefix;
    private AppCompatTextView rightPrefix;

    /**
     * Views are looked up once per holder; RecyclerView reuses the holder for many items.
     */
    public VbNotesWithTextViewHolder(View itemView) {
        super(itemView);
        name = itemView.findViewById(R.id.name);
        layoutRadio = itemView.findViewById(R.id.layout_rad);
        valueNotes = itemView.findViewById(R.id.value_notes);
        word = itemView.findViewById(R.id.word);
        choiceTrack = itemView.findViewById(R.id.choice_track);
        topVerticalLine = itemView.findViewById(R.id.top_vertical_line);
        bottomVerticalLine = itemView.findViewById(R.id.bottom_vertical_line);
        editWord = itemView.findViewById(R.id.edit_word);
        itemLayout = itemView.findViewById(R.id.item);
        leftPrefix = itemView.findViewById(R.id.left_pref);
        rightPrefix = itemView.findViewById(R.id.right_pref);
    }

    public void bind(final VbNote item,
                     boolean isShowTopLine,
                     boolean isShowBottomLine,
                     VbNotesWithTextAdapterInterface vbNotesWithTextAdapterInterface,
                     ThirdStepViewInterface thirdStepViewInterface) {

        // The row tap and the edit button call the same interface method with the same note.
        itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                thirdStepViewInterface.editWordClickListener(item);
            }
        });
        // The radio area and the radio button run identical code: the flag is flipped in the model
        // before the adapter is told, so the adapter sees the new value.
        layoutRadio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                item.getVbNoteWithText().getText().setOneWord(!item.getVbNoteWithText().getText().isOneWord());
                vbNotesWithTextAdapterInterface.selectedNote(item);
            }
        });
        choiceTrack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                item.getVbNoteWithText().getText().setOneWord(!item.getVbNoteWithText().getText().isOneWord());
                vbNotesWithTextAdapterInterface.selectedNote(item);
            }
        });
        name.setText(getTime(item.getVbNoteWithText().getStartTick()));
        word.setText(item.getVbNoteWithText().getText().getText());
        // The note name is a string resource chosen by the note's sign.
        valueNotes.setText(App.context().getResources().getString(item.getVbNoteWithText().getVbNote().sign().nameResId()));
        // INVISIBLE keeps the line's space, so rows stay aligned when a line is hidden.
        topVerticalLine.setVisibility(isShowTopLine ? View.VISIBLE : View.INVISIBLE);
        bottomVerticalLine.setVisibility(isShowBottomLine ? View.VISIBLE : View.INVISIBLE);
        choiceTrack.setChecked(item.getVbNoteWithText().getText().isOneWord());
        editWord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                thirdStepViewInterface.editWordClickListener(item);
            }
        });
        // NEW_LINE shows "\" and NEW_BLOCK shows "/" on the left; NONE and NEW_WORD hide it. The
        // right prefix is hidden in every case. Any other value leaves both prefixes as a previous
        // bind left them.
        switch (item.getVbNoteWithText().getText().getNewBlockOrLine()) {
            case NEW_LINE:
                leftPrefix.setText("\\");
                leftPrefix.setVisibility(View.VISIBLE);
                rightPrefix.setVisibility(View.INVISIBLE);
                break;
            case NEW_BLOCK:
                leftPrefix.setText("/");
                leftPrefix.setVisibility(View.VISIBLE);
                rightPrefix.setVisibility(View.INVISIBLE);
                break;
            case NONE:
            case NEW_WORD:
                leftPrefix.setText("/");
                leftPrefix.setVisibility(View.INVISIBLE);
                rightPrefix.setVisibility(View.INVISIBLE);
                break;
            default:
                break;
        }
        // One-word overrides the left prefix: "-" appears on each side whose connecting line is
        // shown. With only the top line shown, the left side gets "-" and the right stays hidden.
        if (item.getVbNoteWithText().getText().isOneWord()) {
            if (isShowTopLine) {
                leftPrefix.setText("-");
                leftPrefix.setVisibility(View.VISIBLE);
            } else {
                leftPrefix.setVisibility(View.INVISIBLE);
            }
            if (isShowBottomLine) {
                rightPrefix.setText("-");
                rightPrefix.setVisibility(View.VISIBLE);
            } else {
                rightPrefix.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * The value is treated as milliseconds and formatted in UTC, so no zone offset shifts it.
     * Hours are dropped, so 75 500 gives "01:15.500" and 3 725 000 gives "02:05.000".
     */
    private String getTime(long time) {
        Date date = new Date(time);
        DateFormat DF = new SimpleDateFormat("mm:ss.SSS");
        DF.setTimeZone(TimeZone.getTimeZone("UTC"));
        return DF.format(date);
    }

}
