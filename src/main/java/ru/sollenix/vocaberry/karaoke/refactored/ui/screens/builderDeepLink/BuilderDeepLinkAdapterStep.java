/*
 * Supplies the four pages of the link builder to a view pager, creating a fresh step fragment for
 * each position in a fixed order: file type, tonality, voice track, then link copy.
 */
package ru.sollenix.vocaberry.karaoke.refactored.ui.screens.builderDeepLink;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class BuilderDeepLinkAdapterStep extends FragmentPagerAdapter {
    /**
     * Must equal the number of cases in getItem; the host compares page indices against getCount
     * to decide when Next turns into Exit.
     */
    private final int COUNT_FRAGMENT = 4;

    public BuilderDeepLinkAdapterStep(@NonNull FragmentManager fm) {
        super(fm);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Each call builds a new instance; the pager's fragment manager keeps the pages once they
        // are created.
        switch (position) {
            case 0:
                return FileTypeSelectionStep.newInstance();
            case 1:
                return SetTheTonalityStep.newInstance();
            case 2:
                return VoiceTrackSelectionStep.newInstance();
            case 3:
                return LinkCopyStep.newInstance();
            // Any position outside 0 to 3 falls back to the first step instead of failing.
            default:
                return FileTypeSelectionStep.newInstance();
        }
    }

    @Override
    public int getCount() {
        return COUNT_FRAGMENT;
    }
}
