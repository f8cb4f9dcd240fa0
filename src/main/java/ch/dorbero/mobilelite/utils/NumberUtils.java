/*
 * Formats an int with the default locale's grouping, e.g. 1234567 as 1,234,567 in English.
 */
package ch.dorbero.mobilelite.utils;

import java.text.NumberFormat;
import java.util.Locale;

public final class NumberUtils {

    public static String getFormattedInteger(int number) {
        return NumberFormat.getInstance(Locale.getDefault()).format(number);
    }
}
