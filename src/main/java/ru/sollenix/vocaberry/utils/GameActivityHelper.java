/*
 * Holds in memory whether a vocal range counts as known, which is the inverse of the stored "vocal
 * range wasn't set" flag. The shared instance reads that flag when the class loads, and
 * checkDefined re-reads it. setNoteDefined changes only the cached value and writes nothing back
 * to storage.
 */
package ru.sollenix.vocaberry.utils;

public class GameActivityHelper {

    private static GameActivityHelper instance = new GameActivityHelper();
    private boolean isNoteDefined;

    public GameActivityHelper() {
        isNoteDefined = !SharedPreferenceManager.getInstance().getVocalRangeWasntSet();
    }

    public void checkDefined(){
        isNoteDefined = !SharedPreferenceManager.getInstance().getVocalRangeWasntSet();
    }

    public static GameActivityHelper getInstance(){
        return instance;
    }


    public boolean isNoteDefined() {
        return isNoteDefined;
    }

    public void setNoteDefined(boolean noteDef){
        this.isNoteDefined = noteDef;
    }
}
