/*
 * Builds timed karaoke blocks by matching words of lyrics to the vocal notes of a MIDI file, then
 * answers which block is sounding at a given time. A constructor splits the text into chunks,
 * either on "===" separators or by wrapping words into lines. For each chunk, wordOnNoteCount says
 * how many notes it uses, and notesFromPosition takes that many notes from a running word index.
 * Each chunk then becomes a TextOnMidiKaraokeTextBlock that starts where the previous note ends
 * and ends where its own last note ends. The blocks list and the flat allRows list are filled in
 * the same order and are read by blockByMs, getNextBlock and getAllRows.
 */
package ru.sollenix.vocaberry.domain.text;

import android.util.Log;

import com.annimon.stream.Stream;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ru.sollenix.vocaberry.domain.userdata.VbNote;
import ru.sollenix.vocaberry.sound.VbMidiFile;

class TextOnMidiNotesKaraokeText extends KaraokeText {

    /**
     * Ordered blocks in play order; getNextBlock relies on this order, and blockByMs falls back to
     * the last entry.
     */
    private List<KaraokeTextBlock> blocks = new ArrayList<>();
    /**
     * Rows of all blocks concatenated in block order, copied out by getAllRows.
     */
    private List<TextOnMidiKaraokeTextRow> allRows = new ArrayList<>();

    /**
     * The MIDI arrives as base64 and the lyrics are split on runs of three or more "=" characters;
     * each piece becomes one block, passed on untrimmed.
     */
    public TextOnMidiNotesKaraokeText(String base64, String inputText) {

        List<VbNote> vbNotes = new VbMidiFile(base64).vocalNoteList();

        String[] texts = inputText.split("===+");

        int wordIndex = 0;

        for (String text : texts) {

            int wordOnNoteCount = TextOnMidiKaraokeTextBlock.wordOnNoteCount(text);

            List<VbNote> blockVbNotes = TextOnMidiKaraokeTextBlock.notesFromPosition(vbNotes, wordIndex, wordOnNoteCount);

            // The start time is 0 for the first block; otherwise it is the end of the note just
            // before this block's first note. For example, if the block's first note sits at index
            // 5 of vbNotes, the start is vbNotes[4].endMsInclusive(). An empty note list or block
            // gives 0.
            TextOnMidiKaraokeTextBlock textOnMidiKaraokeTextBlock =
                    new TextOnMidiKaraokeTextBlock(text,
                            blockVbNotes,
                            wordIndex == 0 || vbNotes.isEmpty() || blockVbNotes.isEmpty() ? 0 :
                                    vbNotes.get(vbNotes.indexOf(blockVbNotes.get(0)) - 1).endMsInclusive(),
                            blockVbNotes.isEmpty() ? 0 : blockVbNotes.get(blockVbNotes.size() - 1).endMsInclusive());

            blocks.add(textOnMidiKaraokeTextBlock);
            allRows.addAll(textOnMidiKaraokeTextBlock.getRows());

            // The next chunk starts taking notes right after the ones this chunk used up.
            wordIndex += wordOnNoteCount;
        }
    }

    public TextOnMidiNotesKaraokeText(VbMidiFile vbMidiFile, String inputText) {

        initNew(vbMidiFile, inputText);
    }

