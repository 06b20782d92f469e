/*
 * Builds a MaterialDialog from a custom layout that closes on back press or outside touch, then
 * resizes its window right after construction to a width given in density-independent pixels.
 */
package ru.sollenix.vocaberry.view.main.custom;

import android.content.Context;
import android.util.TypedValue;
import android.view.WindowManager;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Диалог, размеры окна которого устанавливяются в момент инициализации
 */

public class ResizedDialog extends MaterialDialog {
    public ResizedDialog(Context context, int layoutId, float width) {
        super(new MaterialDialog.Builder(context).customView(layoutId, false)
                .canceledOnTouchOutside(true)
                .cancelable(true));

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Converts dp to pixels for the current screen, so 300 dp at density 2.0 gives 600 px.
        lp.width  = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, width, context.getResources().getDisplayMetrics());
        getWindow().setAttributes(lp);
    }
}
