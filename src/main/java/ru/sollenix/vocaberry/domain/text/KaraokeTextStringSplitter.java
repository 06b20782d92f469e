package ru.sollenix.vocaberry.domain.text;

import java.util.ArrayList;
import java.util.List;

/**
 * Split karaoke text like
 * [00:01.189]Они стоят пеной пптки мечуть
 * [00:11.490]Поони полны всем что нельзя видеть
 * to list of strings with startWith.
 * {[00:11.490], [00:11.490]}
 * KaraokeTextStringSplitter(text).splitWithStartOfLine("[");
 * <p>
 * row title and row tittle between row tittle
 * ---------
 * word word
 * [00:11.490]Поони полны всем что нельзя видеть
 * [00:11.490]Поони полны всем что нельзя видеть
 * [00:05.893] Она появляется теплом
 * [00:09.933] простым проявлением
 * ------------
 * word word
 */
class KaraokeTextStringSplitter {

    private final String karaokeText;

    public KaraokeTextStringSplitter(final String karaokeText) {
        this.karaokeText = karaokeText;
    }

    /**
     * Every row but possibly the first begins with startOfLine. The search starts one past the
     * current row so it never matches itself. Empty text gives one empty row.
     */
    public List<String> splitWithStartOfLine(String startOfLine) {
        List<String> rows = new ArrayList<>();
        int startInd = 0;
        int endInd = 0;
        while (endInd >= 0) {
            endInd = karaokeText.indexOf(startOfLine, startInd + 1);
            if (endInd > 0) {
                String substring = karaokeText.substring(startInd, endInd);
                rows.add(substring);
            } else {
                String substring = karaokeText.substring(startInd, karaokeText.length());
                rows.add(substring);
            }
            // -1 here ends the loop once the last row has been added.
            startInd = endInd;
        }
        return rows;
    }
}