    /**
     * Same preparation as initNew, but wrapped lines are grouped into multi-line chunks before
     * blocks are built.
     */
    private void init(VbMidiFile vbMidiFile, String inputText) {

        List<VbNote> vbNotes = vbMidiFile.vocalNoteList();

        String[] words = inputText.split(" ");

        //start of recheck
        for (int i = 0; i < words.length; i++) {

            String word = words[i];

            // Net effect of these branches: every word not ending in "-" gets a trailing "+", so
            // "la" becomes "la+" and "-la" becomes "-la+", while "la-" and a bare "-" stay as they
            // are.
            if (word.startsWith("-") && !word.endsWith("-")) {

                words[i] += "+";

            } else if (!word.startsWith("-") && !word.endsWith("-") && !word.startsWith("-") && !word.endsWith("-")) {

                words[i] += "+";

            } else if (!word.equals("-") && (word.startsWith("-") || word.endsWith("-") || word.startsWith("-") && word.endsWith("-"))) {

                if ((word.startsWith("-") && !word.endsWith("-") || i == 0 && !word.endsWith("-"))) {

                    word += "+";
                }

                words[i] = word;
            }
        }


        // Rejoins the words with single spaces: "[a+, b-, c+]" becomes "a+ b- c+". Any comma or
        // square bracket inside a word is removed too.
        inputText = Arrays.toString(words)
                .replaceAll(",", "")
                .replaceAll("\\]", "")
                .replaceAll("\\[", "");

        final int MAX_SYMBOL_COUNT_PER_LINE = 46;

        String[] splitted_strings = splitByNumberRefactored(inputText, MAX_SYMBOL_COUNT_PER_LINE);

        int wordIndex = 0;

        String recheckingString = "";
        List<String> correctStrings = new ArrayList<>();

        for (int i = 0; i < splitted_strings.length; i++) {

            String splittedString = splitted_strings[i];

            if (i != 0 && (i == splitted_strings.length - 1 || i % 4 == 0)) {
                correctStrings.add(recheckingString + "\n");
                recheckingString = "";
            }

            if (!(splittedString == null || splittedString.isEmpty())) {
                recheckingString += splittedString;
            }
        }

        if (!(recheckingString == null || recheckingString.isEmpty())) {
            correctStrings.add(recheckingString + "\n");
        }

        for (String string : correctStrings) {
            //end of recheck

            if (!(string == null || string.isEmpty())) {

                int wordOnNoteCount = TextOnMidiKaraokeTextBlock.wordOnNoteCount(string);

                List<VbNote> blockVbNotes = TextOnMidiKaraokeTextBlock.notesFromPosition(vbNotes, wordIndex, wordOnNoteCount);

                // The start and end times are derived exactly as in the base64 constructor; the
                // text is trimmed of the trailing space left by wrapping.
                TextOnMidiKaraokeTextBlock textOnMidiKaraokeTextBlock =
                        new TextOnMidiKaraokeTextBlock(string.trim(),
                                blockVbNotes,
                                wordIndex == 0 || vbNotes.isEmpty() || blockVbNotes.isEmpty() ? 0 :
                                        vbNotes.get(vbNotes.indexOf(blockVbNotes.get(0)) - 1).endMsInclusive(),
                                blockVbNotes.isEmpty() || blockVbNotes.isEmpty() ? 0 : blockVbNotes.get(blockVbNotes.size() - 1).endMsInclusive());

                allRows.addAll(textOnMidiKaraokeTextBlock.getRows());
                blocks.add(textOnMidiKaraokeTextBlock);

                wordIndex += wordOnNoteCount;
            }
        }
    }

