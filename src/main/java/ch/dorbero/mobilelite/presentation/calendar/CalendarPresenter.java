/*
 * Runs the calendar screen: attaching a view loads the calendar items and the set of read article
 * ids, merges them through CalendarMapper and hands the result to the view. The two sources are
 * joined with combineLatest, so a later emission from either one re-maps the whole calendar and
 * read flags can change without a new load. Tapping an article maps it to the details model,
 * records longform ones as read and then navigates. Every subscription is passed to
 * manageSubscription from BasePresenter.
 */
package ch.dorbero.mobilelite.presentation.calendar;

import ch.dorbero.mobilelite.domain.calendar.GetCalendarItemsInteractor;
import ch.dorbero.mobilelite.domain.calendar.model.SortedCalendarItemsModel;
import ch.dorbero.mobilelite.domain.read_articles.GetReadArticlesInteractor;
import ch.dorbero.mobilelite.domain.read_articles.PutReadArticleInteractor;
import ch.dorbero.mobilelite.presentation.MainNavigationRouter;
import ch.dorbero.mobilelite.presentation.calendar.model.ArticleItemUiModel;
import ch.dorbero.mobilelite.presentation.calendar.model.CalendarUiModel;
import ch.dorbero.mobilelite.presentation.common.BasePresenter;

import com.ixlemex.android.rx.EmptyAction;
import com.ixlemex.android.rx.RxUtils;

import java.util.Set;

import javax.inject.Inject;

import rx.Observable;

public class CalendarPresenter extends BasePresenter<CalendarView> {
    private GetCalendarItemsInteractor mGetCalendarItemsInteractor;
    private MainNavigationRouter mMainNavigationRouter;
    private PutReadArticleInteractor mPutReadArticleInteractor;
    private GetReadArticlesInteractor mGetReadArticlesInteractor;
    private CalendarMapper mCalendarMapper;

    @Inject
    CalendarPresenter(GetCalendarItemsInteractor getCalendarItemsInteractor,
                      MainNavigationRouter mainNavigationRouter,
                      PutReadArticleInteractor putReadArticleInteractor,
                      GetReadArticlesInteractor getReadArticlesInteractor,
                      CalendarMapper calendarMapper) {
        mGetCalendarItemsInteractor = getCalendarItemsInteractor;
        mMainNavigationRouter = mainNavigationRouter;
        mPutReadArticleInteractor = putReadArticleInteractor;
        mGetReadArticlesInteractor = getReadArticlesInteractor;
        mCalendarMapper = calendarMapper;
    }

    /**
     * loadData calls getView() at once, so it runs after super.attachView.
     */
    @Override
    public void attachView(CalendarView view) {
        super.attachView(view);
        loadData();
    }

    /**
     * Shows the indicator first; success, error and completion each hide it again.
     */
    public void loadData() {
        getView().showIndicator();
        Observable<SortedCalendarItemsModel> calendarObservable = mGetCalendarItemsInteractor.asObservable(null);
        Observable<Set<String>> readArticlesObservable = mGetReadArticlesInteractor.asObservable(null);

        // combineLatest emits only once both sources have emitted, then on each later emission of
        // either, calling the mapper with the latest calendar and read-id set.
        manageSubscription(
                Observable.combineLatest(calendarObservable, readArticlesObservable, mCalendarMapper::map)
                        .compose(RxUtils.applySchedulers())
                        .subscribe(this::onGetCalendarItemsSuccess,
                                this::onGetCalendarItemsError,
                                this::onGetCalendarItemsComplete)
        );
    }

    /**
     * The item's own read flag is not consulted, so a longform article is written as read on every
     * tap.
     */
    void onArticleClicked(ArticleItemUiModel article) {
        ch.dorbero.mobilelite.presentation.articles.model.ArticleItemUiModel mappedArticle = mCalendarMapper.map(article);
        // Only longform articles are written as read. Navigation waits for that write to emit, and
        // if it fails showDetails is still called so the tap is not lost.
        if (mappedArticle.isLayoutVariantLongform()) {
            manageSubscription(
                    mPutReadArticleInteractor.asObservable(mappedArticle.getId())
                            .compose(RxUtils.applySchedulers())
                            .subscribe(x -> mMainNavigationRouter.showDetails(mappedArticle),
                                    error -> mMainNavigationRouter.showDetails(mappedArticle))
            );
        } else {
            mMainNavigationRouter.showDetails(mappedArticle);
        }
    }

    /**
     * The cache flag goes to showContent's skeleton parameter; the indicator is hidden only after
     * the view has received its items and headers.
     */
    private void onGetCalendarItemsSuccess(CalendarUiModel calendar) {
        getView().updateItems(calendar.getListItems());
        getView().updateHeaders(calendar.getDays());
        getView().showContent(calendar.isCacheData());
        getView().hideIndicator();
    }

    /**
     * Items already shown are not cleared here.
     */
    private void onGetCalendarItemsError(Throwable error) {
        getView().hideIndicator();
        getView().showError();
    }

    private void onGetCalendarItemsComplete() {
        getView().hideIndicator();
    }
}
