/*
 * Lists the features of the paid tier, each with a label string, an icon and an icon width in dp,
 * and builds one card row per feature from a shared template layout. getView inflates the
 * template, fills in the text and icon, and sizes the icon to the feature's width by a fixed 35 dp
 * height. It converts dp to pixels with the app's display metrics.
 */
package ru.sollenix.vocaberry.view.eventbus;

import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ru.sollenix.vocaberry.LibApp;
import ru.sollenix.vocaberry.sharedlibrary.R;

public enum ProFeatures {
    WITHOUT_AD(R.string.without_ad, R.drawable.ic_check_circle, 50),
    LISTEN_RESULT(R.string.listen_to_the_result, R.drawable.ic_play_arrow, 50),
    /**
     * The only entry with a wider icon, 80 dp instead of 50.
     */
    REWIND(R.string.rewind, R.drawable.timeline, 80),
    SUGGEST_SONG(R.string.suggest_song, R.drawable.nota, 50),
    CHANGE_TONALITY(R.string.change_of_tonality, R.drawable.change_tonality, 50),
    TEMPO(R.string.tempo_accuracy, R.drawable.tempo, 50),
    WITH_NO_RESTRICTIONS(R.string.with_no_restrictions, R.drawable.ic__hourglass, 50),
    ALL_LESSONS(R.string.all_lessons, R.drawable.ic_catercap, 50);
    private final int stringRes;
    private final int drawableRes;
    /**
     * Icon width in dp, converted to pixels at use.
     */
    private final int imageWidth;

    ProFeatures(int stringRes, int drawableRes, int imageWidth) {
        this.stringRes = stringRes;
        this.drawableRes = drawableRes;
        this.imageWidth = imageWidth;
    }

    public ViewGroup getView(ViewGroup viewGroup) {
        // Inflated with attachToRoot false, so the caller must add the returned view to viewGroup
        // itself; viewGroup only supplies layout params and the context for the label.
        View view = LayoutInflater.from(LibApp.context()).inflate(R.layout.card_subscription_dialog_template, viewGroup, false);
        TextView tvPro = view.findViewById(R.id.tvText);
        ImageView ivPro = view.findViewById(R.id.ivIcon);
        tvPro.setText(viewGroup.getContext().getResources().getString(stringRes));
        ivPro.setImageResource(drawableRes);
        setWidthAndHeightOfImageView(ivPro);
        return (ViewGroup) view;
    }

    private void setWidthAndHeightOfImageView(ImageView ivIcon) {

        // The cast requires the icon's parent in the template to be a LinearLayout, otherwise it
        // throws ClassCastException.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) ivIcon.getLayoutParams();
        params.width = dpToPx(imageWidth);
        params.height = dpToPx(35f);
        ivIcon.setLayoutParams(params);
    }

    /**
     * Example: 50 dp at density 2.0 gives 100 px. The result is truncated by the int cast, not
     * rounded.
     */
    private int dpToPx(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, LibApp.context().getResources().getDisplayMetrics());
    }
}