    /**
     * Used by the VbMidiFile constructor: words are marked, wrapped to at most 46 characters per
     * line, and each wrapped line becomes its own block.
     */
    private void initNew(VbMidiFile vbMidiFile, String inputText) {

        List<VbNote> vbNotes = vbMidiFile.vocalNoteList();

        String[] words = inputText.split(" ");

        //start of recheck
        for (int i = 0; i < words.length; i++) {

            String word = words[i];

            if (word.startsWith("-") && !word.endsWith("-")) {

                words[i] += "+";

            } else if (!word.startsWith("-") && !word.endsWith("-") && !word.startsWith("-") && !word.endsWith("-")) {

                words[i] += "+";

            } else if (!word.equals("-") && (word.startsWith("-") || word.endsWith("-") || word.startsWith("-") && word.endsWith("-"))) {

                if ((word.startsWith("-") && !word.endsWith("-") || i == 0 && !word.endsWith("-"))) {

                    word += "+";
                }

                words[i] = word;
            }
        }

        inputText = Arrays.toString(words)
                .replaceAll(",", "")
                .replaceAll("\\]", "")
                .replaceAll("\\[", "");

        final int MAX_SYMBOL_COUNT_PER_LINE = 46;

        String[] splitted_strings = splitByNumberRefactored(inputText, MAX_SYMBOL_COUNT_PER_LINE);

        int wordIndex = 0;

        List<String> correctStrings = new ArrayList<>();
        correctStrings.addAll(Arrays.asList(splitted_strings));

        for (String string : correctStrings) {
            //end of recheck

            if (!(string == null || string.isEmpty())) {

                int wordOnNoteCount = TextOnMidiKaraokeTextBlock.wordOnNoteCount(string);

                List<VbNote> blockVbNotes = TextOnMidiKaraokeTextBlock.notesFromPosition(vbNotes, wordIndex, wordOnNoteCount);

                TextOnMidiKaraokeTextBlock textOnMidiKaraokeTextBlock =
                        new TextOnMidiKaraokeTextBlock(string.trim(),
                                blockVbNotes,
                                wordIndex == 0 || vbNotes.isEmpty() || blockVbNotes.isEmpty() ? 0 :
                                        vbNotes.get(vbNotes.indexOf(blockVbNotes.get(0)) - 1).endMsInclusive(),
                                blockVbNotes.isEmpty() || blockVbNotes.isEmpty() ? 0 : blockVbNotes.get(blockVbNotes.size() - 1).endMsInclusive());

                allRows.addAll(textOnMidiKaraokeTextBlock.getRows());
                blocks.add(textOnMidiKaraokeTextBlock);

                wordIndex += wordOnNoteCount;
            }
        }
    }

    @Override
    public KaraokeTextBlock blockByMs(Long positionMs) {
        // The blocks list must not be empty, because the fallback argument is evaluated before
        // orElse and calls get(-1). If no block contains positionMs, the last block is returned.
        return Stream.of(blocks)
                .filter(it -> it.hasMs(positionMs))
                .findFirst()
                .orElse(blocks.get(blocks.size() - 1));
    }

    @Override
    public List<TextRow> getAllRows() {
        // Returns a fresh list, so callers cannot change allRows through it.
        List<TextRow> textRows = new ArrayList<>();
        if (allRows != null) {
            textRows.addAll(allRows);
        }
        return textRows;
    }

    @Override
    public KaraokeTextBlock getNextBlock(KaraokeTextBlock currentKaraokeTextBlock) {

        // indexOf matches by equals. An unknown block gives -1, so the first block is returned.
        int currentBlockPosition = blocks.indexOf(currentKaraokeTextBlock);
        int nextBlockPosition = currentBlockPosition + 1;

        Log.e(KaraokeText.class.getSimpleName(), "current block position: " + String.valueOf(currentBlockPosition));
        Log.e(KaraokeText.class.getSimpleName(), "next block position: " + String.valueOf(nextBlockPosition));
        Log.e(KaraokeText.class.getSimpleName(), "blocks size: " + String.valueOf(blocks.size()));

        // On the last block, the same block comes back instead of null.
        return nextBlockPosition < blocks.size() ? blocks.get(nextBlockPosition) : currentKaraokeTextBlock;
    }

    @Override
    public int blocksCount() {
        return blocks.size();
    }

    // Wraps words into lines of at most size characters; words starting with "-" stay on the current line
    private String[] splitByNumberRefactored(String text, int size) {
        // count adds each word's length plus one for the space that follows it. With size 46 and
        // count at 44, a 3-letter word gives 47 > 46 and starts a new line. A word starting with
        // "-" never breaks a line, so a line can run past the limit.
        String[] textWords = text.split(" ");
        ArrayList<String> list = new ArrayList<>();
        StringBuilder str = new StringBuilder();
        int count = 0;

        for (String word : textWords) {
            if ((count + word.length()) > size && !word.startsWith("-")) {
                list.add(str.toString());
                str = new StringBuilder();
                count = 0;
            }

            count += word.length()+1;
            str.append(word).append(" ");

        }

        if (str.length() > 0)
            list.add(str.toString());

        // Copies the list into an array of the same length and order.
        String[] splittedStrings = new String[list.size()];

        int index = 0;

        for (String string : list) {
            splittedStrings[index] = string;
            index++;
        }

        return splittedStrings;
    }

}
