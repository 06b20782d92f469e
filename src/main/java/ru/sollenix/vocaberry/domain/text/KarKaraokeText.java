/*
 * Builds karaoke lyrics from a MIDI file's word track and serves them by playback time. Text
 * events are grouped into rows, and a new row starts at a "/" or "\" prefix or when the current
 * row grows past a length threshold. Rows are then grouped into blocks of at most four that cover
 * consecutive time spans. Constructors differ only in how the VbMidiFile is obtained, except that
 * one replaces the syllables with user text and one puts every row into a single block for list
 * display; blockByMs then picks the block covering a given time.
 */
package ru.sollenix.vocaberry.domain.text;

import android.content.Context;

import com.annimon.stream.Stream;
import com.leff.midi.event.meta.Text;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

import ru.sollenix.vocaberry.domain.userdata.VbNote;
import ru.sollenix.vocaberry.sound.VbMidiFile;
import ru.sollenix.vocaberry.sound.VbNoteWithText;

class KarKaraokeText extends KaraokeText {


    /**
     * Filled by the constructor's init path and read by blockByMs and blocksCount.
     */
    private final List<KaraokeTextBlock> blocks = new ArrayList<>();
    /**
     * Threshold handed to moreThanAndLastIsWord when deciding whether to break a row.
     */
    private static final Long MAX_LENGHT_IN_ROW = 45L;
    /**
     * Set only by initForRecycler, so getAllRows returns an empty list for every other
     * constructor.
     */
    private List<KarKaraokeTextRow> allRows;

    public KarKaraokeText(String base64) {
        VbMidiFile midiFile = new VbMidiFile(base64);
        init(midiFile);
    }

    public KarKaraokeText(VbMidiFile midiFile, String textForSave) {
        init(midiFile, textForSave);
    }

    public KarKaraokeText(String midiFileName, Context context) {
        VbMidiFile midiFile = new VbMidiFile(midiFileName, context);
        init(midiFile);
    }

    public KarKaraokeText(VbMidiFile midiFile) {
        init(midiFile);
    }

    /**
     * Builds one block holding every row and keeps the rows for getAllRows.
     */
    public KarKaraokeText(VbMidiFile midiFile, boolean needOnlyCommon) {
        initForRecycler(midiFile);
    }

    private void initForRecycler(VbMidiFile midiFile) {
        List<VbNote> noteList = midiFile.vocalNoteList();
        List<Text> textFromWordTrack = midiFile.textFromWordTrack();
        this.allRows = splitByRows(textFromWordTrack, midiFile, noteList);
        List<KarKaraokeTextBlock> karKaraokeTextBlocks = splitByBlocksForRecycler(allRows);
        blocks.addAll(karKaraokeTextBlocks);
    }

    public KarKaraokeText(File midiFile) throws FileNotFoundException {
        VbMidiFile file = new VbMidiFile(new FileInputStream(midiFile));
        init(file);
    }

    private void init(VbMidiFile midiFile) {
        List<VbNote> noteList = midiFile.vocalNoteList();
        List<Text> textFromWordTrack = midiFile.textFromWordTrack();
        List<KarKaraokeTextRow> rows = splitByRows(textFromWordTrack, midiFile, noteList);
        List<KarKaraokeTextBlock> karKaraokeTextBlocks = splitByBlocks(rows);
        blocks.addAll(karKaraokeTextBlocks);
    }

