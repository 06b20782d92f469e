/*
 * Lets a component react to a back press and report the result as a boolean.
 */
package ru.sollenix.vocaberry.karaoke.refactored.utils.navigation;

public interface BackButtonListener {
    boolean onBackPressed();
}
