/*
 * Flat material button whose label is switched to the light sans-serif typeface in its
 * layout-inflation constructor, so every instance declared in XML shows that font.
 */
package ru.sollenix.vocaberry.view.tutorial.button;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import com.gc.materialdesign.views.ButtonFlat;

public class CustomFontButtonFlat extends ButtonFlat {

    public CustomFontButtonFlat(Context context, AttributeSet attrs) {
        super(context, attrs);
        getTextView().setTypeface(Typeface.create("sans-serif-light", Typeface.NORMAL));
    }

}
