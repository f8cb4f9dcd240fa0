/*
 * Screen contract the calendar presenter drives: items and day headers arrive as separate lists,
 * then showContent or showError; showIndicator and hideIndicator come from IndicatorView.
 */
package ch.dorbero.mobilelite.presentation.calendar;

import ch.dorbero.mobilelite.presentation.calendar.model.CalendarItemUiModel;
import ch.dorbero.mobilelite.presentation.calendar.model.HeaderItemUiModel;
import ch.dorbero.mobilelite.presentation.common.IndicatorView;

import java.util.List;

public interface CalendarView extends IndicatorView {
    void updateItems(List<CalendarItemUiModel> items);

    void updateHeaders(List<HeaderItemUiModel> headers);

    void showContent(boolean skeleton);

    void showError();
}
