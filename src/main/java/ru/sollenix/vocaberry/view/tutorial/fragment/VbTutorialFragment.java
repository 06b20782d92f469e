/*
 * Base fragment for tutorial steps; each subclass reports which TutorialFragmentType it is.
 */
package ru.sollenix.vocaberry.view.tutorial.fragment;

import androidx.fragment.app.Fragment;

public abstract class VbTutorialFragment extends Fragment {

    public abstract TutorialFragmentType getTutorialFragmentType();
}
