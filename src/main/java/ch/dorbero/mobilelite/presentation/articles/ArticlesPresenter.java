/*
 * Drives the article list screen: when a view attaches, it loads the page model for the view's
 * navigation item, pairs it with the set of read article ids, and maps the pair through Mapper
 * into either an article feed or dossier previews for the view. Pull-to-refresh takes the same
 * path, but uses the refresh interactor and a single snapshot of the read set. Click handlers
 * record the screen title for analytics and then hand off to MainNavigationRouter. Overview
 * tracking can be requested before any data arrives, because the latest page model is kept and a
 * flag defers tracking until it exists.
 */
package ch.dorbero.mobilelite.presentation.articles;

import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Pair;

import ch.dorbero.mobilelite.domain.articles.GetArticlesInteractor;
import ch.dorbero.mobilelite.domain.articles.RefreshArticlesInteractor;
import ch.dorbero.mobilelite.domain.articles.model.OverviewPageModel;
import ch.dorbero.mobilelite.domain.dossiers.model.DossierPreview;
import ch.dorbero.mobilelite.domain.read_articles.GetReadArticlesInteractor;
import ch.dorbero.mobilelite.domain.read_articles.PutReadArticleInteractor;
import ch.dorbero.mobilelite.presentation.MainNavigationRouter;
import ch.dorbero.mobilelite.presentation.articles.model.ArticleItemUiModel;
import ch.dorbero.mobilelite.presentation.articles.model.InFocusPreviewArticleItemUiModel;
import ch.dorbero.mobilelite.presentation.articles.model.InFocusPreviewDossierItemUiModel;
import ch.dorbero.mobilelite.presentation.articles.model.NewsInCourseItemUiModel;
import ch.dorbero.mobilelite.presentation.articles.model.NewsInCourseNewsItemUiModel;
import ch.dorbero.mobilelite.presentation.articles.tags.TagUiModel;
import ch.dorbero.mobilelite.presentation.carousel.model.NavigationItemUIModel;
import ch.dorbero.mobilelite.presentation.common.BasePresenter;
import ch.dorbero.mobilelite.utils.analytics.zentatix.ZentaTixWrapper;

import com.ixlemex.android.rx.RxUtils;

