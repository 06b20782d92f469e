package ru.sollenix.vocaberry.view.spinner;

import android.content.Context;

import androidx.recyclerview.widget.DividerItemDecoration;

/**
 * The list divider of the tonality spinner: androidx's DividerItemDecoration under this name.
 */
public class DividerItemDecorator extends DividerItemDecoration {

    public DividerItemDecorator(Context context, int orientation) {
        super(context, orientation);
    }
}
