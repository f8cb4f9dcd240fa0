/*
 * Builds a day-by-day calendar of recent front-page articles. createObservable asks the repository
 * for the front page, passing false, and runs sortAndMapArticles over the articles of each page it
 * receives. It then copies that page's cache flag onto the result. Grouping keys are
 * local-midnight millis from truncateTime, so day boundaries follow the device's default time
 * zone, and each grouped value keeps the article together with its parsed timestamp.
 */
package ch.dorbero.mobilelite.domain.calendar;

import android.util.Pair;

import ch.dorbero.mobilelite.di.components.ActivityScope;
import ch.dorbero.mobilelite.domain.articles.ArticlesRepository;
import ch.dorbero.mobilelite.domain.articles.FeedUtils;
import ch.dorbero.mobilelite.domain.articles.model.ArticleModel;
import ch.dorbero.mobilelite.domain.calendar.model.SortedCalendarItemsModel;
import ch.dorbero.mobilelite.domain.common.BaseInteractor;
import ch.dorbero.mobilelite.utils.DateUtils;
import ch.dorbero.mobilelite.utils.StringUtils;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;

import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.Observable;

@ActivityScope
public class GetCalendarItemsInteractor extends BaseInteractor<Void, SortedCalendarItemsModel> {

    private ArticlesRepository mArticlesRepository;

    @Inject
    GetCalendarItemsInteractor(ArticlesRepository articlesRepository) {
        this.mArticlesRepository = articlesRepository;
    }

    @Override
    protected Observable<SortedCalendarItemsModel> createObservable(Void aVoid) {
        // Every page the repository emits is mapped on its own, so each emission produces a
        // separate calendar model that carries that page's cache flag.
        return mArticlesRepository.getArticlesForFrontPage(false)
                .map(model -> {
                    SortedCalendarItemsModel calendarItemsModel = sortAndMapArticles(model.getArticleModels());
                    calendarItemsModel.setCacheData(model.isCacheData());
                    return calendarItemsModel;
                });
    }

    /**
     * Drops articles with an empty or unreadable date, pairs each with its parsed millis, keeps
     * the last seven days, drops quote layouts, then groups by local midnight, newest day first.
     * LinkedHashMap keeps that order.
     */
    private SortedCalendarItemsModel sortAndMapArticles(List<ArticleModel> articleModels) {
        Map<Long, List<Pair<ArticleModel, Long>>> sortedItemsMap = Stream.of(articleModels)
                .filter(a -> StringUtils.isNotEmpty(a.getDate()) && DateUtils.parseDate(a.getDate()) != null)
                .map(articleModel -> Pair.create(articleModel, getDate(articleModel)))
                .filter(pair -> checkIfInWeekRnage(pair.second))
                .filter(pair -> checkIfArticleOrMultimediaOrDossier(pair.first))
                .groupBy(pair -> truncateTime(pair.second))
                .sorted((e1, e2) -> Long.compare(e2.getKey(), e1.getKey()))
                .collect(Collectors.toMap(Map.Entry::getKey, Map.Entry::getValue, LinkedHashMap::new));

        // The week filter alone can leave eight day keys, because a window of seven 24-hour
        // periods ending now also reaches into the day seven days back. After the descending sort,
        // entries from index 7 onward are removed, so only the seven newest days remain. Example:
        // it is Friday 10:00 now, and an article from the previous Friday at 11:00 (6 days 23 h
        // old) passes the filter and forms an eighth, oldest key, which this loop drops.
        if (sortedItemsMap.size() > 7) {
            int i = 0;
            Iterator<?> it = sortedItemsMap.entrySet()
                    .iterator();
            while (it.hasNext()) {
                it.next();
                if (i >= 7) {
                    it.remove();
                }
                i++;
            }
        }

        SortedCalendarItemsModel calendarItemsModel = new SortedCalendarItemsModel();
        calendarItemsModel.setCalendarItems(sortedItemsMap);

        return calendarItemsModel;
    }

    /**
     * Parses the date a second time. The earlier filter has already ensured that parseDate does
     * not return null for this article, so getTime is not called on null here.
     */
    private long getDate(ArticleModel articleModel) {
        return DateUtils.parseDate(articleModel.getDate())
                .getTime();
    }

    /**
     * Keeps an article only if it is less than 604,800,000 ms (seven 24-hour periods) older than
     * now. That int product stays below Integer.MAX_VALUE, so it does not overflow. A date in the
     * future gives a negative diff and also passes.
     */
    private boolean checkIfInWeekRnage(long millis) {
        Date today = new Date();
        Date startDate = new Date(millis);
        long diff = today.getTime() - startDate.getTime();
        return diff < 7 * 24 * 60 * 60 * 1000;
    }

    private boolean checkIfArticleOrMultimediaOrDossier(ArticleModel articleModel) {
        // Only the quote layout variant is dropped; a null variant is kept.
        return articleModel.getLayoutVariant() == null || !articleModel.getLayoutVariant()
                .equals(FeedUtils.LAYOUT_VARIANT_QUOTE);
    }

    /**
     * Zeroes the time fields in a default Calendar, which uses the device's time zone, so every
     * article from the same local day gets one key. For example, 14:35:12.500 and 08:00 on the
     * same date both map to 00:00:00.000 of that date.
     */
    private long truncateTime(long millis) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date(millis));
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTimeInMillis();
    }
}
