// Replaces the data binding runtime (androidx.databinding:databinding-runtime/-adapters), which is not served from
// Maven Central: only the members the committed binding classes and the app call, written from those call sites.
// Observable and its callback come from databinding-common, which is served.
package androidx.databinding.adapters;

import android.text.Spanned;
import android.widget.TextView;

/** Sets a bound text on a TextView, leaving it alone when the text is the same (so the cursor is kept). */
public class TextViewBindingAdapter {
    public static void setText(TextView view, CharSequence text) {
        CharSequence oldText = view.getText();
        if (text == oldText || (text == null && oldText.length() == 0)) {
            return;
        }
        if (text instanceof Spanned) {
            if (text.equals(oldText)) {
                return;
            }
        } else if (text != null && oldText != null && text.toString().contentEquals(oldText)) {
            return;
        }
        view.setText(text);
    }
}
