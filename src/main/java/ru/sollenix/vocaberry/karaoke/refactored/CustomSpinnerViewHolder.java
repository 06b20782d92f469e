/*
 * Holds one row of a RecyclerView list used as a spinner. The constructor looks up the title and
 * row layout views once; bind fills the title and makes a tap anywhere on the row report that
 * row's string to the adapter callback.
 */
package ru.sollenix.vocaberry.karaoke.refactored;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import ru.sollenix.vocaberry.karaoke.R;
import ru.sollenix.vocaberry.karaoke.refactored.ui.adapters.CustomSpinnerAdapter;

public class CustomSpinnerViewHolder extends RecyclerView.ViewHolder {

    private TextView title;
    private ConstraintLayout itemLayout;

    public CustomSpinnerViewHolder(View itemView) {
        super(itemView);

        title = itemView.findViewById(R.id.title);
        itemLayout = itemView.findViewById(R.id.item_layout);
    }

    public void bind(final String item, final CustomSpinnerAdapter.ICustomSpinnerAdapter iCustomSpinnerAdapter) {
        title.setText(item);
        // A new listener is set on every bind, replacing the one left from the row's previous item
        // when the holder is recycled.
        itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iCustomSpinnerAdapter.onClickItem(item);
            }
        });
    }
}
