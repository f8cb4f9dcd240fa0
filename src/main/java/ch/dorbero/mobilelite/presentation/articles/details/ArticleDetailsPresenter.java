/*
 * Drives the article detail screen. On attach it resets per-view state and starts three things:
 * loading the article together with its comment data and the set of read articles, a login check,
 * and marking the article as read. Interactor observables flow through the Mapper into UI models,
 * which are then passed to View calls; subscriptions are registered with manageSubscription.
 * Bookmark and share state live in two UI models that are recreated on every attach and changed in
 * place by the load, bookmark and share handlers. Click handlers route navigation through
 * MainNavigationRouter, resolving in-app webservice links through an interactor and opening all
 * other links in the external browser.
 */
package ch.dorbero.mobilelite.presentation.articles.details;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.util.Pair;
import android.widget.EditText;

import ch.dorbero.mobilelite.R;
import ch.dorbero.mobilelite.domain.account.login.CheckLoggedInteractor;
import ch.dorbero.mobilelite.domain.account.profile.GetProfileInteractor;
import ch.dorbero.mobilelite.domain.articles.GetArticleDetailsInteractor;
import ch.dorbero.mobilelite.domain.articles.LoadLinkAndGetNavigationItemInteractor;
import ch.dorbero.mobilelite.domain.articles.caching.CacheHtmlResourcesInteractor;
import ch.dorbero.mobilelite.domain.articles.model.ArticleDetailsModel;
import ch.dorbero.mobilelite.domain.bookmarks.CheckBookmarkInteractor;
import ch.dorbero.mobilelite.domain.bookmarks.SwitchBookmarkInteractor;
import ch.dorbero.mobilelite.domain.bookmarks.model.SwitchBookmarkParams;
import ch.dorbero.mobilelite.domain.comments.AddCommentInteractor;
import ch.dorbero.mobilelite.domain.comments.GetCommentDataInteractor;
import ch.dorbero.mobilelite.domain.comments.model.NewCommentRequestModel;
import ch.dorbero.mobilelite.domain.comments.params.CommentDataParams;
import ch.dorbero.mobilelite.domain.read_articles.GetReadArticlesInteractor;
import ch.dorbero.mobilelite.domain.read_articles.PutReadArticleInteractor;
import ch.dorbero.mobilelite.domain.share.GetShortUrlInteractor;
import ch.dorbero.mobilelite.presentation.MainNavigationRouter;
import ch.dorbero.mobilelite.presentation.account.AccountActivity;
import ch.dorbero.mobilelite.presentation.articles.details.gallery.model.GalleryUiModel;
import ch.dorbero.mobilelite.presentation.articles.details.model.ArticleDetailsUiModel;
import ch.dorbero.mobilelite.presentation.articles.details.model.BookmarkUiModel;
import ch.dorbero.mobilelite.presentation.articles.details.model.CommentDataUiModel;
import ch.dorbero.mobilelite.presentation.articles.details.model.ShareUiModel;
import ch.dorbero.mobilelite.presentation.articles.details.model.VideoUiModel;
import ch.dorbero.mobilelite.presentation.articles.details.video.VideoActivity;
import ch.dorbero.mobilelite.presentation.articles.model.ArticleItemUiModel;
import ch.dorbero.mobilelite.presentation.articles.tags.TagUiModel;
import ch.dorbero.mobilelite.presentation.carousel.model.NavigationItemUIModel;
import ch.dorbero.mobilelite.presentation.common.BasePresenter;
import ch.dorbero.mobilelite.utils.ShareUtils;
import ch.dorbero.mobilelite.utils.analytics.Analytics;
import ch.dorbero.mobilelite.utils.analytics.zentatix.ZentaTixWrapper;
import ch.dorbero.mobilelite.utils.firebase.FireBaseScreenNameTrack;

import com.ixlemex.android.rx.EmptyAction;
import com.ixlemex.android.rx.RxUtils;

import java.util.Set;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Actions;
import rx.functions.Func2;
import rx.schedulers.Schedulers;

public class ArticleDetailsPresenter extends BasePresenter<ArticleDetailsContract.View> implements ArticleDetailsContract.EventListener {

    /**
     * Set only from the login check result; it decides whether a bookmark click switches the
     * bookmark or shows the login popup.
     */
    private boolean mIsLogged = false;
    private boolean mIsBookmarkLoaded = false;
    private boolean mIsTicker = false;
    /**
     * Neither tracking flag is reset in attachView, so article tracking and the screen-view call
     * happen at most once per presenter even if the view is attached again.
     */
    private boolean mZentaTixLogged = false;
    private boolean mNetMetrixLogged = false;
    private BookmarkUiModel mBookmarkUiModel;
    private ShareUiModel mShareUiModel;

