/*
 * Drives the dossier details screen. On attach it loads the dossier and the read-article set
 * together, stores the latest of each, and rebuilds the row list through the mapper. Group toggles
 * re-run the same mapping from the stored state without reloading. Article clicks either resolve
 * the link inside the app or open it in the external browser. Detaching restores the title caps
 * and drops the subscriptions that loadData registered.
 */
package ch.dorbero.mobilelite.presentation.dossiers.details;

import android.util.Log;
import android.util.Pair;

import ch.dorbero.mobilelite.data.settings.URLConfig;
import ch.dorbero.mobilelite.domain.articles.LoadLinkAndGetNavigationItemInteractor;
import ch.dorbero.mobilelite.domain.dossiers.details.GetDossierDetailsInteractor;
import ch.dorbero.mobilelite.domain.dossiers.model.DossierDetails;
import ch.dorbero.mobilelite.domain.read_articles.GetReadArticlesInteractor;
import ch.dorbero.mobilelite.domain.read_articles.PutReadArticleInteractor;
import ch.dorbero.mobilelite.presentation.MainNavigationRouter;
import ch.dorbero.mobilelite.presentation.articles.tags.TagUiModel;
import ch.dorbero.mobilelite.presentation.carousel.model.NavigationItemUIModel;
import ch.dorbero.mobilelite.presentation.common.BasePresenter;
import ch.dorbero.mobilelite.presentation.dossiers.details.model.ArticleItemUiModel;
import ch.dorbero.mobilelite.utils.analytics.Analytics;
import ch.dorbero.mobilelite.utils.analytics.zentatix.ZentaTixWrapper;

import com.ixlemex.android.rx.EmptyAction;
import com.ixlemex.android.rx.RxUtils;

