// Replaces meta.Text of android-midi-lib (com.leff:android-midi-lib), which no reachable Maven registry serves.
// Written from the app's callers: a text meta event (type 0x01), the lyric syllables of KAR files.
package com.leff.midi.event.meta;

public class Text extends MetaEvent {

    private String mText;

    public Text(long tick, long delta, String text) {
        super(tick, delta, TEXT_EVENT, null);
        mText = text;
    }

    public String getText() {
        return mText;
    }

    public void setText(String text) {
        mText = text;
    }

    @Override
    protected byte[] data() {
        return mText.getBytes(TEXT_CHARSET);
    }

    @Override
    public String toString() {
        return super.toString() + " " + mText;
    }
}
