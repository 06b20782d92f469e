/*
 * Pager adapter serving a fixed list of setup fragments by index. It also holds a position number
 * that callers store and read back; the adapter itself never changes it.
 */
package ru.sollenix.vocaberry.view.setting_voice_note;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class SettingVoiceNoteAdapter extends FragmentStatePagerAdapter {

    private int currentPosition = 0;
    private List<Fragment> listFragments;

    public SettingVoiceNoteAdapter(@NonNull FragmentManager fm, @NonNull List<Fragment> listFragments) {
        super(fm);
        // The list is copied, so later edits to the caller's list don't change the page count or
        // order the pager has already seen.
        this.listFragments = new ArrayList<>(listFragments);
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    /**
     * Stores the value that getCurrentPosition later returns.
     */
    public void setLastPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }

    @NonNull
    @Override
    public Fragment getItem(int i) {
        return listFragments.get(i);
    }

    @Override
    public int getCount() {
        return listFragments.size();
    }
}
