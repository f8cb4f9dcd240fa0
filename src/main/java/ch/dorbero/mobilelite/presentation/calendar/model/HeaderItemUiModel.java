/*
 * Represents a day header row in the calendar list and turns its stored weekday number and title
 * into localized text. The weekday is kept as 0 to 6, Monday first. Each text method maps it to a
 * full or short day-name string resource and then appends the title.
 */
package ch.dorbero.mobilelite.presentation.calendar.model;

import android.content.Context;
import android.support.annotation.StringRes;

import ch.dorbero.mobilelite.R;

import java.util.Objects;

public class HeaderItemUiModel extends CalendarItemUiModel {

    /**
     * Day numbers run from Monday as 0 to Sunday as 6; only these seven values map to a day-name
     * string.
     */
    public static final int MONDAY = 0;
    public static final int TUESDAY = 1;
    public static final int WEDNESDAY = 2;
    public static final int THURSDAY = 3;
    public static final int FRIDAY = 4;
    public static final int SATURDAY = 5;
    public static final int SUNDAY = 6;

    private String mId;

    private String mTitle;

    private int mDayOfTheWeek;

    @Override
    public boolean areItemsTheSame(CalendarItemUiModel other) {
        // Matches only other headers with an equal id; two null ids also match.
        return (other instanceof HeaderItemUiModel) && Objects.equals(((HeaderItemUiModel)other).getId(), mId);
    }

    /**
     * Returns false for every pair, so a matched header is never reported as unchanged.
     */
    @Override
    public boolean areContentsTheSame(CalendarItemUiModel other) {
        return false;
    }


    public String getId() {
        return mId;
    }

    public void setId(String id) {
        mId = id;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public int getDayOfTheWeek() {
        return mDayOfTheWeek;
    }

    public void setDayOfTheWeek(int dayOfTheWeek) {
        mDayOfTheWeek = dayOfTheWeek;
    }

    /**
     * Example: day 0 with title "T" gives the full Monday name, a space, then "T".
     */
    public String getHeaderText(Context context) {
        return context.getString(mapToDayOfTheWeek(getDayOfTheWeek())) + " " + getTitle();
    }

    /**
     * Gives the short day name alone on phones; on tablets the title follows on a second line,
     * chosen by the is_tablet boolean resource.
     */
    public String getDayText(Context context) {
        return context.getString(mapToShortDayOfTheWeek(getDayOfTheWeek())) +
                (context.getResources().getBoolean(R.bool.is_tablet) ? ("\n" + getTitle()) : "");
    }

    /**
     * A day outside 0 to 6 gives 0 instead of a string id, so mDayOfTheWeek must stay in range
     * before either text method passes the result to context.getString.
     */
    @StringRes
    private int mapToDayOfTheWeek(int day) {
        switch (day) {
            case MONDAY:
                return R.string.CALENDAR_MONDAY;
            case TUESDAY:
                return R.string.CALENDAR_TUESDAY;
            case WEDNESDAY:
                return R.string.CALENDAR_WEDNESDAY;
            case THURSDAY:
                return R.string.CALENDAR_THURSDAY;
            case FRIDAY:
                return R.string.CALENDAR_FRIDAY;
            case SATURDAY:
                return R.string.CALENDAR_SATURDAY;
            case SUNDAY:
                return R.string.CALENDAR_SUNDAY;
        }
        return 0;
    }

    @StringRes
    private int mapToShortDayOfTheWeek(int day) {
        switch (day) {
            case MONDAY:
                return R.string.CALENDAR_MONDAY_SHORT;
            case TUESDAY:
                return R.string.CALENDAR_TUESDAY_SHORT;
            case WEDNESDAY:
                return R.string.CALENDAR_WEDNESDAY_SHORT;
            case THURSDAY:
                return R.string.CALENDAR_THURSDAY_SHORT;
            case FRIDAY:
                return R.string.CALENDAR_FRIDAY_SHORT;
            case SATURDAY:
                return R.string.CALENDAR_SATURDAY_SHORT;
            case SUNDAY:
                return R.string.CALENDAR_SUNDAY_SHORT;
        }
        return 0;
    }

}
