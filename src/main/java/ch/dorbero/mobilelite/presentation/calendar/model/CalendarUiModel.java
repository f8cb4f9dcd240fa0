/*
 * Bundles the calendar screen's data: the ordered rows to list, headers and articles alike, plus a
 * separate list of day headers; both lists are stored as passed, without copying.
 */
package ch.dorbero.mobilelite.presentation.calendar.model;

import ch.dorbero.mobilelite.presentation.common.model.BaseUiModel;

import java.util.List;

public class CalendarUiModel extends BaseUiModel {

    private List<CalendarItemUiModel> mListItems;
    private List<HeaderItemUiModel> mDays;

    public List<CalendarItemUiModel> getListItems() {
        return mListItems;
    }

    public void setListItems(List<CalendarItemUiModel> listItems) {
        this.mListItems = listItems;
    }

    public List<HeaderItemUiModel> getDays() {
        return mDays;
    }

    public void setDays(List<HeaderItemUiModel> days) {
        this.mDays = days;
    }
}
