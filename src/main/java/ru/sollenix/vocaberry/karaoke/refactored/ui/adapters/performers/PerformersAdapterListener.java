/*
 * Callback for a tap on a performer row, with the tapped performer's id.
 */
package ru.sollenix.vocaberry.karaoke.refactored.ui.adapters.performers;

public interface PerformersAdapterListener {

    void onPerformerClicked(String id);

}