    /**
     * Last article emitted by the details interactor, kept so its resources can be cached after a
     * bookmark is added; null until the first emission.
     */
    private ArticleDetailsModel mArticleDetailsModel;

    private CheckLoggedInteractor mCheckLoggedInteractor;
    private GetProfileInteractor mGetProfileInteractor;
    private GetCommentDataInteractor mGetCommentDataInteractor;
    private AddCommentInteractor mAddCommentInteractor;
    private CheckBookmarkInteractor mCheckBookmarkInteractor;
    private SwitchBookmarkInteractor mSwitchBookmarkInteractor;
    private GetArticleDetailsInteractor mGetArticleDetailsInteractor;
    private GetShortUrlInteractor mGetShortUrlInteractor;
    private LoadLinkAndGetNavigationItemInteractor mLoadLinkAndGetNavigationItemInteractor;
    private MainNavigationRouter mMainNavigationRouter;
    private CacheHtmlResourcesInteractor mCacheHtmlResourcesInteractor;
    private PutReadArticleInteractor mPutReadArticleInteractor;
    private GetReadArticlesInteractor mGetReadArticlesInteractor;
    /**
     * Used for string resources, sharing and starting the account and video activities.
     */
    private Activity mActivity;
    private Mapper mMapper;

    @Inject
    public ArticleDetailsPresenter(CheckLoggedInteractor checkLoggedInteractor,
                                   GetProfileInteractor getProfileInteractor,
                                   GetCommentDataInteractor getCommentDataInteractor,
                                   AddCommentInteractor addCommentInteractor,
                                   CheckBookmarkInteractor checkBookmarkInteractor,
                                   SwitchBookmarkInteractor switchBookmarkInteractor,
                                   GetArticleDetailsInteractor getArticleDetailsInteractor,
                                   GetShortUrlInteractor getShortUrlInteractor,
                                   MainNavigationRouter mainNavigationRouter,
                                   LoadLinkAndGetNavigationItemInteractor loadLinkAndGetNavigationItemInteractor,
                                   CacheHtmlResourcesInteractor cacheHtmlResourcesInteractor,
                                   PutReadArticleInteractor putReadArticleInteractor,
                                   GetReadArticlesInteractor getReadArticlesInteractor,
                                   Mapper mapper,
                                   Activity activity) {
        mCheckLoggedInteractor = checkLoggedInteractor;
        mGetProfileInteractor = getProfileInteractor;
        mGetCommentDataInteractor = getCommentDataInteractor;
        mAddCommentInteractor = addCommentInteractor;
        mCheckBookmarkInteractor = checkBookmarkInteractor;
        mSwitchBookmarkInteractor = switchBookmarkInteractor;
        mGetArticleDetailsInteractor = getArticleDetailsInteractor;
        mGetShortUrlInteractor = getShortUrlInteractor;
        mLoadLinkAndGetNavigationItemInteractor = loadLinkAndGetNavigationItemInteractor;
        mMainNavigationRouter = mainNavigationRouter;
        mCacheHtmlResourcesInteractor = cacheHtmlResourcesInteractor;
        mPutReadArticleInteractor = putReadArticleInteractor;
        mGetReadArticlesInteractor = getReadArticlesInteractor;
        mMapper = mapper;
        mActivity = activity;
    }

