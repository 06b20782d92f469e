/*
 * Pages KaraokeFragment instances and sends search text, language selection and display-mode
 * toggles to every added fragment. The page count follows the fragments added through addFragment.
 * Titles come from a fixed list of two strings read by the same index, so fragments must be added
 * in title order (top, then artists) and no more than two.
 */
package ru.sollenix.vocaberry.karaoke.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.annimon.stream.Stream;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import ru.sollenix.vocaberry.karaoke.R;
import ru.sollenix.vocaberry.karaoke.fragments.KaraokeFragment;

public class KaraokeViewPagerAdapter extends FragmentPagerAdapter {

    /**
     * Order of addition is page order; getItem returns the stored instance rather than creating a
     * new one.
     */
    private final List<KaraokeFragment> mFragmentList = new ArrayList<>();
    private final List<String> mPageTitles;

    public KaraokeViewPagerAdapter(FragmentManager fm, Context context) {
        super(fm);
        this.mPageTitles = Arrays.asList(context.getString(R.string.top), context.getString(R.string.artists));
    }

    @Override
    public Fragment getItem(int i) {
        return mFragmentList.get(i);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mPageTitles.get(position);
    }

    @Override
    public int getCount() {
        return mFragmentList.size();
    }

    public void addFragment(KaraokeFragment karaokeFragment) {
        mFragmentList.add(karaokeFragment);
    }

    public void onSearchInputChanged(String s) {
        // Each broadcast method hands the same value to every fragment in page order; a fragment
        // added later only receives calls made after it was added.
        Stream.ofNullable(mFragmentList)
                .forEach(fr -> fr.onSearchInputChanged(s));
    }

    public void onSelectedLanguagesChanged(HashMap<String, String> selectedLanguages) {
        Stream.ofNullable(mFragmentList)
                .forEach(fr -> fr.onLanguagesChanged(selectedLanguages));
    }

    public void showFavouritesSong(boolean mode) {
        Stream.ofNullable(mFragmentList)
                .forEach(fr -> fr.showFavouriteSongs(mode));
    }

    public void showAllPerformers(boolean mode) {
        Stream.ofNullable(mFragmentList)
                .forEach(fr -> fr.showAllPerformers(mode));
    }
}
