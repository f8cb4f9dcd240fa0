/*
 * Small null-aware string helpers for emptiness checks, defaults, URL validation and count labels.
 */
package ch.dorbero.mobilelite.utils;

import android.text.SpannableString;
import android.webkit.URLUtil;

public class StringUtils {

    public static boolean isEmpty(String string) {
        return string == null || string.length() == 0;
    }

    public static boolean isNotEmpty(String string) {
        return !isEmpty(string);
    }

    public static String nullWhenEmpty(String string) {
        // Unlike isEmpty, a null argument throws NullPointerException here.
        return string.length() == 0 ? null : string;
    }

    public static String getStringWithNumber(String string, int number) {
        // The SpannableString is converted straight back, so the result is a plain String such as
        // "Chats (3)".
        return new SpannableString(string + " (" + number + ")").toString();
    }

    public static int parseInt(String string, int defualtValue) {
        // Only null falls back to the default; empty or non-numeric text throws
        // NumberFormatException.
        return string != null ? Integer.parseInt(string) : defualtValue;
    }

    public static boolean isUrl(String url) {
        // Null or empty input returns false before URLUtil is consulted.
        return isNotEmpty(url) && URLUtil.isValidUrl(url);
    }

    public static String getCountOutOfString(int currentItem, int total) {
        // E.g. 2 and 10 give "2/10".
        return currentItem + "/" + total;
    }

    public static String emptyWhenNull(String code) {
        return code == null ? "" : code;
    }
}
