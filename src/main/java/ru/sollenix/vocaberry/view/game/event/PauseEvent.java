/*
 * Empty marker event, whose type alone signals a pause to its receiver.
 */
package ru.sollenix.vocaberry.view.game.event;

public class PauseEvent {
}
