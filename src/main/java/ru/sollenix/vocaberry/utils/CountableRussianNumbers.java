/*
 * Picks the Russian noun form for a song count: endings 11 to 19 take one plural form, otherwise
 * the last digit decides, so 21 gives the same form as 1 and 112 the same as 5.
 */
package ru.sollenix.vocaberry.utils;

public class CountableRussianNumbers {
    public static String songs(int num) {
        switch (num % 100) {
            case 11:case 12:case 13:
            case 14:case 15:case 16:
            case 17:case 18:case 19:
                return "песен";
        }
        switch (num % 10) {
            case 1:
                return "песня";
            case 2:case 3:case 4:
                return "песни";
            default:
                return "песен";
        }
    }

}
