/*
 * Pairs the major and minor modes with the string resource used to display each.
 */
package ru.sollenix.vocaberry.domain.music;

import ru.sollenix.vocaberry.sharedlibrary.R;

public enum MusicTone {
    MAJOR(R.string.major_ton), MINOR(R.string.minor_ton);


    MusicTone(int resId) {
        this.resId = resId;
    }

    final private int resId;

    public int resId() {
        return resId;
    }


}
