/*
 * Converts between Date or epoch millis and the display and transport formats used across the app.
 * Formatting methods differ in time zone: the day-and-date format uses UTC, the hours format uses
 * the device's default zone, and the ticketing format is pinned to Zurich. parseDate reads the
 * API's ISO-like timestamp.
 */
package ch.dorbero.mobilelite.utils;

import android.content.Context;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DateUtils {

    /**
     * The product is 604,800,000, which fits in an int, so the int arithmetic does not overflow
     * before widening to long.
     */
    public final static long WEEK_IN_MILLISECONDS = 1000 * 60 * 60 * 24 * 7;

    /**
     * Z accepts an RFC 822 offset such as +0100.
     */
    private static final String COMMON_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ssZ";
    private static final String CALENDAR_DATE_FORMAT = "dd.MM.yyyy";
    private static final String DATE_FORMAT_NEWS_IN_COURSE = "HH:mm - dd.MM.yyyy";
    private static final String TAG_COMMANDER_DATE_FORMAT = "yyyy.MM.dd";

    public static Calendar getUtcCalendar(long time) {
        Calendar c = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        c.setTimeInMillis(time);
        return c;
    }

    public static String getFormattedDayAndDate(Context context, long time) {
        // %td gives a two-digit day, %tB the full month name in the configured locale, %tY the
        // year and %tR 24-hour HH:mm.
        return String.format(context.getResources().getConfiguration().locale, "%1$td. %1$tB %1$tY - %1$tR", getUtcCalendar(time));
    }

    public static String getFormattedHoursAndMinutesDate(Context context, Date date) {
        // A long argument is rendered in the device's default time zone, not UTC as in the method
        // above.
        return String.format(context.getResources().getConfiguration().locale, "%1$tR", date.getTime());
    }

    public static String getFormattedHoursMinutesAndDay(Date date) {
        return new SimpleDateFormat(DATE_FORMAT_NEWS_IN_COURSE, Locale.getDefault()).format(date);
    }

    public static String getFormattedDateForZentaTix(Date date) {
        SimpleDateFormat format = new SimpleDateFormat(TAG_COMMANDER_DATE_FORMAT, Locale.getDefault());
        // Pinning the zone gives the same calendar day whatever the device's own zone.
        format.setTimeZone(TimeZone.getTimeZone("Europe/Zurich"));
        return format.format(date);
    }

    public static Date parseDate(String dateToParse) {

        // Null or empty input yields the current time instead of null.
        if (StringUtils.isEmpty(dateToParse)) {
            return new Date();
        }

        Date parsedDate = null;
        // SimpleDateFormat is not thread-safe, so a new instance per call avoids sharing one
        // across threads.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(COMMON_DATE_FORMAT, Locale.getDefault());

        try {
            parsedDate = simpleDateFormat.parse(dateToParse);
        } catch (ParseException e) {
            e.printStackTrace();

        }

        return parsedDate;
    }

    public static String getFormattedCalendarDate(Date date) {

        return new SimpleDateFormat(CALENDAR_DATE_FORMAT, Locale.getDefault()).format(date);
    }
}