import java.util.Set;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ArticlesPresenter extends BasePresenter<ArticlesView>
        implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Set when tracking is requested before any page model has arrived; while it stays true, every
     * page model emitted by the load stream is tracked.
     */
    private boolean mTrackOverview = false;
    /**
     * Latest page model from the load stream, null until the first emission; trackOverview uses it
     * to choose between tracking now and deferring.
     */
    private OverviewPageModel mOverviewPageModel;
    private GetArticlesInteractor mGetArticlesInteractor;
    private RefreshArticlesInteractor mRefreshArticlesInteractor;
    private MainNavigationRouter mMainNavigationRouter;
    private GetReadArticlesInteractor mGetReadArticlesInteractor;
    private PutReadArticleInteractor mPutReadArticleInteractor;
    private Mapper mMapper;
    private Subscription mRefreshSubscription;
    private Subscription mLoadDataSubscribtion;
    /**
     * Analytics name of the current screen, set in attachView and passed as the previous
     * navigation on every click.
     */
    private String mTitle;

    @Inject
    ArticlesPresenter(GetArticlesInteractor getArticlesInteractor,
                      RefreshArticlesInteractor refreshArticlesInteractor,
                      MainNavigationRouter mainNavigationRouter,
                      GetReadArticlesInteractor getReadArticlesInteractor,
                      PutReadArticleInteractor putReadArticleInteractor,
                      Mapper mapper
    ) {
        mGetArticlesInteractor = getArticlesInteractor;
        mRefreshArticlesInteractor = refreshArticlesInteractor;
        mMainNavigationRouter = mainNavigationRouter;
        mGetReadArticlesInteractor = getReadArticlesInteractor;
        mPutReadArticleInteractor = putReadArticleInteractor;
        mMapper = mapper;
    }

    @Override
    public void attachView(ArticlesView view) {
        super.attachView(view);

        // load data
        loadData();

        // update navigation state
        if (getView().getNavigationItem().isTag()) {
            // Only tag items are pushed to the router as the current navigation item; other kinds
            // leave the router's state as it was.
            mMainNavigationRouter.updateCurrentNavigationItem(getView().getNavigationItem());
        }

        // Computed after loading has started; only the click handlers read mTitle.
        mTitle = getNavigationTitle(getView().getNavigationItem());
    }

    @Override
    public void detachView() {
        // Releases the streams registered under this presenter with RxUtils.manage before the base
        // class detaches the view, since every stream handler here calls getView().
        RxUtils.unsubscribe(this);
        super.detachView();
    }

    @Override
    public void onRefresh() {
        // combineLatest waits until both sources have emitted. take(1) pins the read set to one
        // snapshot, so this stream can complete once the refresh source completes, and complete
        // then hides the indicator. Results go through the same updateItems path as loadData.
        RxUtils.manage(this,
                Observable.combineLatest(mRefreshArticlesInteractor.asObservable(getView().getNavigationItem()),
                        mGetReadArticlesInteractor.asObservable(null).take(1),
                        Pair::new)
                        .compose(RxUtils.applySchedulers())
                        .subscribe(this::updateItems, this::error, this::complete));
    }

    //region Reactive load
    public void loadData() {
        // Shown here and hidden again by updateItems, error or complete, whichever runs first.
        getView().showIndicator();

        // Unlike onRefresh, the read-id stream is not limited here, so any later emission of the
        // read set re-maps the latest page model without fetching it again.
        RxUtils.manage(this,
                Observable.combineLatest(
                        mGetArticlesInteractor.asObservable(getView().getNavigationItem())
                                .observeOn(AndroidSchedulers.mainThread())
                                .doOnNext(model -> {
                                    // Stored on the main thread before the stream switches back to
                                    // io for combining. A deferred tracking request therefore
                                    // fires on the first page model, and on each later one while
                                    // the flag stays true.
                                    mOverviewPageModel = model;
                                    if (mTrackOverview) trackPageModel();
                                })
                                .observeOn(Schedulers.io()),
                        mGetReadArticlesInteractor.asObservable(null), Pair::new)
                .compose(RxUtils.applySchedulers())
                .subscribe(this::updateItems, this::error, this::complete));
    }

    private void updateItems(Pair<OverviewPageModel, Set<String>> data) {
        // Overview pages become a feed of article items, and every other page model becomes
        // dossier previews; both mappings also receive the read id set.
        if (data.first.isOverview()) {
            getView().updateItems(mMapper.map(data.first, data.second));
        } else {
            getView().updateWithDossiers(mMapper.mapToDossierPreviews(data.first, data.second));
        }
        // Passes the model's cache flag straight through to the view.
        getView().showContent(data.first.isCacheData());
        getView().hideIndicator();
    }

    /**
     * The throwable is not inspected: a failure from either source shows the same error state and
     * ends the stream.
     */
    private void error(Throwable error) {
        getView().hideIndicator();
        getView().showError();
    }

    private void complete() {
        getView().hideIndicator();
    }
    //endregion

    void onArticleClicked(ArticleItemUiModel item) {
        // Records the current screen as the previous navigation before routing; every click
        // handler below does the same first.
        ZentaTixWrapper.getInstance().setPreviousNavigation(mTitle);
        // Longform articles open only after the read mark is stored and the put stream emits. If
        // storing fails, they still open. Other articles open immediately and are not marked
        // here.
        if (item.isLayoutVariantLongform()) {
            manageSubscription(mPutReadArticleInteractor.asObservable(item.getId())
                    .compose(RxUtils.applySchedulers())
                    .subscribe(v -> mMainNavigationRouter.showDetails(item),
                            error -> mMainNavigationRouter.showDetails(item)));
        } else {
            mMainNavigationRouter.showDetails(item);
        }
    }

    void onTagClicked(TagUiModel item) {
        ZentaTixWrapper.getInstance().setPreviousNavigation(mTitle);
        mMainNavigationRouter.navigateToTag(item);
    }

    void onSpotlightArticleClicked(InFocusPreviewArticleItemUiModel item) {
        ZentaTixWrapper.getInstance().setPreviousNavigation(mTitle);
        mMainNavigationRouter.showDetails(item);
    }

    void onSpotlightDossierClicked(InFocusPreviewDossierItemUiModel item) {
        ZentaTixWrapper.getInstance().setPreviousNavigation(mTitle);
        mMainNavigationRouter.showDossier(item);
    }

    void onNewsInCourseNewsItemClicked(NewsInCourseNewsItemUiModel item) {
        ZentaTixWrapper.getInstance().setPreviousNavigation(mTitle);
        mMainNavigationRouter.showDetailsFromNewsItem(item);
    }

    void onShowMoreNewsInCourseClicked(NewsInCourseItemUiModel item) {
        ZentaTixWrapper.getInstance().setPreviousNavigation(mTitle);
        mMainNavigationRouter.showMoreNewsInCourse(item);
    }

    void onDossierClicked(DossierPreview preview) {
        ZentaTixWrapper.getInstance().setPreviousNavigation(mTitle);
        mMainNavigationRouter.showDossier(preview);
    }

    private String getNavigationTitle(NavigationItemUIModel navigationItem) {
        // The checks run in order, so an item that is both front and tag gets "Front". Only front
        // and all-news-in-course items get fixed names; tags, dossiers on the stack and all other
        // items use their own title.
        if (navigationItem.isFront()) {
            return "Front";
        } else if (navigationItem.isTag()) {
            return navigationItem.getTitle();
        } else if (navigationItem.isDossierOnTheStack()) {
            return navigationItem.getTitle();
        } else if (navigationItem.isAllNewsInCourse()) {
            return "NewsInCourse";
        } else {
            return navigationItem.getTitle();
        }
    }

    /**
     * Example: a call with true before data loads only sets the flag, and loadData later tracks
     * the first page model. A call with true after data has loaded tracks the stored model at once
     * and leaves the flag unset. A call with false stops any deferred tracking.
     */
    public void trackOverview(boolean track) {
        if (track) {
            if (mOverviewPageModel != null) trackPageModel();
            else mTrackOverview = true;
        } else {
            mTrackOverview = false;
        }
    }

    /**
     * Both callers ensure mOverviewPageModel is non-null first: loadData assigns it just before
     * calling, and trackOverview checks it.
     */
    private void trackPageModel() {
        ZentaTixWrapper.getInstance().trackOverview(mOverviewPageModel);
    }
}
