/*
 * Shows karaoke lyrics as a list of rows and tracks how much of each row has been sung. The
 * constructor copies every timed text row into an item that holds its text, start and end times,
 * and highlight end index. getPositionByCurrentMS takes a playback time and finds the row being
 * sung, or the gap before the next row. It sets that row's highlight end, fills earlier rows
 * completely and clears later ones. KaraokeTextVH colors each row from its start index to its end
 * index when the row is bound, so index changes appear only after rows are rebound.
 */
package ru.sollenix.vocaberry.karaoke.activity.game;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import ru.sollenix.vocaberry.domain.text.KaraokeText;
import ru.sollenix.vocaberry.domain.text.TextRow;
import ru.sollenix.vocaberry.karaoke.R;

public class KaraokeTextAdapter extends RecyclerView.Adapter<KaraokeTextVH>
{
    /**
     * Number of rows that fit in the list's height. Each holder's minimum height is the parent
     * height divided by this, so it must not be zero.
     */
    private int countItems = 4;
    private KaraokeText karaokeText;

    private List<TextRow> allRows;
    private List<ItemKaraokeText> list;
    private Context context;

    public KaraokeTextAdapter(KaraokeText karaokeText, int countItems)
    {
        this.karaokeText = karaokeText;
        this.countItems = countItems;
        this.list = new ArrayList<>();
        allRows = this.karaokeText.getAllRows();

        // A missing row list is treated as empty, which gives an adapter with no items.
        if (allRows == null)
            allRows = new ArrayList<>();
        for(TextRow textRow : allRows)
            list.add(new ItemKaraokeText(textRow.text(),0,0, textRow.getStartTimeMs(), textRow.getEndTimeMs()));
    }

    @Override
    public KaraokeTextVH onCreateViewHolder(ViewGroup viewGroup, int i)
    {
        context = viewGroup.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_txt_row_song, viewGroup, false);
        // For a list 800 px tall and countItems 4, each row is at least 200 px tall.
        return new KaraokeTextVH(view, (viewGroup.getHeight() / countItems));
    }

    @Override
    public void onBindViewHolder(KaraokeTextVH karaokeTextVH, int i)
    {
        boolean lastItem = false;
        // Position 0 is never flagged as last, even when the list holds a single row.
        if(i != 0)
        {
            lastItem = ((list.size() - 1) == i);
        }
        karaokeTextVH.bind(list.get(i), lastItem);
    }

    @Override
    public int getItemCount()
    {
        return list.size();
    }

    /**
     * Returns the index of the current row, or -1 when the time falls neither inside a row nor in
     * a gap between two rows.
     */
    public int getPositionByCurrentMS(long currentMS)
    {
        resetProgressAllText(currentMS);
        boolean endLine = false;
        String currentLine = null;
        int i;
        int sungLength = 0;
        int currentPosition = -1;
        String line;

        // Only the first row whose range contains currentMS is used. sungLength is the length of
        // the text getLineText returns for that moment, or 0 when it returns null.
        for(TextRow txt : allRows)
        {
            if(txt.hasMs(currentMS))
            {
                currentLine = txt.text();
                line = txt.getLineText(currentMS);
                if (line != null)
                {
                    sungLength = line.length();
                }
                break;
            }
        }

        if (currentLine == null)
        {
            // no row is being sung: find the gap between two rows
            for(ItemKaraokeText itemKaraokeText : list)
            {
                ItemKaraokeText nextItemKaraokeText = null;
                // ItemKaraokeText does not override equals, so indexOf matches by identity and
                // finds this item's own position with a linear scan.
                i = list.indexOf(itemKaraokeText) + 1;
                if (i < list.size())
                {
                    nextItemKaraokeText = list.get(i);
                }
                // A gap matches when this row ended at or before currentMS and the next one starts
                // at or after it. With rows at 1000–3000 and 4000–6000 ms, 3500 ms selects the
                // second row with nothing highlighted.
                endLine = isEndLine(itemKaraokeText, nextItemKaraokeText, currentMS);
                if (endLine)
                {
                    currentPosition = list.indexOf(nextItemKaraokeText);
                    nextItemKaraokeText.setEndIndex(0);
                    break;
                }
            }
        }
        else
        {
            for(ItemKaraokeText itemKaraokeText : list)
            {
                i = list.indexOf(itemKaraokeText);
                // Matching both text and time range sends a repeated line, such as a chorus, to
                // the occurrence whose range covers currentMS, not to its first copy.
                if (itemKaraokeText.getLine().equals(currentLine)&&isHasMs(itemKaraokeText, currentMS))
                {
                    currentPosition = i;
                    itemKaraokeText.setEndIndex(sungLength);
                    break;
                }
            }
        }

        // When nothing matched, currentPosition stays -1 and every highlight keeps whatever
        // earlier calls or resetProgressAllText left.
        if (currentPosition >= 0)
        {
            for(int j = currentPosition - 1; j >= 0; j--)
            {
                // Earlier rows are fully highlighted and later rows cleared, so a seek in either
                // direction corrects every row at once.
                list.get(j).setEndIndex(list.get(j).getLine().length());
            }
            for(int j = currentPosition + 1; j < list.size(); j++)
            {
                list.get(j).setEndIndex(0);
            }
        }

        return currentPosition;
    }

    @Override
    public int getItemViewType(int position)
    {
        // Returning the position as the view type gives every row its own type, so RecyclerView
        // never reuses a holder across positions.
        return position;
    }


    boolean isHasMs(ItemKaraokeText currentRow, long currentMS)
    {
        // Both bounds are inclusive, so a time equal to a row's start or end counts as inside it.
        return currentRow.startTime <= currentMS && currentRow.endTime >= currentMS;
    }

    boolean isEndLine(ItemKaraokeText currentRow, ItemKaraokeText nextRow, long currentMS)
    {
        // Both rows are required; the last row has no next row, so times after it never match a
        // gap.
        return nextRow != null && currentRow != null &&(currentRow.endTime <= currentMS && nextRow.startTime >= currentMS);
    }

    private void resetProgressAllText(long currentMS)
    {
        if(allRows == null || allRows.isEmpty())
            return;

        // When playback is before the first row's start, for example back at 0 ms after a restart,
        // every highlight is cleared.
        if(allRows.get(0).getStartTimeMs() > currentMS)
        {
            for (ItemKaraokeText itemKaraokeText : list)
            {
                itemKaraokeText.setEndIndex(0);
            }
        }
    }

    /**
     * Display state of one row. startIndex stays at the 0 set by the adapter's constructor, and
     * only endIndex changes as the song plays.
     */
    public class ItemKaraokeText
    {
        private String line;
        private int startIndex;
        private int endIndex;
        private long startTime;
        private long endTime;

        ItemKaraokeText(String line, int startIndex, int endIndex, long startTime, long endTime)
        {
            this.line = line;
            this.startIndex = startIndex;
            this.endIndex = endIndex;
            this.startTime = startTime;
            this.endTime = endTime;
        }

        public String getLine()
        {
            return line;
        }

        public void setEndIndex(int endIndex)
        {
            this.endIndex = endIndex;
        }

        public int getEndIndex()
        {
            return endIndex;
        }

        public int getStartIndex()
        {
            return startIndex;
        }
    }
}