    @Override
    public void attachView(ArticleDetailsContract.View view) {
        // The base attach must run first so that getView() below returns this view.
        super.attachView(view);

        // Reset on every attach so a re-attached view starts from an unloaded bookmark, which also
        // lets loadBookmark run again.
        mIsLogged = false;
        mIsBookmarkLoaded = false;
        mBookmarkUiModel = new BookmarkUiModel();
        mShareUiModel = new ShareUiModel();

        NavigationItemUIModel item = getView().getNavigationItemUiModel();
        if(!mNetMetrixLogged) {
            Analytics.trackViewWithScreenName("article");
            mNetMetrixLogged = true;
        }

        // TICKER_TYPE sets the ticker flag. It must be set before loadData(), which reads it to skip
        // comment loading. Ticker items also skip the login check and hide the bookmark.
        mIsTicker = item.getType() == NavigationItemUIModel.TICKER_TYPE;

        // Pushes the fresh, empty bookmark model first so the view never shows a bookmark state
        // left over from an earlier attach.
        view.updateBookmark(mBookmarkUiModel);

        // The success handler in loadData writes into mShareUiModel, so the model must already be
        // created above before this call.
        loadData();

        if (mIsTicker)
            getView().setBookmarkVisible(false);
        else {
            mIsTicker = false;
            // Subscribed and observed on the main thread. A true result loads the profile and the
            // bookmark state, while false only updates the logged-in status, leaving the bookmark
            // in its initial state.
            manageSubscription(mCheckLoggedInteractor.asObservable(null).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(aBoolean -> {
                mIsLogged = aBoolean;
                getView().updateLoggedStatus(aBoolean);
                if (aBoolean) {
                    loadProfile();
                    loadBookmark();
                }
            }, Throwable::printStackTrace));
        }
        // Marks the current article as read by the navigation item id; both the result and any
        // error are ignored.
        manageSubscription(mPutReadArticleInteractor.asObservable(getView().getNavigationItemUiModel().getId())
                .compose(RxUtils.applySchedulers())
                .subscribe(EmptyAction.NEXT, EmptyAction.ERROR));
    }

    void loadData() {
        getView().showIndicator();

        NavigationItemUIModel navigationItem = getView().getNavigationItemUiModel();
        long articleId = getView().getArticleId();
        CommentDataParams params = new CommentDataParams(articleId);
        // combineLatest emits only after both sources have emitted, then again whenever either
        // emits, so every new details or read-set emission updates the view again. Comment errors
        // are replaced by an empty model and tickers get one empty model directly. As a result,
        // only a failure of the article details side reaches the error handler below.
        manageSubscription(Observable.combineLatest(
                getArticleDetails(navigationItem),
                mIsTicker ? Observable.just(CommentDataUiModel.createEmpty(false)) :
                        mGetCommentDataInteractor.asObservable(params)
                                .map(data -> mMapper.map(String.valueOf(articleId), data))
                                .onErrorResumeNext(throwable -> Observable.just(CommentDataUiModel.createEmpty(false))),
                (Func2<ArticleDetailsUiModel, CommentDataUiModel, Pair<ArticleDetailsUiModel, CommentDataUiModel>>) Pair::create)
                .compose(RxUtils.applySchedulers())
                .subscribe(pair -> {
                    ArticleDetailsUiModel article = pair.first;
                    CommentDataUiModel commentData = pair.second;

                    getView().hideIndicator();
                    getView().updateDetailsData(article);
                    // The flag tells the view whether the article came from cached data.
                    getView().showContent(article.isCacheData());

                    mShareUiModel.setTitle(article.getTitle());
                    mShareUiModel.setUrl(article.getCanonicalUrl());
                    // Sharing is enabled only once the title and canonical URL of the loaded
                    // article make the share model valid.
                    getView().updateShareEnabled(mShareUiModel.isValid());
                    getView().updateCommentsData(commentData);
                    // The auto-play flag is cleared after the first start, so later emissions of
                    // the combined stream do not restart the video.
                    if (getView().isAutoPlay()) {
                        startMultimedia(article.getVideo());
                        getView().setAutoPlay(false);
                    }

                }, throwable -> {
                    getView().hideIndicator();
                    getView().showError();
                    throwable.printStackTrace();
                }));
    }

    /**
     * Matching is an exact, case-sensitive prefix test on the six listed http and https prefixes.
     * A link on one of those hosts but outside its webservice path, or one with an upper-case
     * scheme, goes to the external browser. A null link throws here.
     */
    void onWebViewLinkClicked(String link) {
        // Webservice links are resolved and shown in the app, all others go to the external browser
        if (link.startsWith("http://www.dorbero.ch/webservice/") ||
                link.startsWith("https://www.dorbero.ch/webservice/") ||
                link.startsWith("http://live.dorbero.ch/webservice/") ||
                link.startsWith("https://live.dorbero.ch/webservice/") ||
                link.startsWith("http://www.tvsvizzera.it/webservice/") ||
                link.startsWith("https://www.tvsvizzera.it/webservice/")) {
            ZentaTixWrapper.getInstance().setPreviousNavigation("ArticleDetails");
            getView().showIndicator();
            // On failure the indicator is hidden and nothing else happens; the user gets no error
            // message and stays on the article.
            manageSubscription(mLoadLinkAndGetNavigationItemInteractor.asObservable(link).compose(RxUtils.applySchedulers())
                    .subscribe(navigationItemUIModel -> {
                        mMainNavigationRouter.showFromLink(navigationItemUIModel, true);
                        getView().hideIndicator();

                    }, throwable -> getView().hideIndicator()));
        } else {
            mMainNavigationRouter.showInExternalBrowser(link);
        }
    }


