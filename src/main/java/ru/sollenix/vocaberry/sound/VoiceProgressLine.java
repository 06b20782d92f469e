/*
 * Holds voices in a thread-safe deque kept in ascending ms order and cuts it by time: scans from
 * the tail return the newest voices first, the scan from the head returns the oldest first, and
 * each scan stops at the first voice past its bound.
 */
package ru.sollenix.vocaberry.sound;

import java.util.ArrayList;
import java.util.Deque;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.LinkedBlockingDeque;

public class VoiceProgressLine {
    private final Deque<VbVoice> voiceQueue = new LinkedBlockingDeque<>();

    public void addVoice(VbVoice vbVoice) {
        voiceQueue.add(vbVoice);
    }

    public List<VbVoice> voiceList() {
        return new ArrayList<>(voiceQueue);
    }

    /**
     * Returns the live deque, not a copy, so callers see and can change the stored voices.
     */
    public Deque<VbVoice> voiceQueue() {
        return voiceQueue;
    }

    /**
     * Collects voices from msFrom inclusive up to msTo exclusive, newest first; voices at or past
     * msTo are skipped without stopping the scan.
     */
    public List<VbVoice> lastAfterMs(Long msFrom, Long msTo) {
        List<VbVoice> progressDisplay = new ArrayList<>();

        Iterator<VbVoice> it = voiceQueue.descendingIterator();
        while (it.hasNext()) {
            VbVoice voice = it.next();
            if (voice.ms() < msFrom) break;
            if (voice.ms() < msTo) {
                progressDisplay.add(voice);
            }
        }

        return progressDisplay;
    }

    public List<VbVoice> lastAfterMs(Long msFrom) {
        List<VbVoice> progressDisplay = new ArrayList<>();

        Iterator<VbVoice> it = voiceQueue.descendingIterator();
        while (it.hasNext()) {
            VbVoice voice = it.next();
            if (voice.ms() < msFrom) break;
            progressDisplay.add(voice);
        }
        return progressDisplay;
    }

    public void clear() {
        voiceQueue.clear();
    }

    public List<VbVoice> firstBeforeMsInclusive(Long ms) {
        List<VbVoice> result = new ArrayList<>();

        for (VbVoice voice : voiceQueue) {
            if (voice.ms() > ms) break;
            result.add(voice);
        }
        return result;
    }

    public void replace(List<VbVoice> vbVoices) {
        clear();
        voiceQueue.addAll(vbVoices);
    }
}
