// Part of the MultiSelectSpinner replacement (see BaseMultiSelectSpinner): items come from a ListAdapter.
package io.apptik.widget.multiselectspinner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListAdapter;

public class MultiSelectSpinner extends BaseMultiSelectSpinner {

    public MultiSelectSpinner(Context context) {
        super(context);
    }

    public MultiSelectSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MultiSelectSpinner(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** New items start unchosen. */
    public MultiSelectSpinner setListAdapter(ListAdapter adapter) {
        listAdapter = adapter;
        selected = new boolean[adapter.getCount()];
        refreshText();
        return this;
    }
}
