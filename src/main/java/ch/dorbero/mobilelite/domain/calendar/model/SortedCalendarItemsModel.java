/*
 * Result of the calendar interactor: a map from a day's local-midnight millis to that day's
 * articles, each paired with its own timestamp. The cache flag set on it comes from BaseModel.
 */
package ch.dorbero.mobilelite.domain.calendar.model;

import android.util.Pair;

import ch.dorbero.mobilelite.domain.articles.model.ArticleModel;
import ch.dorbero.mobilelite.domain.common.model.BaseModel;

import java.util.List;
import java.util.Map;

public class SortedCalendarItemsModel extends BaseModel {
    /**
     * Kept exactly as passed in. The interactor passes a LinkedHashMap, so iteration runs newest
     * day first.
     */
    private Map<Long, List<Pair<ArticleModel, Long>>> mCalendarItems;

    public Map<Long, List<Pair<ArticleModel, Long>>> getCalendarItems() {
        return mCalendarItems;
    }

    public void setCalendarItems(Map<Long, List<Pair<ArticleModel, Long>>> calendarItems) {
        mCalendarItems = calendarItems;
    }
}
