/*
 * Tracks voices on a time line held in two VoiceProgressLine deques: voices up to the current
 * position, and voices after it that startNewProgress moved out. addVoice only appends, so callers
 * must add voices in ascending ms order, which every scan by time relies on;
 * voiceIntervalInclusive joins both lines into one list.
 */
package ru.sollenix.vocaberry.sound;

import com.annimon.stream.Stream;

import java.util.Collections;
import java.util.List;

public class VoiceProgress {
    private final VoiceProgressLine pastAndCurrentLine = new VoiceProgressLine();
    private final VoiceProgressLine futureLine = new VoiceProgressLine();
    private VbVoice lastVoice;

    // add voice after last voice by time
    public void addVoice(VbVoice vbVoice) {
        addVoiceInQueueList(vbVoice);
    }

    // add voice after last voice by time
    private void addVoiceInQueueList(VbVoice vbVoice) {
        pastAndCurrentLine.addVoice(vbVoice);
        lastVoice = vbVoice;
    }

    public VbVoice lastVoice() {
        return lastVoice;
    }

    public void clear() {
        lastVoice = null;
        pastAndCurrentLine.clear();
        futureLine.clear();
    }

    public void startNewProgress(Long ms) {
        // Example: past 100,200,300,400, future 500,600, ms 250 gives pastStartPoints [400,300],
        // threshold max(400,250)=400, prevFeature [600,500]; the future becomes 300,400,500,600
        // and the past keeps 100,200.
        List<VbVoice> pastStartPoints = pastAndCurrentLine.lastAfterMs(ms);
        List<VbVoice> prevFeature = futureLine.lastAfterMs(firstMsOrDefaultIfMore(pastStartPoints, ms));

        List<VbVoice> futureStartPoints = mergeFutureVoices(pastStartPoints, prevFeature);
        // Both scans return newest first, so reversing restores the ascending order the line
        // needs.
        Collections.reverse(futureStartPoints);
        futureLine.replace(futureStartPoints);

        // A voice at exactly ms stays in this line and also goes to the future line.
        List<VbVoice> pastEndPoints = pastAndCurrentLine.firstBeforeMsInclusive(ms);
        pastAndCurrentLine.replace(pastEndPoints);
    }

    // appends startPoints to endPoints and returns endPoints
    private List<VbVoice> mergeFutureVoices(List<VbVoice> startPoints, List<VbVoice> endPoints) {
        endPoints.addAll(startPoints);
        return endPoints;
    }

    private Long firstMsOrDefaultIfMore(List<VbVoice> voices, Long defaultVal) {
        if (voices.isEmpty()) {
            return defaultVal;
        }
        return voices.get(0).ms() > defaultVal ? voices.get(0).ms() : defaultVal;
    }

    /**
     * Past voices at or after leftTickIdx come newest first, then future voices, oldest first,
     * from the later of the newest past voice and currentTickIdx up to rightTickIdx; rightTickIdx
     * bounds only the future part.
     */
    public List<VbVoice> voiceIntervalInclusive(Long leftTickIdx, Long currentTickIdx, Long rightTickIdx) {
        List<VbVoice> pastVoices = pastAndCurrentLine.lastAfterMs(leftTickIdx);
        List<VbVoice> futureVoices = Stream
                .ofNullable(futureLine.voiceQueue())
                .filter(v -> v.ms() >= firstMsOrDefaultIfMore(pastVoices, currentTickIdx))
                .filter(v -> v.ms() <= rightTickIdx)
                .toList();

        pastVoices.addAll(futureVoices);
        return pastVoices;
    }

    public List<VbVoice> voiceList() {
        return pastAndCurrentLine.voiceList();
    }
}
