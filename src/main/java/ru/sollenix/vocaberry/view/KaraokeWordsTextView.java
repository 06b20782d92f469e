/*
 * Renders the lyric block for a playback time, painting the sung part in a highlight color. After
 * setKaraokeText, callers pass the current millisecond to invalidate, which shows the whole block,
 * or to invalidateNew, which splits the block into rows at each '\n' and shows only a window of
 * rows around the row in progress. Both turn underscores into spaces before using the highlight
 * indexes, and both reuse one ForegroundColorSpan. invalidateNew keeps row bounds, the latest
 * highlight end and a sung flag in fields across calls, and rebuilds the rows only when the block
 * changes.
 */
package ru.sollenix.vocaberry.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.ArrayList;
import java.util.List;

import ru.sollenix.vocaberry.domain.text.HighlightedIndexes;
import ru.sollenix.vocaberry.domain.text.KaraokeText;
import ru.sollenix.vocaberry.domain.text.KaraokeTextBlock;
import ru.sollenix.vocaberry.sharedlibrary.R;

public class KaraokeWordsTextView extends AppCompatTextView {

    private KaraokeText karaokeText;
    /**
     * Created only by the attribute-reading constructor; the one-argument constructor leaves it
     * and the highlight color unset.
     */
    private ForegroundColorSpan foregroundColorSpan;
    private int highlightedTextColor;
    /**
     * The block whose rows listRows holds. invalidateNew computes them again when the block
     * changes, since each block has its own text.
     */
    private KaraokeTextBlock rowsBlock;

    /**
     * Inclusive character range of one row in the block text; the end index is the row's '\n' or
     * the text's last character.
     */
    public class RowSong {
        private int startIndexRow;
        private int endIndexRow;

        public RowSong(int startIndexRow, int endIndexRow) {
            this.startIndexRow = startIndexRow;
            this.endIndexRow = endIndexRow;
        }
    }

    /**
     * End index of row 0; while the highlight has not passed it, the window starts at the top of
     * the block.
     */
    private int lastIndexLastWordFirstRow = 0;
    /**
     * Exclusive end of the latest non-empty highlight in the current block; reset to 0 on a block
     * change and kept when a call finds no highlight.
     */
    private int lastIndexSelectedLetter = 0;
    private List<RowSong> listRows = new ArrayList<>();
    /**
     * True when the latest invalidateNew call found no highlight; this shifts the window one row
     * further down.
     */
    private boolean isSung = false;


    public KaraokeWordsTextView(Context context) {
        super(context);
    }

    public KaraokeWordsTextView(final Context context, final AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public KaraokeWordsTextView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);

