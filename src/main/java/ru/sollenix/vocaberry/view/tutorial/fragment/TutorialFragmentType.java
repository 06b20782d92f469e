/*
 * Identifies each tutorial step kind; every VbTutorialFragment reports one of these values.
 */
package ru.sollenix.vocaberry.view.tutorial.fragment;

public enum TutorialFragmentType {
    HIGH_NOTE,
    LOW_NOTE,
    PLUGIN_HEADSET,
    VIDEO_TUTORIAL,
    VOICE_RANGE;
}
