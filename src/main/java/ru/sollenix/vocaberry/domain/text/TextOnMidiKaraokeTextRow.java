package ru.sollenix.vocaberry.domain.text;

import com.annimon.stream.Stream;

import java.util.List;

import ru.sollenix.vocaberry.domain.userdata.VbNote;

/**
 * A lyric row whose word i is sung on note i. It runs from the first note's start to the last
 * note's inclusive end. With no notes both times are 0, so hasMs never matches. Words are rendered
 * the same way everywhere: "+" becomes a space, a bare "-" is skipped, and any remaining hyphens
 * are removed.
 */
public class TextOnMidiKaraokeTextRow implements TextRow {

    private final List<VbNote> vbNotes;
    private final String[] words;
    private final long startTimeMs;
    private final long endTimeMs;

    public TextOnMidiKaraokeTextRow(String[] words, List<VbNote> notes) {
        this.vbNotes = notes;
        this.words = words;
        this.startTimeMs = notes.isEmpty() ? 0 : notes.get(0).startMs();
        this.endTimeMs = notes.isEmpty() ? 0 : notes.get(notes.size() - 1).endMsInclusive();
    }

    /**
     * Renders the words up to the last note that has started and returns the length. Take words
     * "Hel-", "lo+", "world" on notes at 0, 300 and 600: at 400 ms this gives "Hel-lo " → "Hello"
     * → 5.
     */
    public int endIndexOfTextOnNoteByMs(Long ms) {
        VbNote t = Stream.ofNullable(vbNotes).filter(text -> text.startMs() <= ms).findLast().orElse(null);
        int ind = vbNotes.indexOf(t);
        // 0 when no note has started yet.
        if (ind < 0)
            return 0;
        String result = "";
        for (int i = 0; i <= ind; i++) {
            String curStr = words[i];
            if (curStr.contains("+")) {
                result += words[i].replace("+", " ");
            } else if (words[i].equals("-")) {
            } else {
                result += words[i];
            }
        }
        result = result.trim().replaceAll("-", "");
        return result.trim().length();
    }

    @Override
    public String getLineText(Long ms) {
        VbNote t = Stream.ofNullable(vbNotes).filter(text -> text.startMs() <= ms).findLast().orElse(null);
        int ind = vbNotes.indexOf(t);
        // When no note has started, ind is -1, the loop does not run and "" is returned.
        if (ind > words.length)
            return "";
        String result = "";
        for (int i = 0; i <= ind; i++) {
            String curStr = words[i];
            if (curStr.contains("+")) {
                result += words[i].replace("+", " ");
            } else if (words[i].equals("-")) {
            } else {
                result += words[i];
            }
        }
        result = result.replaceAll("-", "");
        return result.trim();
    }

    @Override
    public String text() {
        String result = "";
        for (int i = 0; i < words.length; i++) {
            String curStr = words[i];
            if (curStr.contains("+")) {
                result += words[i].replace("+", " ");
            } else if (words[i].equals("-")) {
            } else {
                result += words[i];
            }
        }
        // The hyphens left inside words are removed only after the words are joined.
        result = result.replaceAll("-", "");
        return result.trim();
    }

    @Override
    public boolean hasMs(Long ms) {
        // Half-open, so ms equal to the last note's inclusive end does not match.
        return ms >= startTimeMs && ms < endTimeMs;
    }

    /**
     * Counts non-overlapping occurrences from the length difference: count("a-b-c", "-") = (5 − 3)
     * / 1 = 2. An empty term divides by zero.
     */
    public static int count(String str, String term) {
        return (str.length() - str.replace(term, "").length()) / term.length();
    }

    @Override
    public long getStartTimeMs() {
        return startTimeMs;
    }

    @Override
    public long getEndTimeMs() {
        return endTimeMs;
    }
}
