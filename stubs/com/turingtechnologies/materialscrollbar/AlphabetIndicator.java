// Part of the materialscrollbar replacement (see TouchScrollBar): shows the letter an INameableAdapter gives.
package com.turingtechnologies.materialscrollbar;

import android.content.Context;

public class AlphabetIndicator extends Indicator {
    public AlphabetIndicator(Context context) {
        super(context);
    }

    @Override
    String textFor(Object adapter, int element) {
        if (!(adapter instanceof INameableAdapter)) return null;
        Character c = ((INameableAdapter) adapter).getCharacterForElement(element);
        return c == null ? null : String.valueOf(Character.toUpperCase(c));
    }
}
