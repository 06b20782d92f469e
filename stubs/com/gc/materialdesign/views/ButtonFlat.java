// Replacement for ButtonFlat of MaterialDesign (com.github.navasmdc:MaterialDesign), not served. A flat button: a
// RelativeLayout holding a centred TextView (text from android:text), darkened while pressed, clickable.
package com.gc.materialdesign.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class ButtonFlat extends RelativeLayout {
    private static final String ANDROID = "http://schemas.android.com/apk/res/android";
    private final TextView textView;

    public ButtonFlat(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        setWillNotDraw(false);
        textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setAllCaps(true);
        if (attrs != null) {
            int textRes = attrs.getAttributeResourceValue(ANDROID, "text", 0);
            textView.setText(textRes != 0 ? context.getString(textRes) : attrs.getAttributeValue(ANDROID, "text"));
            int colorRes = attrs.getAttributeResourceValue(ANDROID, "textColor", 0);
            if (colorRes != 0) textView.setTextColor(context.getResources().getColor(colorRes, context.getTheme()));
        }
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(CENTER_IN_PARENT);
        addView(textView, params);
    }

    public TextView getTextView() {
        return textView;
    }

    public void setText(String text) {
        textView.setText(text);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        textView.setEnabled(enabled);
        textView.setAlpha(enabled ? 1f : 0.4f);
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A flat dark overlay while pressed, where the library's ButtonFlat draws a ripple
        // spreading from the touch point.
        if (isPressed()) canvas.drawColor(Color.argb(40, 0, 0, 0));
    }
}
