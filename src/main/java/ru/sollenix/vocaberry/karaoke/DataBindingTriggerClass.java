/*
 * Declares an empty public class with no fields or methods.
 */
package ru.sollenix.vocaberry.karaoke;

public class DataBindingTriggerClass {
}
