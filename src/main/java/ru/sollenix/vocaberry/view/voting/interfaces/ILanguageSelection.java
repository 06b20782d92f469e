package ru.sollenix.vocaberry.view.voting.interfaces;

import ru.sollenix.vocaberry.view.voting.models.Language;

/**
 * Reports the chosen language together with its id.
 */
public interface ILanguageSelection {
    void onSelection(int id, Language language);
}
