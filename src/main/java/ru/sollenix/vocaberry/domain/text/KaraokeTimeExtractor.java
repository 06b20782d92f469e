/*
 * Turns the mm:ss.SSS stamp between the first '[' and ']' into milliseconds.
 */
package ru.sollenix.vocaberry.domain.text;

import java.text.ParseException;
import java.text.SimpleDateFormat;

/**
 * [00:05.893] Символ 0378
 */
public class KaraokeTimeExtractor {

    /**
     * " UTC" is appended before parsing so there is no zone offset: "00:05.893" gives 5893.
     */
    private static final SimpleDateFormat SDF = new SimpleDateFormat("mm:ss.SSS Z");

    /**
     * @return Time in Milliseconds
     */
    public static Long timeInMs(final String row) {
        final String rowTime = row.substring(row.indexOf("[") + 1, row.indexOf("]"));
        try {
            return SDF.parse(rowTime + " UTC").getTime();
        } catch (final ParseException e) {
            // A bad stamp surfaces as an unchecked exception.
            throw new RuntimeException(e);
        }
    }
}