    /**
     * Called only after the login check reports true; mapping errors and load errors are only
     * printed.
     */
    private void loadProfile() {
        manageSubscription(mGetProfileInteractor.asObservable(null)
                .map(mMapper::map)
                .compose(RxUtils.applySchedulers())
                .subscribe(model -> getView().updateProfileData(model)
                        , Throwable::printStackTrace));
    }

    /**
     * doOnNext runs on the main thread, where it stores the model and sends article tracking once;
     * the stream then moves back to io for the mapping step.
     */
    private Observable<ArticleDetailsUiModel> getArticleDetails(NavigationItemUIModel navigationItem) {
        Observable<ArticleDetailsModel> articleDetailsObservable = mGetArticleDetailsInteractor.asObservable(navigationItem).observeOn(AndroidSchedulers.mainThread())
                .doOnNext(article -> {
                    mArticleDetailsModel = article;
                    if (!mZentaTixLogged) {
                        ZentaTixWrapper.getInstance().trackArticleDetails(article);
                        mZentaTixLogged = true;
                    }
                })
                .observeOn(Schedulers.io());

        Observable<Set<String>> readArticlesObservable = mGetReadArticlesInteractor.asObservable(null);

        // Each emission of either the article or the read-article set is mapped again into a new
        // UI model, so read markers in the article can update without reloading it.
        return Observable.combineLatest(articleDetailsObservable, readArticlesObservable, mMapper::map);
    }

    private void loadBookmark() {
        // The loaded flag is set only on success, so a failed check is retried on the next attach
        // or the next positive login result.
        if (mIsBookmarkLoaded)
            return;

        mBookmarkUiModel.setProgress(true);
        getView().updateBookmark(mBookmarkUiModel);

        manageSubscription(mCheckBookmarkInteractor.asObservable(getView().getArticleId())
                .compose(RxUtils.applySchedulers())
                .subscribe(added -> {
                    mIsBookmarkLoaded = true;
                    mBookmarkUiModel.setProgress(false);
                    mBookmarkUiModel.setAdded(added);
                    getView().updateBookmark(mBookmarkUiModel);
                }, throwable -> {
                    mBookmarkUiModel.setProgress(false);
                    getView().updateBookmark(mBookmarkUiModel);
                    throwable.printStackTrace();
                }));
    }

    /**
     * Sends the state from before the toggle and flips the local flag on success rather than
     * reading it back. For example, isAdded false sends false; success sets added to true, shows
     * the overlay and caches the article's resources.
     */
    private void switchBookmark() {
        mBookmarkUiModel.setProgress(true);
        getView().updateBookmark(mBookmarkUiModel);

        SwitchBookmarkParams params = SwitchBookmarkParams.create(getView().getArticleId(), mBookmarkUiModel.isAdded());

        manageSubscription(mSwitchBookmarkInteractor.asObservable(params)
                .compose(RxUtils.applySchedulers())
                .subscribe(aVoid -> {
                    mBookmarkUiModel.setProgress(false);
                    mBookmarkUiModel.setAdded(!mBookmarkUiModel.isAdded());
                    getView().updateBookmark(mBookmarkUiModel);

                    if (mBookmarkUiModel.isAdded()) {
                        mMainNavigationRouter.showBookmarkSuccessOverlay();

                        if (mArticleDetailsModel != null) {
                            // This caching runs on the io scheduler with results and errors
                            // ignored; it is skipped if the article details have not emitted yet.
                            mCacheHtmlResourcesInteractor.asObservable(mArticleDetailsModel)
                                    .subscribeOn(Schedulers.io())
                                    .subscribe(EmptyAction.NEXT, EmptyAction.ERROR);
                        }
                    }
                }, throwable -> {
                    mBookmarkUiModel.setProgress(false);
                    getView().updateBookmark(mBookmarkUiModel);
                    throwable.printStackTrace();
                }));
    }

    @Override
    public void onLoginClicked() {
        AccountActivity.startActivity(mActivity, true);
    }

