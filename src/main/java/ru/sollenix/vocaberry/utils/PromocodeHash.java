/*
 * Derives a short upper-case code from a date: the day is formatted as dd.MM.yyyy, hashed with MD5
 * and turned to hex, and characters 4 to 7 are kept.
 */
package ru.sollenix.vocaberry.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.apache.commons.codec.binary.Hex;
import org.apache.commons.codec.digest.DigestUtils;

public class PromocodeHash {

    private static SimpleDateFormat SDF = new SimpleDateFormat("dd.MM.yyyy");

    public static String shortMd5(Date today){
        return new String(Hex.encodeHex(DigestUtils.md5(SDF.format(today)))).toUpperCase().substring(4, 8);
    }

}
