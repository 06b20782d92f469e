/*
 * Acts as karaoke text with no content: it reports zero blocks and returns null from every lookup,
 * so callers must check for null.
 */
package ru.sollenix.vocaberry.domain.text;

import java.util.List;

public class EmptyObjectKaraokeText extends KaraokeText {

    @Override
    public SubtitlesKaraokeTextBlock blockByMs(Long time) {
        return null;
    }

    @Override
    public int blocksCount() {
        return 0;
    }

    @Override
    public List<TextRow> getAllRows() {
        return null;
    }

    @Override
    public KaraokeTextBlock getNextBlock(KaraokeTextBlock previousBlock) {
        return null;
    }
}
