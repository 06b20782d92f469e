/*
 * Receives VoiceAnalyzer progress reports and, once 100 percent is reached, the detected note.
 */
package ru.sollenix.vocaberry.view.tutorial;

import ru.sollenix.vocaberry.domain.music.NoteSign;

public interface VoiceAnalyzerListener {

    void currentProgress(PercentAndAverageInHz percentAndAverageInHz);

    void finished(NoteSign noteSign);

}
