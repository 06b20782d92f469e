/*
 * Receives the selected languages as a code-to-display-name map.
 */
package ru.sollenix.vocaberry.view.main.views;

import java.util.HashMap;

public interface OnLanguagesChangedListener {
    void onLanguagesChanged(HashMap<String, String> languages);
}
