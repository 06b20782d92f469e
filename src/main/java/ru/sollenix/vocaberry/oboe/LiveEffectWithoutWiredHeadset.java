/*
 * Holds one static Status value shared across the process, null until something assigns it.
 */
package ru.sollenix.vocaberry.oboe;

public class LiveEffectWithoutWiredHeadset {

    /**
     * Настройка для рекордера LiveEffect
     */
    public static Status current;

    public enum Status {
        DENIED,
        ALLOWED,
        ENABLED
    }
}