    @Override
    public void onAddCommentClicked(String replyId, String text, EditText editText) {
        getView().showIndicator();

        NewCommentRequestModel newCommentRequestModel = new NewCommentRequestModel();
        newCommentRequestModel.setTargetId(String.valueOf(getView().getArticleId()));
        newCommentRequestModel.setReplyId(replyId);
        newCommentRequestModel.setText(text);

        manageSubscription(mAddCommentInteractor.asObservable(newCommentRequestModel)
                .compose(RxUtils.applySchedulers())
                .subscribe(aVoid -> {
                    editText.setText("");

                    getView().showAddCommentSuccess();
                    getView().hideIndicator();
                }, throwable -> {
                    getView().showAddCommentError();
                    getView().hideIndicator();
                    throwable.printStackTrace();
                }));
    }

    @Override
    public void onItemClicked(ArticleItemUiModel item) {
        // Records the previous-navigation label before any navigation happens, including the
        // delayed longform case.
        ZentaTixWrapper.getInstance().setPreviousNavigation("RelatedArticles");
        // For longform items, navigation waits for the read mark. If that call errors, the item
        // still opens; if it completes without emitting, nothing opens.
        if (item.isLayoutVariantLongform()) {
            manageSubscription(mPutReadArticleInteractor.asObservable(item.getId())
                    .compose(RxUtils.applySchedulers())
                    .subscribe(aVoid -> mMainNavigationRouter.showDetails(item),
                            error -> mMainNavigationRouter.showDetails(item)));
        } else {
            mMainNavigationRouter.showDetails(item);
        }
    }

    @Override
    public void onTagClicked(TagUiModel tag) {
        mMainNavigationRouter.navigateToTag(tag);
    }

    @Override
    public void onBookmarkClicked() {
        if (mIsLogged) {
            switchBookmark();
        } else {
            getView().showLoginPopup();
        }
    }

    @Override
    public void onShareClicked() {
        // Does nothing until loadData has filled a valid title and URL into the share model.
        if (!mShareUiModel.isValid()) {
            return;
        }

        // If shortening fails, the full canonical URL is used instead, so sharing still goes
        // ahead; any later error is swallowed by Actions.empty().
        manageSubscription(mGetShortUrlInteractor.asObservable(mShareUiModel.getUrl())
                .onErrorReturn(throwable -> mShareUiModel.getUrl())
                .compose(RxUtils.applySchedulers())
                .subscribe(shortUrl -> {
                    String title = mActivity.getString(R.string.DETAIL_ARTICLE_SHARE_TITLE);
                    // String.replace swaps every occurrence of each placeholder. A template with
                    // $TITLE$ and $URL$ becomes the article title and the short URL, while a
                    // template without them is shared unchanged.
                    String message = mActivity.getString(R.string.DETAIL_ARTICLE_SHARE_FORMAT_LNK)
                            .replace("$TITLE$", mShareUiModel.getTitle())
                            .replace("$URL$", shortUrl);
                    FireBaseScreenNameTrack.trackWithScreenNameFirebase(mActivity, "MailSharing");
                    ShareUtils.share(mActivity, title, message);
                }, Actions.empty()));
    }

    @Override
    public void onCommentIcnClicked() {
        getView().scrollToComments();
    }

    @Override
    public void onCloseClicked() {
        mMainNavigationRouter.back();
    }

    void onExpandGalleryClicked(GalleryUiModel gallery) {
        mMainNavigationRouter.showGalleryFullscreen(gallery);
    }

    void onPageLoadingStarted() {
        // These two page callbacks check for a missing view before using it, unlike the other
        // handlers.
        if (this.getView() == null)
            return;
        this.getView().showIndicator();
    }

    void onPageLoadingFinished() {
        if (this.getView() == null)
            return;
        this.getView().hideIndicator();
    }

    private void startMultimedia(VideoUiModel videoModel) {
        // Returns without starting anything when there is no video or no URL, so an auto-play
        // article without video just shows its content.
        if ((videoModel == null || videoModel.getUrl() == null)) {
            return;
        }

        Intent intent = new Intent(mActivity, VideoActivity.class);
        // The URL and MIME type go into the intent data, and the whole model is added as a
        // Parcelable under "video_model_extra"; anything reading it back has to use the same key.
        intent.setDataAndType(Uri.parse(videoModel.getUrl()), videoModel.getMimeType());
        Bundle bundle = new Bundle();
        bundle.putParcelable("video_model_extra", videoModel);
        intent.putExtras(bundle);
        mActivity.startActivity(intent);

    }
}