        final TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.KaraokeWordsTextView, defStyle, 0);
        // Defaults are black text and a yellow highlight when the attributes are absent; recycle
        // releases the TypedArray once it has been read.
        setTextColor(arr.getColor(R.styleable.KaraokeWordsTextView_text_color, Color.BLACK));

        highlightedTextColor = arr.getColor(R.styleable.KaraokeWordsTextView_highlighted_text_color, Color.YELLOW);
        foregroundColorSpan = new ForegroundColorSpan(highlightedTextColor);

        arr.recycle();
    }

    public void setKaraokeText(KaraokeText karaokeText) {
        this.karaokeText = karaokeText;
    }

    public void invalidate(Long currentMillisecond) {
        // Returns without changing the shown text when no lyrics are set or no block covers the
        // time.
        if (karaokeText == null) {
            return;
        }

        KaraokeTextBlock currentBlock = karaokeText.blockByMs(currentMillisecond);
        if (currentBlock == null) {
            return;
        }

        String text = currentBlock.text().replaceAll("_", " ");
        Spannable spannable = new SpannableString(text);
        HighlightedIndexes highlightedIndex = currentBlock.highlightedIndex(currentMillisecond);

        if (highlightedIndex != null) {
            // An empty range, start equal to end, leaves the block unhighlighted.
            if (highlightedIndex.start() < highlightedIndex.end()) {
                spannable.setSpan(foregroundColorSpan, highlightedIndex.start(),
                        highlightedIndex.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        } else {
            spannable.removeSpan(foregroundColorSpan);
        }

        setText(spannable, BufferType.SPANNABLE);
    }

    public void invalidateNew(Long currentMillisecond) {
        if (karaokeText == null) {
            return;
        }

        KaraokeTextBlock currentBlock = karaokeText.blockByMs(currentMillisecond);

        if (currentBlock == null) {
            return;
        }

        String text = currentBlock.text().replaceAll("_", " ");
        // Compared by reference, so the rows are rebuilt only when blockByMs returns a different
        // block object.
        if (currentBlock != rowsBlock) {
            rowsBlock = currentBlock;
            listRows.clear();
            lastIndexSelectedLetter = 0;
            RowSong rowSong = null;
            // A row starts at the first character after the previous row's end. Example: "ab\ncd"
            // gives rows [0,2] and [3,4]. A row made of a single '\n', or a final row of one
            // character, is added as it is.
            for (int i = 0; i < text.length(); i++) {
                char currentLetter = text.charAt(i);

                if (rowSong == null) {
                    rowSong = new RowSong(i, i);
                    if (currentLetter == '\n' || i == text.length() - 1) {
                        listRows.add(rowSong);
                        rowSong = null;
                    }
                } else {

                    if (currentLetter == '\n' || i == text.length() - 1) {
                        rowSong.endIndexRow = i;
                        listRows.add(rowSong);
                        rowSong = null;
                    }
                }
            }
            if (listRows.size() > 0) {
                lastIndexLastWordFirstRow = listRows.get(0).endIndexRow;
            }
        }


        Spannable spannable = new SpannableString(text);
        HighlightedIndexes highlightedIndex = currentBlock.highlightedIndex(currentMillisecond);

        if (highlightedIndex != null) {
            int start = highlightedIndex.start();
            int end = highlightedIndex.end();
            if (start < end) {
                // scroll text view
                lastIndexSelectedLetter = end;
                isSung = false;
                spannable.setSpan(foregroundColorSpan, highlightedIndex.start(),
                        highlightedIndex.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        } else {
            isSung = true;
            spannable.removeSpan(foregroundColorSpan);
        }
        int firstPosition = 0;
        int lastPosition = 0;

        // Show only a few rows around the row currently being sung
        if (lastIndexSelectedLetter <= lastIndexLastWordFirstRow) {
            // At the top of the block the window is rows 0 to 2 when there are more than three
            // rows, otherwise every row. Example: for "ab\ncd" with "ab" highlighted, the end 2 is
            // the '\n' of row 0, so this branch applies and the window starts at index 0.
            if (listRows.size() > 3) {
                lastPosition = listRows.get(2).endIndexRow;
            } else if (listRows.size() > 0) {
                lastPosition = listRows.get(listRows.size() - 1).endIndexRow;
            }
        } else {
            // The highlight end is exclusive and can equal the text length, so it is clamped to
            // the last character before its row is looked up.
            int currentRow = getCurrentRowPosition(Math.min(lastIndexSelectedLetter, text.length() - 1));
            // A result of 0 skips the window and leaves both positions at 0.
            if (currentRow != 0) {
                int posPrevRow;
                int posNextNextRow;

                // With a highlight, the window holds the previous row, the current one and the two
                // after it; once the highlight is gone it moves one row down. Example: with 6 rows
                // and current row 2, rows 1 to 4 show while singing and rows 2 to 5 after.
                if (isSung) {
                    posPrevRow = currentRow;
                    posNextNextRow = currentRow + 3;
                } else {
                    posPrevRow = currentRow - 1;
                    posNextNextRow = currentRow + 2;
                }

                // The end row is clamped to the last row, so with 6 rows and current row 4, a
                // window with no highlight covers rows 4 and 5.
                if (posNextNextRow >= listRows.size()) {
                    posNextNextRow = listRows.size() - 1;
                }
                firstPosition = listRows.get(posPrevRow).startIndexRow;
                lastPosition = listRows.get(posNextNextRow).endIndexRow;
            }
        }
        // The end index is exclusive, so a row's '\n' at lastPosition is left out, while the text's
        // last character is kept. The highlight span is carried into the sub-sequence.
        spannable = (Spannable) spannable.subSequence(firstPosition,
                lastPosition == text.length() - 1 ? lastPosition + 1 : lastPosition);
        setText(spannable, BufferType.SPANNABLE);
    }

    /**
     * Scans linearly for the row whose inclusive range holds the index and returns that row's
     * position in listRows; it returns 0 when no row matches, which is also the first row's index.
     */
    private int getCurrentRowPosition(int indexPosition) {
        int position = 0;
        for (RowSong rowSong : listRows) {
            int start = rowSong.startIndexRow;
            int end = rowSong.endIndexRow;
            if (indexPosition >= start && indexPosition <= end) {
                return listRows.indexOf(rowSong);
            }
        }
        return position;
    }

}
