/*
 * Checks that splitWithStartOfLine cuts the text before each "[" and keeps each newline with the
 * row it ends.
 */
package ru.sollenix.vocaberry.domain.text;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class KaraokeTextStringSplitterTest {

    @Test
    public void splitsKaraokeTextIntoTimedRows() {
        String text = "[00:01.189]First row\n[00:11.490]Second row";
        assertEquals(Arrays.asList("[00:01.189]First row\n", "[00:11.490]Second row"),
                new KaraokeTextStringSplitter(text).splitWithStartOfLine("["));
        // Text before the first marker comes back as its own piece.
        assertEquals(Arrays.asList("title\n", "[00:01.000]row"),
                new KaraokeTextStringSplitter("title\n[00:01.000]row").splitWithStartOfLine("["));
    }
}