    /**
     * Replaces the file's syllables with the given text, split on spaces, where a hyphen marks a
     * syllable that continues the word.
     */
    private void init(VbMidiFile midiFile, String textForSave) {
        List<VbNote> noteList = midiFile.vocalNoteList();
        String[] textForSaveInStrings = textForSave.split(" ");
        // A token gets a trailing space when it ends a word, that is when it has no hyphen or only
        // a leading one; "hel- lo -ny" gives "hel-", "lo ", "-ny ", and after hyphen removal
        // "hel", "lo ", "ny ".
        for (int i = 0; i < textForSaveInStrings.length; i++) {
            String currentStr = textForSaveInStrings[i];
            if (!currentStr.contains("-") || (currentStr.startsWith("-") && !currentStr.endsWith("-")))
            {
                textForSaveInStrings[i] = currentStr + " ";
            }
        }
        for (int i = 0; i < textForSaveInStrings.length; i++) {
            textForSaveInStrings[i] = textForSaveInStrings[i].replace("-", "");
        }
        List<Text> textFromWordTrack = midiFile.textFromWordTrack();
        // Existing text events are relabelled in order, keeping their ticks, only when the counts
        // match exactly.
        if (textFromWordTrack.size() > 0 && textFromWordTrack.size() == textForSaveInStrings.length)
        {
            for (int i = 0; i < textFromWordTrack.size(); i++) {
                Text oneText = textFromWordTrack.get(i);
                oneText.setText(textForSaveInStrings[i]);
            }
        }

        else if (midiFile.vocalNotesWithText().size() > 0 && midiFile.vocalNotesWithText().size() == textForSaveInStrings.length)
        {
            // Otherwise, when the vocal notes with text match the token count, the events are
            // rebuilt, one per note at its start tick.
            textFromWordTrack.clear();
            for (int i = 0; i < midiFile.vocalNotesWithText().size(); i++) {
                VbNoteWithText oneVbNoteWithText = midiFile.vocalNotesWithText().get(i);
                Text text = new Text(oneVbNoteWithText.getStartTick(),
                        oneVbNoteWithText.getStartTick(),
                        textForSaveInStrings[i]);
                textFromWordTrack.add(text);
            }
        }

        // If neither count matched, a non-empty word track keeps its own text; only an empty one
        // falls back to timing the raw tokens against the vocal notes.
        List<KarKaraokeTextRow> rows = textFromWordTrack.size() != 0 ? splitByRows(textFromWordTrack, midiFile, noteList) :
                splitByRows(textForSaveInStrings, midiFile, noteList);

        List<KarKaraokeTextBlock> karKaraokeTextBlocks = splitByBlocks(rows);
        blocks.addAll(karKaraokeTextBlocks);

    }

    /**
     * A block closes before a row when four rows are already collected, or when the row starts a
     * block and an earlier block exists, so the first block ignores block starts; six plain rows
     * give blocks of four and two. Each block starts at the previous block's end, the first at 0.
     */
    private List<KarKaraokeTextBlock> splitByBlocks(List<KarKaraokeTextRow> allrows) {
        List<KarKaraokeTextRow> currentRows = new ArrayList<>();
        List<KarKaraokeTextBlock> result = new ArrayList<>();
        for (int i = 0; i < allrows.size(); i++) {
            KarKaraokeTextRow row = allrows.get(i);
            if ((row.isBlockStarted() && !result.isEmpty() && !currentRows.isEmpty())||
                    currentRows.size() > 3) {
                KarKaraokeTextBlock karKaraokeTextBlock = new KarKaraokeTextBlock(currentRows, calcStartTime(result), calcEndTime(currentRows));
                result.add(karKaraokeTextBlock);
                currentRows = new ArrayList<>();
            }
            currentRows.add(row);
        }
        // Flushes the remaining rows; empty input yields no blocks.
        if (!currentRows.isEmpty()) {
            KarKaraokeTextBlock karKaraokeTextBlock = new KarKaraokeTextBlock(currentRows, calcStartTime(result), calcEndTime(currentRows));
            result.add(karKaraokeTextBlock);
        }
        return result;
    }

    /**
     * Needs at least one row, since calcEndTime reads the last element of the list.
     */
    private List<KarKaraokeTextBlock> splitByBlocksForRecycler(List<KarKaraokeTextRow> allAllRows) {
        List<KarKaraokeTextRow> currentRows = new ArrayList<>();
        List<KarKaraokeTextBlock> result = new ArrayList<>();
        for (int i = 0; i < allAllRows.size(); i++) {
            KarKaraokeTextRow row = allAllRows.get(i);
            currentRows.add(row);
        }
        // result is still empty here, so the single block starts at 0.
        KarKaraokeTextBlock karKaraokeTextBlock = new KarKaraokeTextBlock(currentRows, calcStartTime(result), calcEndTime(currentRows));
        result.add(karKaraokeTextBlock);
        return result;
    }

    private Long calcEndTime(List<KarKaraokeTextRow> currentRows) {
        return currentRows.get(currentRows.size() - 1).endTimeMs();
    }

    private Long calcStartTime(List<KarKaraokeTextBlock> result) {
        return result.isEmpty() ? 0L : result.get(result.size() - 1).endTimeMs();
    }

