package ru.sollenix.vocaberry.karaoke.refactored.utils;

import android.content.res.Resources;

import java.util.Arrays;
import java.util.List;

/**
 * Util class for fast getting resources.
 */
public class ResourcesUtils {
    private Resources resources;

    public ResourcesUtils(Resources resources) {
        this.resources = resources;
    }

    /**
     * Get array of string resources.
     * @param resId resource id.
     * @return string array.
     */
    public List<String> getStringArray(int resId) {
        // The list is backed by a fixed-size array, so add and remove throw
        // UnsupportedOperationException.
        return Arrays.asList(resources.getStringArray(resId));
    }

    /**
     * Get color by id.
     * @param resId color id.
     * @return color.
     */
    public int getColor(int resId) {
        // Uses the overload without a theme, so themed color state is not resolved here.
        return resources.getColor(resId);
    }

    /**
     * Get string value by id.
     * @param resId string id.
     * @return string value.
     */
    public String getString(int resId) {
        return resources.getString(resId);
    }

    /**
     * Get dimen value by id.
     * @param resId dimen id.
     * @return dimen value.
     */
    public Float getDimension(int resId){
        // Value is in pixels, already scaled by the display metrics, and boxed as Float.
        return resources.getDimension(resId);
    }
}