import java.util.HashSet;
import java.util.Set;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DossierDetailsPresenter extends BasePresenter<DossierDetailsView> {

    /**
     * Set by updateDetails and stays null until the first combined emission arrives.
     */
    private DossierDetails mDossierDetails;
    /**
     * Holds the indices of expanded categories, numbered as the mapper numbers them. Only
     * onGroupBtnClicked changes this set, so it carries over across reloads.
     */
    private Set<Long> mOpenedGroupSet = new HashSet<>();
    private GetDossierDetailsInteractor mGetDossierDetailsInteractor;
    private DossierDetailsMapper mDossierDetailsMapper;
    private MainNavigationRouter mMainNavigationRouter;
    private LoadLinkAndGetNavigationItemInteractor mLoadLinkAndGetNavigationItemInteractor;
    private URLConfig mURLConfig;
    private PutReadArticleInteractor mPutReadArticleInteractor;
    private GetReadArticlesInteractor mGetReadArticlesInteractor;
    /**
     * Ids of read articles from the last emission; the mapper marks a row as read when its id is
     * in this set.
     */
    private Set<String> mReadArticles;

    @Inject
    DossierDetailsPresenter(GetDossierDetailsInteractor getDossierDetailsInteractor,
                            DossierDetailsMapper dossierDetailsMapper,
                            MainNavigationRouter mainNavigationRouter,
                            LoadLinkAndGetNavigationItemInteractor loadLinkAndGetNavigationItemInteractor,
                            PutReadArticleInteractor putReadArticleInteractor,
                            GetReadArticlesInteractor getReadArticlesInteractor,
                            URLConfig urlConfig) {
        mGetDossierDetailsInteractor = getDossierDetailsInteractor;
        mDossierDetailsMapper = dossierDetailsMapper;
        mMainNavigationRouter = mainNavigationRouter;
        mLoadLinkAndGetNavigationItemInteractor = loadLinkAndGetNavigationItemInteractor;
        mPutReadArticleInteractor = putReadArticleInteractor;
        mGetReadArticlesInteractor = getReadArticlesInteractor;
        mURLConfig = urlConfig;
    }

    @Override
    public void attachView(DossierDetailsView view) {
        super.attachView(view);
        Analytics.trackViewWithScreenName("dossiers");
        // The title is set to non-caps while this screen is attached; detachView sets it back to
        // true.
        mMainNavigationRouter.setTitleCaps(false);
        loadData();
        NavigationItemUIModel item = getView().getNavigationItemUiModlel();
        // A carousel page also attaches while beside the shown one; the carousel names its own pages.
        if (item.isDossierOnTheStack()) {
            mMainNavigationRouter.updateCurrentNavigationItem(item);
        }
        // Passes the id of the dossier's navigation item to the put-read interactor; its emissions
        // and errors are both ignored.
        manageSubscription(mPutReadArticleInteractor.asObservable(view.getNavigationItemUiModlel()
                .getId())
                .compose(RxUtils.applySchedulers())
                .subscribe(EmptyAction.NEXT, EmptyAction.ERROR));
    }

    @Override
    public void detachView() {
        mMainNavigationRouter.setTitleCaps(true);
        // Pairs with the RxUtils.manage(this, ...) registration in loadData.
        RxUtils.unsubscribe(this);
        super.detachView();
    }

    public void loadData() {
        getView().showIndicator();
        NavigationItemUIModel item = getView().getNavigationItemUiModlel();
        // combineLatest emits only after both sources have emitted once, then again whenever
        // either emits. A fresh read set or fresh details therefore re-renders with the other
        // source's latest value. The analytics call runs on the main thread before the stream
        // moves back to io.
        RxUtils.manage(this, Observable.combineLatest(mGetDossierDetailsInteractor.asObservable(item)
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnNext(dossierDetails -> ZentaTixWrapper.getInstance().trackDossierDetails(dossierDetails))
                        .observeOn(Schedulers.io()),
                mGetReadArticlesInteractor.asObservable(null), Pair::new)
                .compose(RxUtils.applySchedulers())
                .subscribe(
                        pair -> updateDetails(pair.first, pair.second),
                        this::error,
                        this::completed
                )
        );
    }

    /**
     * The fields must be stored before updateItems runs, because updateItems reads them rather
     * than the arguments.
     */
    private void updateDetails(DossierDetails details, Set<String> readArticles) {
        getView().hideIndicator();
        getView().updateHeader(details);
        getView().showContent(details.isCacheData());
        mDossierDetails = details;
        mReadArticles = readArticles;
        updateItems();
    }

    /**
     * Toggles the group's membership, so clicking group 2 twice leaves the set as it was. Long
     * keys compare by value in the HashSet, so they match the mapper's boxed long ids.
     */
    void onGroupBtnClicked(Long groupId) {
        if (mOpenedGroupSet.contains(groupId)) {
            mOpenedGroupSet.remove(groupId);
        } else {
            mOpenedGroupSet.add(groupId);
        }
        updateItems();
    }

    private void updateItems() {
        getView().updateItems(mDossierDetailsMapper.map(mDossierDetails, mOpenedGroupSet, mReadArticles));
    }

    /**
     * An error ends the combined stream, so nothing updates again until loadData is called once
     * more. The throwable itself is discarded.
     */
    private void error(Throwable throwable) {
        getView().hideIndicator();
        getView().showError();
    }

    /**
     * Under combineLatest, this runs only once both sources have completed.
     */
    private void completed() {
        getView().hideIndicator();
    }

    void onTagClicked(TagUiModel tag) {
        mMainNavigationRouter.navigateToTag(tag);
    }

    /**
     * The navigation title is recorded as the analytics source only when a view is attached and
     * the title is non-null.
     */
    void onItemClicked(ArticleItemUiModel article) {
        if (getView() != null) {
            String source = getView().getNavigationItemUiModlel().getTitle();
            if (source != null) {
                ZentaTixWrapper.getInstance().setPreviousNavigation(source);
            }
        }
        Log.e("clicked", "clicked");
        navigateToArticle(article);
    }

    private void navigateToArticle(ArticleItemUiModel item) {
        // The base url is always prepended, so the first prefix check matches any item url that
        // starts with "/webservice/". For example, base plus "/webservice/x" is resolved in-app.
        // The four absolute prefixes match only when the base url is itself one of those hosts.
        final String url = mURLConfig.getBaseUrl() + item.getUrl();
        // Webservice links are resolved in-app, anything else opens in the external browser
        if (url.startsWith(mURLConfig.getBaseUrl() + "/webservice/") ||
                url.startsWith("https://www.dorbero.ch/webservice/") ||
                url.startsWith("http://www.dorbero.ch/webservice/") ||
                url.startsWith("http://live.dorbero.ch/webservice/") ||
                url.startsWith("https://live.dorbero.ch/webservice/")) {
            // Success and error both hide the indicator; the error is otherwise swallowed.
            getView().showIndicator();
            manageSubscription(mLoadLinkAndGetNavigationItemInteractor.asObservable(url)
                    .compose(RxUtils.applySchedulers())
                    .subscribe(navigationItem -> {
                                mMainNavigationRouter.showFromLink(navigationItem, true);
                                getView().hideIndicator();
                            },
                            error -> getView().hideIndicator()));
        } else {
            mMainNavigationRouter.showInExternalBrowser(url);
        }
    }
}
