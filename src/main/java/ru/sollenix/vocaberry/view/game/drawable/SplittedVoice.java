/*
 * Splits a sequence of voice samples into groups at silences. Walking the list in order, each
 * voice joins the current group unless its ms() differs from the previous voice's by more than the
 * threshold, in which case it starts a new group. Example with threshold 200: times 0, 100, 500,
 * 550 give [[0,100],[500,550]].
 */
package ru.sollenix.vocaberry.view.game.drawable;

import java.util.ArrayList;
import java.util.List;

import ru.sollenix.vocaberry.sound.VbVoice;

public class SplittedVoice {

    private final List<VbVoice> vbVoices;
    private final Long silenceSplitterInTicks;

    public SplittedVoice(List<VbVoice> vbVoices, Long silenceSplitterInTicks){
        this.vbVoices = vbVoices;
        this.silenceSplitterInTicks = silenceSplitterInTicks;
    }

    public List<List<VbVoice>> split(){
        return splitVoice(vbVoices, silenceSplitterInTicks);
    }

    private List<List<VbVoice>> splitVoice(List<VbVoice> vbVoices, Long silenceSplitterInTicks) {

        List<List<VbVoice>> result = new ArrayList<>();

        for (VbVoice vbVoice : vbVoices) {

            List<VbVoice> lastVoiceList = lastVoiceList(result);

            // True only for the first voice, since every group that is added holds at least one
            // voice; an empty input yields an empty result.
            if (lastVoiceList == null || lastVoiceList.isEmpty()) {
                lastVoiceList = new ArrayList<>();
                result.add(lastVoiceList);
            }

            VbVoice lastVoice = lastVoiceInList(lastVoiceList);
            if (lastVoice == null) {
                lastVoiceList.add(vbVoice);
                continue;
            }

            if (isDifferenceMoreThanSplitter(vbVoice, lastVoice, silenceSplitterInTicks)) {
                List<VbVoice> temp = new ArrayList<>();
                temp.add(vbVoice);
                result.add(temp);
            } else {
                lastVoiceList.add(vbVoice);
            }
        }

        return result;

    }

    private boolean isDifferenceMoreThanSplitter(VbVoice vbVoice, VbVoice lastVoice, Long silenceSplitterInTicks) {
        // Strict comparison, so a gap exactly equal to the threshold keeps the two voices
        // together.
        return Math.abs(vbVoice.ms() - lastVoice.ms()) > silenceSplitterInTicks;
    }

    private VbVoice lastVoiceInList(List<VbVoice> lastVoiceList) {
        if (lastVoiceList.isEmpty()) {
            return null;
        }
        return lastVoiceList.get(lastVoiceList.size() - 1);
    }

    private List<VbVoice> lastVoiceList(List<List<VbVoice>> result) {
        if (result.isEmpty()) {
            return null;
        }
        return result.get(result.size() - 1);
    }
}
