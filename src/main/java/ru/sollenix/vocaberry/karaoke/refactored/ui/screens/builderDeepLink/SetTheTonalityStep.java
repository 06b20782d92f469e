/*
 * Second builder step: two spinners let the user pick a tonality letter and a minor or major mode.
 * Each change is written into the builder's shared view model as it happens. The view model is
 * fetched from the parent fragment in onViewCreated, before the spinners are filled, because their
 * listeners write into it.
 */
package ru.sollenix.vocaberry.karaoke.refactored.ui.screens.builderDeepLink;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import java.util.ArrayList;
import java.util.List;

import ru.sollenix.vocaberry.karaoke.R;
import ru.sollenix.vocaberry.karaoke.refactored.base.BaseFragment;
import ru.sollenix.vocaberry.karaoke.refactored.views.CustomSpinner;

public class SetTheTonalityStep extends BaseFragment {

    private MainBuilderDeepLinkViewModel mainBuilderDeepLinkViewModel;
    private CustomSpinner tonalitySpinner;
    private CustomSpinner harmonicSpinner;

    public static SetTheTonalityStep newInstance() {
        return new SetTheTonalityStep();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void initTonality() {
        // The letters are listed in descending order from H to C.
        List<String> values = new ArrayList<>();
        values.add("H");
        values.add("A");
        values.add("G");
        values.add("F");
        values.add("E");
        values.add("D");
        values.add("C");
        tonalitySpinner.setValues(values);
        // Set before the listener is attached, so this initial choice does not pass through that
        // listener to the view model.
        tonalitySpinner.setCurrentValue("A");
        tonalitySpinner.setTonalityChangeListener(new CustomSpinner.OnTonalityChangedListener() {
            @Override
            public void onTonalityChanged(String tonality) {
                mainBuilderDeepLinkViewModel.setTonality(tonality);
            }
        });
    }

    private void initHarmonic() {
        List<String> values = new ArrayList<>();
        values.add("Minor");
        values.add("Major");
        // No value is preset here, unlike the tonality spinner.
        harmonicSpinner.setValues(values);
        harmonicSpinner.setTonalityChangeListener(new CustomSpinner.OnTonalityChangedListener() {
            @Override
            public void onTonalityChanged(String tonality) {
                // This is the same listener type the tonality spinner uses; here its argument is
                // the mode text.
                mainBuilderDeepLinkViewModel.setHarmonic(tonality);
            }
        });
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initGUI(view);
        // initGUI must run first so that the view model and both spinners exist.
        initParameters();
    }

    private void initGUI(View view) {
        // Scoped to the builder (the parent): the instance the host and other steps use.
        mainBuilderDeepLinkViewModel = ViewModelProviders.of(getParentFragment()).get(MainBuilderDeepLinkViewModel.class);

        tonalitySpinner = view.findViewById(R.id.tonality_spinner);
        harmonicSpinner = view.findViewById(R.id.harmonic_spinner);
    }

    private void initParameters() {
        initTonality();
        initHarmonic();
    }

    @Override
    protected int provideLayoutResId() {
        return R.layout.fragment_set_the_tonality_step;
    }

    @Override
    public void setProButtonVisible(boolean isVisible) {

    }

}
