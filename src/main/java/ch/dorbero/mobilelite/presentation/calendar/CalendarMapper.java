/*
 * Turns domain calendar data into the flat list the calendar screen shows, and turns a tapped
 * calendar article into the model the article screen uses. The list mapping walks the day map in
 * that map's own iteration order. For each day it writes a header and then that day's articles
 * into one list, and it also keeps the headers in a second list. Every item gets a groupId naming
 * its day and a sortedIndex giving its position, and each article's read flag comes from the given
 * id set.
 */
package ch.dorbero.mobilelite.presentation.calendar;

import android.util.Pair;

import ch.dorbero.mobilelite.di.components.ActivityScope;
import ch.dorbero.mobilelite.domain.articles.model.ArticleModel;
import ch.dorbero.mobilelite.domain.calendar.model.SortedCalendarItemsModel;
import ch.dorbero.mobilelite.presentation.articles.model.ArticleItemUiModel;
import ch.dorbero.mobilelite.presentation.calendar.model.CalendarItemUiModel;
import ch.dorbero.mobilelite.presentation.calendar.model.CalendarUiModel;
import ch.dorbero.mobilelite.presentation.calendar.model.HeaderItemUiModel;
import ch.dorbero.mobilelite.utils.DateUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

@ActivityScope
public class CalendarMapper {
    @Inject
    CalendarMapper() {
    }

    /**
     * Copies field by field into the articles-package model; groupId, sortedIndex, the read flag
     * and the two variant names are not carried over, and the tags reference is passed as is.
     */
    ArticleItemUiModel map(ch.dorbero.mobilelite.presentation.calendar.model.ArticleItemUiModel sourceArticle) {
        ArticleItemUiModel result = new ArticleItemUiModel();
        result.setImageUri(sourceArticle.getImageUri());
        result.setLayoutVariant(sourceArticle.getLayoutVariant());
        result.setTags(sourceArticle.getTags());
        result.setUrl(sourceArticle.getUrl());
        result.setText(sourceArticle.getText());
        result.setCommentsCount(sourceArticle.getCommentsCount());
        result.setId(sourceArticle.getId());
        result.setSurTitle(sourceArticle.getSurTitle());
        result.setTitle(sourceArticle.getTitle());
        result.setType(sourceArticle.getType());
        result.setCanonicalUrl(sourceArticle.getCanonicalUrl());
        return result;
    }

    /**
     * Each map key is a day given as a millisecond timestamp; readArticleIds must not be null,
     * since every article is checked against it.
     */
    CalendarUiModel map(SortedCalendarItemsModel itemsModel, Set<String> readArticleIds) {
        List<CalendarItemUiModel> items = new ArrayList<>();
        List<HeaderItemUiModel> headers = new ArrayList<>();
        // groupId counts days from 0, while sortedIndex is one counter shared by headers and
        // articles.
        long groupId = 0;
        int sortedIndex = 0;
        for (Map.Entry<Long, List<Pair<ArticleModel, Long>>> entry : itemsModel
                .getCalendarItems().entrySet()) {
            HeaderItemUiModel header = new HeaderItemUiModel();
            header.setId(getArticleTitle(entry.getKey()));
            header.setTitle(getArticleTitle(entry.getKey()));
            header.setDayOfTheWeek(getDayOfTheWeek(entry.getKey()));
            header.setGroupId(groupId);
            // A header takes the current sortedIndex before any increment, so it repeats the
            // previous day's last article index: two days with two articles each give header 0,
            // articles 1 and 2, header 2, articles 3 and 4. An empty day leaves sortedIndex
            // unchanged.
            header.setSortedIndex(sortedIndex);
            items.add(header);
            headers.add(header);

            for (Pair<ArticleModel, Long> pair : entry.getValue()) {
                sortedIndex++;
                // Only the article is used; the Long in each pair is ignored.
                items.add(mapFromArticle(pair.first, groupId, sortedIndex, readArticleIds));
            }
            groupId++;
        }

        CalendarUiModel calendar = new CalendarUiModel();
        calendar.setListItems(items);
        calendar.setDays(headers);
        calendar.setCacheData(itemsModel.isCacheData());
        return calendar;
    }

    private String getArticleTitle(long time) {
        return DateUtils.getFormattedCalendarDate(new Date(time));
    }

    /**
     * Tags are not copied from the source: each article gets a new empty list.
     */
    private ch.dorbero.mobilelite.presentation.calendar.model.ArticleItemUiModel mapFromArticle(
            ArticleModel articleModel, long groupId, int sortedIndex, Set<String> readArticleIds) {
        ch.dorbero.mobilelite.presentation.calendar.model.ArticleItemUiModel article
                = new ch.dorbero.mobilelite.presentation.calendar.model.ArticleItemUiModel();
        article.setImageUri(articleModel.getImageUri());
        article.setGroupId(groupId);
        article.setSortedIndex(sortedIndex);
        article.setTitle(articleModel.getTitle());
        article.setSurTitle(articleModel.getSurTitle());
        article.setId(articleModel.getId());
        article.setCommentsCount(articleModel.getCommentsCount());
        article.setLayoutVariant(articleModel.getLayoutVariant());
        article.setTags(new ArrayList<>());
        article.setType(articleModel.getType());
        article.setText(articleModel.getText());
        article.setUrl(articleModel.getUrl());
        article.setCanonicalUrl(articleModel.getCanonicalUrl());
        article.setTypeVariantName(articleModel.getTypeVariantName());
        article.setLayoutVariantName(articleModel.getLayoutVariantName());
        // An article counts as read only if its exact id string is in the set.
        article.setRead(readArticleIds.contains(articleModel.getId()));
        return article;
    }

    /**
     * Turns Calendar's Sunday-first constants into the Monday-first HeaderItemUiModel day codes.
     */
    private int getDayOfTheWeek(long time) {
        // Calendar.getInstance uses the default time zone and locale, so the weekday for a
        // timestamp depends on the device's zone.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date(time));
        switch (calendar.get(Calendar.DAY_OF_WEEK)) {
            case Calendar.MONDAY:
                return HeaderItemUiModel.MONDAY;
            case Calendar.TUESDAY:
                return HeaderItemUiModel.TUESDAY;
            case Calendar.WEDNESDAY:
                return HeaderItemUiModel.WEDNESDAY;
            case Calendar.THURSDAY:
                return HeaderItemUiModel.THURSDAY;
            case Calendar.FRIDAY:
                return HeaderItemUiModel.FRIDAY;
            case Calendar.SATURDAY:
                return HeaderItemUiModel.SATURDAY;
            case Calendar.SUNDAY:
                return HeaderItemUiModel.SUNDAY;
            // DAY_OF_WEEK is always 1 to 7, so the cases above cover every value and this fallback
            // to MONDAY is not reached.
            default:
                return HeaderItemUiModel.MONDAY;
        }
    }
}
