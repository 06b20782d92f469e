package ru.sollenix.vocaberry.view.voting.interfaces;

import ru.sollenix.vocaberry.view.voting.models.Language;

/**
 * Reports the chosen language together with its position in the list.
 */
public interface ILanguageSelection {
    void onSelection(int position, Language language);
}
