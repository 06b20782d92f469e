/*
 * Message object carrying one VbVocalRange, set at construction and read back through
 * vbVocalRange().
 */
package ru.sollenix.vocaberry.view.voicerange.drawable;

import ru.sollenix.vocaberry.domain.userdata.VbVocalRange;

public class VocalRangeChangedMessageEvent {

    private VbVocalRange vbVocalRange;

    public VocalRangeChangedMessageEvent(VbVocalRange vbVocalRange) {
        this.vbVocalRange = vbVocalRange;
    }

    public VbVocalRange vbVocalRange() {
        return vbVocalRange;
    }

}
