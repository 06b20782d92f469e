// Replacement for MultiSelectSpinner (io.apptik.widget:multiselectspinner), not served. A Spinner whose one line shows
// the chosen items, joined; a tap opens a dialog with a check box per item of the list adapter, and closing it reports
// the choice to the listener.
package io.apptik.widget.multiselectspinner;

import android.app.AlertDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;
import android.widget.ListAdapter;
import android.widget.Spinner;

public abstract class BaseMultiSelectSpinner extends Spinner {

    public interface MultiSpinnerListener {
        void onItemsSelected(boolean[] selected);
    }

    protected ListAdapter listAdapter;
    protected boolean[] selected = new boolean[0];
    private MultiSpinnerListener listener;
    private int choiceDialogTheme;

    public BaseMultiSelectSpinner(Context context) {
        super(context);
    }

    public BaseMultiSelectSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseMultiSelectSpinner(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public BaseMultiSelectSpinner setListener(MultiSpinnerListener listener) {
        this.listener = listener;
        return this;
    }

    /** Theme of the choice dialog; 0 keeps the context's dialog theme. */
    public BaseMultiSelectSpinner setChoiceDialogTheme(int themeRes) {
        this.choiceDialogTheme = themeRes;
        return this;
    }

    public BaseMultiSelectSpinner selectItem(int item, boolean value) {
        if (item >= 0 && item < selected.length) {
            selected[item] = value;
            refreshText();
        }
        return this;
    }

    protected String itemText(int i) {
        Object item = listAdapter.getItem(i);
        return item == null ? "" : item.toString();
    }

    protected void refreshText() {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < selected.length; i++) {
            if (!selected[i]) continue;
            if (text.length() > 0) text.append(", ");
            text.append(itemText(i));
        }
        super.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, new String[]{text.toString()}));
    }

    @Override
    public boolean performClick() {
        if (listAdapter == null) return false;
        CharSequence[] items = new CharSequence[selected.length];
        for (int i = 0; i < items.length; i++) items[i] = itemText(i);
        new AlertDialog.Builder(getContext(), choiceDialogTheme)
                .setMultiChoiceItems(items, selected.clone(), (dialog, which, isChecked) -> selected[which] = isChecked)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> dialog.dismiss())
                .setOnDismissListener(dialog -> {
                    refreshText();
                    if (listener != null) listener.onItemsSelected(selected.clone());
                })
                .show();
        return true;
    }
}
