/*
 * Fills one row of a language list with its title and a checkmark, and reports taps to an
 * ILanguageSelection callback.
 */
package ru.sollenix.vocaberry.view.voting.viewHolders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import ru.sollenix.vocaberry.sharedlibrary.R;
import ru.sollenix.vocaberry.view.voting.interfaces.ILanguageSelection;
import ru.sollenix.vocaberry.view.voting.models.Language;

public class LanguagesViewHolder extends RecyclerView.ViewHolder {

    private ConstraintLayout itemLayout;
    private TextView title;
    private ImageView imgSuccess;

    public LanguagesViewHolder(@NonNull View itemView) {
        super(itemView);

        itemLayout = itemView.findViewById(R.id.item_layout);
        title = itemView.findViewById(R.id.title);
        imgSuccess = itemView.findViewById(R.id.img_success);
    }

    public void bind(Language language, ILanguageSelection iLanguageSelection) {

        // The checkmark is hidden first and shown only for the chosen language, because a recycled
        // holder may still show it from another language.
        imgSuccess.setVisibility(View.INVISIBLE);
        if (language.getIsChoose()) {
            imgSuccess.setVisibility(View.VISIBLE);
        }

        title.setText(language.getTitle());
        // A tap passes both the language id and the Language object to the callback; the holder
        // itself does not change which language is chosen.
        itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iLanguageSelection.onSelection(language.getId(), language);
            }
        });
    }
}
