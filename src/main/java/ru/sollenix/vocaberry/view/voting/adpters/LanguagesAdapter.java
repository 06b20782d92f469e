/*
 * Lists Language items and keeps one of them marked as chosen. Each row's bind receives a lambda.
 * When that lambda is fired with an id and a title, it clears the choose flag on every item except
 * the row's own, reports the choice through ILanguageSelection and redraws all rows so the marks
 * refresh.
 */
package ru.sollenix.vocaberry.view.voting.adpters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import ru.sollenix.vocaberry.sharedlibrary.R;
import ru.sollenix.vocaberry.view.voting.interfaces.ILanguageSelection;
import ru.sollenix.vocaberry.view.voting.models.Language;
import ru.sollenix.vocaberry.view.voting.viewHolders.LanguagesViewHolder;

public class LanguagesAdapter extends RecyclerView.Adapter<LanguagesViewHolder> {
    private ILanguageSelection iLanguageSelection;
    private List<Language> languages;
    private Context context;

    public LanguagesAdapter(List<Language> languages, ILanguageSelection iLanguageSelection) {
        // The caller's list is held directly, so the choose flags written below land on the
        // caller's own items.
        this.languages = languages;
        this.iLanguageSelection = iLanguageSelection;
    }

    @NonNull
    @Override
    public LanguagesViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        context = viewGroup.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_language, viewGroup, false);
        return new LanguagesViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull LanguagesViewHolder languagesViewHolder, int i) {
        Language language = languages.get(i);
        // The lambda captures this row's Language instance, and the loop compares by identity, not
        // equals, so only that instance is set to chosen.
        languagesViewHolder.bind(language, (id, title) -> {
            for (Language item : languages) {
                item.setIsChoose(item == language);
            }
            iLanguageSelection.onSelection(id, title);
            // Both the old and the new chosen rows change, and the old row's position is not
            // tracked, so every row is redrawn.
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        return languages.size();
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
