/*
 * Builds the styling and text used for song categories: rounded 12dp background drawables coloured
 * by list position or by a selection flag, and a localized song-count label. Colours and strings
 * come from ResourcesUtils, and DensityUtils converts the corner radius. LanguageUtils decides
 * whether the Russian noun forms replace the string resource.
 */
package ru.sollenix.vocaberry.karaoke.refactored.utils;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Locale;

import ru.sollenix.vocaberry.karaoke.R;
import ru.sollenix.vocaberry.karaoke.refactored.utils.language.LanguageUtils;

public class CategoryUtils {

    private final ResourcesUtils resourcesUtils;
    private final DensityUtils densityUtils;
    private final LanguageUtils languageUtils;

    public CategoryUtils(ResourcesUtils resourcesUtils, DensityUtils densityUtils, LanguageUtils languageUtils) {
        this.resourcesUtils = resourcesUtils;
        this.densityUtils = densityUtils;
        this.languageUtils = languageUtils;
    }


    /**
     * A new drawable is built on every call, so callers never share one drawable instance.
     */
    public Drawable getBackgroundDrawableForPosterCategory(int position) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable.setCornerRadius(densityUtils.convertDpToPixels(12));
        gradientDrawable.setColor(getBackgroundColorForPosterCategory(position));
        return gradientDrawable;
    }

    /**
     * Cycles through five colours by position modulo 5. Position 7 gives 2 and the third colour,
     * while 0, 5 and any negative position, such as -1, fall to the default first colour.
     */
    private int getBackgroundColorForPosterCategory(int position) {
        switch (position % 5) {
            case 1:
                return resourcesUtils.getColor(R.color.selectionsSecondColor);
            case 2:
                return resourcesUtils.getColor(R.color.selectionsThirdColor);
            case 3:
                return resourcesUtils.getColor(R.color.selectionsFourthColor);
            case 4:
                return resourcesUtils.getColor(R.color.selectionsFifthColor);
            default:
                return resourcesUtils.getColor(R.color.selectionsFirstColor);
        }
    }

    /**
     * In Russian, the noun form is picked by the last digit, except that numbers ending in 11 to
     * 14 take "песен". For example, 21 gives "21 песня", 22
     * gives "22 песни" and 25 gives "25 песен". A negative number keeps R.string.songs. Other
     * locales always use R.string.songs.
     */
    public String getSongsNumber(int number) {
        String songs = resourcesUtils.getString(R.string.songs);
        if (languageUtils.currentLocaleIsRussian()) {
            // 112 gives 112 % 100 = 12, which maps to 5 and the word песен, while 101 gives 1 and
            // песня.
            switch (number % 100 >= 11 && number % 100 <= 14 ? 5 : number % 10) {
                case 1:
                    songs = "песня";
                    break;
                case 2:
                case 3:
                case 4:
                    songs = "песни";
                    break;
                case 0:
                case 5:
                case 6:
                case 7:
                case 8:
                case 9:
                    songs = "песен";
                    break;
            }
        }
        // The count is formatted with the default locale, so the digits follow the device's locale
        // conventions.
        return String.format(Locale.getDefault(), "%d %s", number, songs);
    }

    /**
     * Any value other than SELECTED, not only NOT_SELECTED, gets the not-selected colour.
     */
    public Drawable getBackgroundDrawableForCategoryName(@CategoryNameItemType int categoryOrderItemType) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable.setCornerRadius((densityUtils.convertDpToPixels(12)));
        final int color = categoryOrderItemType == SELECTED ?
                resourcesUtils.getColor(R.color.colorPosterNameSelected) :
                resourcesUtils.getColor(R.color.colorPosterNameNotSelected);
        gradientDrawable.setColor(color);
        return gradientDrawable;
    }

    public static final int SELECTED = 0;
    public static final int NOT_SELECTED = 1;

    /**
     * Source retention means only lint checks the callers; at runtime any int is accepted.
     */
    @IntDef({SELECTED, NOT_SELECTED})
    @Retention(RetentionPolicy.SOURCE)
    @interface CategoryNameItemType {
    }
}
