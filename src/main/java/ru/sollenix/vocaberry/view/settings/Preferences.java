/*
 * Keys for stored application settings: version and locale.
 */
package ru.sollenix.vocaberry.view.settings;

public enum Preferences {
    VERSION,
    LOCALE,
}
