/*
 * Holds a map from a song guid to a tonality paired with an integer offset, and looks entries up
 * by guid. The constructor and setter store the given map itself, so later changes to it show
 * through here.
 */
package ru.sollenix.vocaberry.karaoke.refactored.model;

import androidx.core.util.Pair;

import java.util.HashMap;

import ru.sollenix.vocaberry.domain.music.Tonality;

public class ChangedTonalitySongList {
    private HashMap<String, Pair<Tonality, Integer>> changedTonalityList;

    public ChangedTonalitySongList(HashMap<String, Pair<Tonality, Integer>> userInfo) {
        changedTonalityList = userInfo;
    }

    public void setChangedTonalityList(HashMap<String, Pair<Tonality, Integer>> changedTonalityList) {
        this.changedTonalityList = changedTonalityList;
    }

    public HashMap<String, Pair<Tonality, Integer>> getChangedTonalityList() {
        return changedTonalityList;
    }

    /**
     * Returns null for a null map, an empty map or a missing guid, and also for a guid whose
     * stored value is null. Callers must handle null.
     */
    public Pair<Tonality, Integer> getTonalityWithOffsetByGuid(String guid) {
        if (this.changedTonalityList == null ||
                this.changedTonalityList.isEmpty() ||
                !this.changedTonalityList.containsKey(guid)) {
            return null;
        }

        return this.changedTonalityList.get(guid);
    }

}
