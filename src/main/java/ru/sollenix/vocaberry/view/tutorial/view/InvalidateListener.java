/*
 * Callback contract for requesting a redraw.
 */
package ru.sollenix.vocaberry.view.tutorial.view;

public interface InvalidateListener {
    void invalidateEvent();
}
