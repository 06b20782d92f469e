/*
 * Finds the smallest buffer size that holds DETECTION_COUNT periods of the lowest note and passes
 * PropperSoundSettingsHardCheck at the given sample rate. The search steps by 8 samples and stays
 * below maxBufferSize. minBufferSize throws when nothing fits, while minBufferSizeMaxValue returns
 * Integer.MAX_VALUE instead.
 */
package ru.sollenix.vocaberry.sound;

import ru.sollenix.vocaberry.domain.music.NoteSign;

public class MinBufferSize {

    private static final int DETECTION_COUNT = 2;

    private final int sampleRate;
    private final int maxBufferSize;

    public MinBufferSize(final int maxBufferSize, final int sampleRate) {
        this.maxBufferSize = maxBufferSize;
        this.sampleRate = sampleRate;
    }

    public int minBufferSize(NoteSign lowestNote) {
        final int minBufferSizeForPitchDetection = minBufferSizeForPitchDetection(sampleRate, lowestNote.getFrequencyHz());
        final Integer minBufferSize = minBufferSizeNoException(minBufferSizeForPitchDetection);

        if (minBufferSize == null) {
            throw new IllegalStateException("There is no bufferSize for sampleRate: "
                    + sampleRate + " in range " + minBufferSizeForPitchDetection + " - " + maxBufferSize);
        }
        return minBufferSize;
    }

    /**
     * Integer.MAX_VALUE acts as a worst-case sentinel, so callers can compare results without
     * catching exceptions.
     */
    public int minBufferSizeMaxValue(NoteSign lowestNote) {
        Integer minBufferSize = minBufferSizeNoException(minBufferSizeForPitchDetection(sampleRate, lowestNote.getFrequencyHz()));
        if (minBufferSize != null) {
            return minBufferSize;
        } else {
            return Integer.MAX_VALUE;
        }
    }

    private Integer minBufferSizeNoException(int minBufferSize) {
        int bufferSize = minBufferSize;
        // If the starting size is already at or above maxBufferSize, no check runs and null is
        // returned.
        while (bufferSize < maxBufferSize) {
            PropperSoundSettingsHardCheck propperSoundSettings = new PropperSoundSettingsHardCheck(sampleRate, bufferSize);
            if (propperSoundSettings.check()) {
                return bufferSize;
            }
            bufferSize += 8;
        }
        return null;
    }


    private int minBufferSizeForPitchDetection(final int sampleRate, final Double frequencyHz){
        // The cast truncates samples-per-period before the multiplication. For example, 44100 Hz
        // with a 100 Hz lowest note gives 441 × 2 = 882.
        return (int) (sampleRate / frequencyHz) * DETECTION_COUNT;
    }

}
