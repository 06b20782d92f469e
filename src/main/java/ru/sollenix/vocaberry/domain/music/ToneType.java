/*
 * Names three scale variants: natural, harmonic and melodic.
 */
package ru.sollenix.vocaberry.domain.music;

public enum ToneType {
    NATURAL, HARMONIC, MELODIC;
}
