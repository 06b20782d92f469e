/*
 * Cuts raw subtitle text at every '[' into timed rows and groups them into blocks bounded by rows
 * that contain "---". A divider row closes the current block and then opens the next one, so
 * neighbouring blocks share its timestamp as end and start. blockByMs returns the first block that
 * covers the time, or the last block if none does. getNextBlock moves through the list in order.
 */
package ru.sollenix.vocaberry.domain.text;

import android.util.Log;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;

import java.util.ArrayList;
import java.util.List;

/**
 * [00:01.189] Они стоят пеной пптки мечуть
 * [00:11.490] Поони полны всем что нельзя видеть
 * [00:11.490] Поони полны всем что нельзя видеть
 * --------------- title
 * [00:05.893] Она появляется теплом
 * [00:09.933] простым проявлением
 * --------------- title
 */
public class SubtitlesKaraokeText extends KaraokeText {

    private final List<SubtitlesKaraokeTextBlock> blocks;

    public SubtitlesKaraokeText(final String rawText) {
        // Logs the whole raw text at error level.
        Log.e(SubtitlesKaraokeText.class.getSimpleName(), rawText);
        this.blocks = new ArrayList<>();
        final List<String> splittedRows = new KaraokeTextStringSplitter(rawText).splitWithStartOfLine("[");
        List<String> currentBlockRows = new ArrayList<>();
        for (String row : splittedRows) {
            // For rows A, B, ---X, C: the block [A, B, X] is added, and then [X, C] becomes
            // current. A divider that arrives when the list is empty only starts the list and adds
            // no block.
            if(row.contains("---")) {
                currentBlockRows.add(row);
                if (currentBlockRows.size() > 1) {
                    blocks.add(new SubtitlesKaraokeTextBlock(currentBlockRows));
                    currentBlockRows.clear();
                    currentBlockRows.add(row);
                }
            } else {
                currentBlockRows.add(row);
            }
        }
        // A lone trailing divider, or empty input, adds no block.
        if(currentBlockRows.size() > 1)
            blocks.add(new SubtitlesKaraokeTextBlock(currentBlockRows));
    }

    @Override
    public SubtitlesKaraokeTextBlock blockByMs(final Long ms) {
        Optional<SubtitlesKaraokeTextBlock> matchingBlock = Stream
                .of(blocks)
                .filter(textBlock -> textBlock.hasMs(ms)).findFirst();
        // With no blocks, get(-1) throws.
        return matchingBlock.orElse(blocks.get(blocks.size() - 1));
    }

    @Override
    public KaraokeTextBlock getNextBlock(KaraokeTextBlock textBlock) {
        // A block that is not in the list gives index -1, so the first block is returned.
        int indexOfSubtitlesBlock = blocks.indexOf(textBlock);
        int indexOfNextBlock = indexOfSubtitlesBlock + 1;
        return indexOfNextBlock >= blocks.size() ? textBlock : blocks.get(indexOfNextBlock);
    }

    @Override
    public int blocksCount() {
        return blocks.size();
    }

    @Override
    public List<TextRow> getAllRows() {
        return null;
    }
}
