/*
 * Names the two ends, low and high, of a vocal range.
 */
package ru.sollenix.vocaberry.view.voicerange.drawable;

public enum RangeHandlerType {
    LOW, HIGH;
}