    private List<KarKaraokeTextRow> splitByRows(List<Text> texts, VbMidiFile midiFile, List<VbNote> noteList) {

        List<KarKaraokeTextRow> result = new ArrayList<>();
        KarKaraokeTextRow curRow = null;
        for (int i = 0; i < texts.size(); i++) {
            Text currentText = texts.get(i);

                // Testing result.isEmpty() before moreThanAndLastIsWord keeps that call from
                // running while curRow is still null; each row closed here gets its end time from
                // the note list.
                if ((currentText.getText().startsWith("/") ||
                        currentText.getText().startsWith("\\") ||
                        result.isEmpty() ||
                        curRow.moreThanAndLastIsWord(MAX_LENGHT_IN_ROW))) {
                    if (curRow != null) {
                        curRow.calcEndTime(noteList);
                    }
                    curRow = new KarKaraokeTextRow(midiFile.tickInMs(), currentText);
                    if (!result.contains(curRow)) {
                        result.add(curRow);
                    }
                } else {
                    curRow.addTextEvent(currentText);
                }


        }
        // The last row never gets calcEndTime; it ends at Long.MAX_VALUE, so the final block
        // matches every later time.
        if (curRow != null) {
            curRow.setEndTimeMs(Long.MAX_VALUE);
            if (!result.contains(curRow)) {
                result.add(curRow);
            }
        }

        return result;
    }

    /**
     * Times each token by the vocal note at the same index, so there must be at least as many
     * vocal notes as tokens or get throws; the row rules match the list version.
     */
    private List<KarKaraokeTextRow> splitByRows(String[] texts, VbMidiFile midiFile, List<VbNote> noteList) {
        List<KarKaraokeTextRow> result = new ArrayList<>();
        KarKaraokeTextRow curRow = null;
        List<VbNoteWithText> notesWithTicks = midiFile.vocalNotesWithText();
        for (int i = 0; i < texts.length; i++) {
            long startTick = notesWithTicks.get(i).getStartTick();
            Text currentText = new Text(startTick, 0L, texts[i]);
            if ((currentText.getText().startsWith("/") ||
                    currentText.getText().startsWith("\\") ||
                    result.isEmpty() ||
                    curRow.moreThanAndLastIsWord(MAX_LENGHT_IN_ROW))) {
                if (curRow != null) {
                    curRow.calcEndTime(noteList);
                }
                curRow = new KarKaraokeTextRow(midiFile.tickInMs(), currentText);
                if (!result.contains(curRow)) {
                    result.add(curRow);
                }
            } else {
                curRow.addTextEvent(currentText);
            }


        }
        if (curRow != null) {
            curRow.setEndTimeMs(Long.MAX_VALUE);
            if (!result.contains(curRow)) {
                result.add(curRow);
            }
        }

        return result;
    }

    /**
     * Returns false when i is past the end of texts; otherwise it returns true only if rows exceed
     * rowsCount and the text at i starts with "/".
     */
    private boolean rowsMoreThanAndNextIsNewRow(List<KarKaraokeTextRow> rows, List<Text> texts, int i, int rowsCount) {
        if (texts.size() - 1 < i) return false;
        Text nextText = texts.get(i);
        return rows.size() > rowsCount && nextText.getText().startsWith("/");
    }


    /**
     * True when rows exceed rowsCount and the last row reports closed.
     */
    private boolean isClosedRowsMoreThan(List<KarKaraokeTextRow> rows, int rowsCount) {
        return rows.size() > rowsCount &&
                rows.get(rows.size() - 1).closed();
    }

    /**
     * Compares each note's start in milliseconds with the given tick value and returns null when
     * none matches.
     */
    private VbNote findNoteByStartTick(List<VbNote> notes, long tick) {
        return Stream.ofNullable(notes)
                .filter(note -> note.startMs().equals(tick))
                .findFirst().orElse(null);
    }

    /**
     * Returns the first block whose hasMs accepts the time, falling back to the last block, or
     * null when there are no blocks.
     */
    @Override
    public KaraokeTextBlock blockByMs(Long timeMs) {
        return Stream.ofNullable(blocks)
                .filter(block -> block.hasMs(timeMs))
                .findFirst()
                .orElse(blocks.size() == 0 ? null : blocks.get(blocks.size() - 1));
    }

    /**
     * Returns a new list on each call, so changes made by the caller leave the stored rows
     * untouched.
     */
    @Override
    public List<TextRow> getAllRows() {
        List<TextRow> allRows = new ArrayList<>();
        if (this.allRows != null) {
            allRows.addAll(this.allRows);
        }
        return allRows;
    }

    @Override
    public int blocksCount() {
        return blocks.size();
    }

    @Override
    public String toString() {
        return "" +
                "KarKaraokeText{" +
                "blocks=" + blocks +
                '}';
    }

    @Override
    public KaraokeTextBlock getNextBlock(KaraokeTextBlock currentBlock) {
        return null;
    }
}
