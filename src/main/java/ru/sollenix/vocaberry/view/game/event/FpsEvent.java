/*
 * Event wrapping a single long value that is set once and read through value().
 */
package ru.sollenix.vocaberry.view.game.event;

public class FpsEvent {
    private long value;

    public FpsEvent(long value) {
        this.value = value;
    }

    public long value() {
        return value;
    }
}
