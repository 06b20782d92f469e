/*
 * Lists VbNote items, giving items flagged as headers a header row and the others a note row.
 * getItemViewType derives the row type from isHeader, so onCreateViewHolder and onBindViewHolder
 * agree on the holder class. Each note row is told whether it joins a neighbouring one-word note.
 * It also receives the adapter itself as its VbNotesWithTextAdapterInterface, plus the
 * ThirdStepViewInterface. When a note reports a selection through selectedNote, every row is
 * rebound.
 */
package ru.sollenix.vocaberry.karaoke.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import ru.sollenix.vocaberry.karaoke.R;
import ru.sollenix.vocaberry.karaoke.refactored.model.VbNote;
import ru.sollenix.vocaberry.karaoke.refactored.ui.screens.upload.third.ThirdStepViewInterface;
import ru.sollenix.vocaberry.karaoke.refactored.ui.screens.upload.third.VbNotesWithTextAdapterInterface;
import ru.sollenix.vocaberry.karaoke.viewModels.VbNotestWithTextHeaderViewHolder;
import ru.sollenix.vocaberry.sound.NewBlockOrLine;
import ru.sollenix.vocaberry.viewHolders.VbNotesWithTextViewHolder;

public class VbNotesWithTextAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements VbNotesWithTextAdapterInterface {

    private List<VbNote> list;
    private ThirdStepViewInterface thirdStepViewInterface;

    /**
     * View type codes returned by getItemViewType and tested in onCreateViewHolder.
     */
    private int HEADER = 0;
    private int ITEM = 1;


    public VbNotesWithTextAdapter(List<VbNote> list, ThirdStepViewInterface thirdStepViewInterface) {
        this.list = list;
        this.thirdStepViewInterface = thirdStepViewInterface;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        Context context = viewGroup.getContext();

        if (viewType == HEADER) {
            View view = LayoutInflater.from(context).inflate(R.layout.vb_notes_with_text_header, viewGroup, false);
            return new VbNotestWithTextHeaderViewHolder(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.item_vb_note, viewGroup, false);
            return new VbNotesWithTextViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        // The casts hold only because getItemViewType maps isHeader to the same holder classes
        // that onCreateViewHolder creates.
        if (list.get(position).isHeader()) {
            VbNotestWithTextHeaderViewHolder holder = (VbNotestWithTextHeaderViewHolder) viewHolder;
            holder.bind(thirdStepViewInterface);
        } else {
            VbNotesWithTextViewHolder holder = (VbNotesWithTextViewHolder) viewHolder;

            // True when the previous note and this one are both one word and this note starts no
            // new block or line. The bound position - 1 >= 1 means index 0 is never used as a
            // previous neighbour. For example, position 2 compares with index 1, but position 1
            // yields false without reading index 0.
            boolean hasOneWordBefore = position - 1 >= 1 &&
                    (list.get(position - 1).getVbNoteWithText().getText().isOneWord() &&
                            list.get(position).getVbNoteWithText().getText().isOneWord() &&
                            list.get(position).getVbNoteWithText().getText().getNewBlockOrLine().equals(NewBlockOrLine.NONE));

            // The mirror check looks at the same boundary from the other side: both notes are one
            // word and the next note starts no new block or line. The size bound keeps the last
            // row from reading past the end.
            boolean hasOneWordNext = position + 1 < list.size() &&
                    (list.get(position + 1).getVbNoteWithText().getText().isOneWord() &&
                            list.get(position).getVbNoteWithText().getText().isOneWord() &&
                            list.get(position + 1).getVbNoteWithText().getText().getNewBlockOrLine().equals(NewBlockOrLine.NONE));


            holder.bind(list.get(position),
                    hasOneWordBefore,
                    hasOneWordNext,
                    this,
                    thirdStepViewInterface);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (list.get(position).isHeader())
            return HEADER;
        else
            return ITEM;
    }

    @Override
    public void selectedNote(VbNote vbNote) {
        // The selected note is not used; every row is rebound instead.
        notifyDataSetChanged();
    }
}
