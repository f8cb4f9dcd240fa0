/*
 * Drives the profile screen: on attach it loads the user's profile, bookmark list and comment list
 * together and pushes them into the ProfileView. It reloads them whenever the reload-event source
 * emits. The handlers for logout, bookmark delete and undo each start their own subscription. The
 * bookmark handlers mark the affected bookmark busy in the view, and when the call ends they set
 * its active state and clear the busy mark. Every subscription is passed to RxUtils.manage with
 * this presenter as key, the same key detachView hands to RxUtils.unsubscribe. The shared error
 * and complete handlers both hide the view's indicator, so any stream that ends clears it.
 */
package ch.dorbero.mobilelite.presentation.account.profile;

import ch.dorbero.mobilelite.R;
import ch.dorbero.mobilelite.di.components.ActivityScope;
import ch.dorbero.mobilelite.domain.account.model.ProfileModel;
import ch.dorbero.mobilelite.domain.account.profile.GetProfileInteractor;
import ch.dorbero.mobilelite.domain.account.profile.LogoutInteractor;
import ch.dorbero.mobilelite.domain.account.profile.ObserveReloadEventInteractor;
import ch.dorbero.mobilelite.domain.account.profile.ReloadProfileInteractor;
import ch.dorbero.mobilelite.domain.articles.LoadBookmarkedArticleAndResourcesInteractor;
import ch.dorbero.mobilelite.domain.bookmarks.AddBookmarkInteractor;
import ch.dorbero.mobilelite.domain.bookmarks.DeleteBookmarkInteractor;
import ch.dorbero.mobilelite.domain.bookmarks.GetUserBookmarkListInteractor;
import ch.dorbero.mobilelite.domain.comments.GetUserCommentListInteractor;
import ch.dorbero.mobilelite.domain.comments.model.CommentModel;
import ch.dorbero.mobilelite.presentation.account.AccountRouter;
import ch.dorbero.mobilelite.presentation.account.model.BookmarkUiModel;
import ch.dorbero.mobilelite.presentation.account.model.Mapper;
import ch.dorbero.mobilelite.presentation.common.BasePresenter;
import ch.dorbero.mobilelite.utils.ApiErrorMapper;
import ch.dorbero.mobilelite.utils.analytics.Analytics;
import ch.dorbero.mobilelite.utils.analytics.zentatix.ZentaTixWrapper;

import com.facebook.login.LoginManager;
import com.ixlemex.android.rx.EmptyAction;
import com.ixlemex.android.rx.RxUtils;

import java.util.List;

import javax.inject.Inject;

import org.apache.commons.lang3.tuple.ImmutableTriple;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@ActivityScope
public class ProfilePresenter extends BasePresenter<ProfileView> {

    private AccountRouter mRouter;

    /**
     * Each loader keeps its subscription here so it can drop the previous one before starting
     * again. mProfileSubscription is shared by attachView and loadProfile, so either one replaces
     * the other's stream.
     */
    private Subscription mProfileSubscription;
    private Subscription mBookmarkSubscription;
    private Subscription mCommentSubscription;
    private Subscription mReloadProfileSubscription;

    private GetProfileInteractor mGetProfileInteractor;
    private ReloadProfileInteractor mReloadProfileInteractor;
    private GetUserBookmarkListInteractor mGetBookmarkListInteractor;
    private GetUserCommentListInteractor mGetCommentListInteractor;
    private LogoutInteractor mLogoutInteractor;
    private DeleteBookmarkInteractor mDeleteBookmarkInteractor;
    private AddBookmarkInteractor mAddBookmarkInteractor;

    private LoadBookmarkedArticleAndResourcesInteractor mLoadBookmarkedArticleAndResourcesInteractor;
    private ObserveReloadEventInteractor mObserveReloadEventInteractor;

    @Inject
    ProfilePresenter(AccountRouter router, GetProfileInteractor getProfileInteractor,
                     ReloadProfileInteractor reloadProfileInteractor,
                     GetUserBookmarkListInteractor getBookmarkListInteractor,
                     GetUserCommentListInteractor getCommentListInteractor,
                     LogoutInteractor logoutInteractor,
                     DeleteBookmarkInteractor deleteBookmarkInteractor,
                     AddBookmarkInteractor addBookmarkInteractor,
                     LoadBookmarkedArticleAndResourcesInteractor loadBookmarkedArticleAndResourcesInteractor,
                     ObserveReloadEventInteractor observeReloadEventInteractor) {
        mRouter = router;
        mGetProfileInteractor = getProfileInteractor;
        mReloadProfileInteractor = reloadProfileInteractor;
        mGetBookmarkListInteractor = getBookmarkListInteractor;
        mGetCommentListInteractor = getCommentListInteractor;
        mLogoutInteractor = logoutInteractor;
        mDeleteBookmarkInteractor = deleteBookmarkInteractor;
        mAddBookmarkInteractor = addBookmarkInteractor;
        mLoadBookmarkedArticleAndResourcesInteractor = loadBookmarkedArticleAndResourcesInteractor;
        mObserveReloadEventInteractor = observeReloadEventInteractor;
    }

    @Override
    public void attachView(ProfileView view) {
        super.attachView(view);

        Analytics.trackViewWithScreenName("myProfile");

        // Shown at once on attach; the doOnNext in the chain shows it again on every run of the
        // pipeline, including each reload-triggered repeat.
        getView().showIndicator();

        // Drops any earlier pipeline so a second attach does not leave two of them updating the
        // view.
        unsubscribe(mProfileSubscription);
        // Observable.just(null) emits a single item that only starts the chain, and switchMap
        // turns it into combineLatest over the three sources. combineLatest emits nothing until
        // each source has produced a value, then emits a fresh triple whenever any one of them
        // emits again.
        mProfileSubscription = Observable.just(null)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(x -> getView().showIndicator())
                .observeOn(Schedulers.io())
                .switchMap(x ->
                        Observable.combineLatest(
                                mGetProfileInteractor.asObservable(null),
                                mGetBookmarkListInteractor.asObservable(null)
                                        .doOnNext(l -> {
                                            // Side effect on the raw bookmark list, before Mapper
                                            // turns it into UI models. Each bookmark is passed to
                                            // the article-and-resources loader on the io
                                            // scheduler, and its results and errors go to
                                            // EmptyAction handlers, so a failed preload does not
                                            // reach this pipeline. These inner subscriptions are
                                            // not given to RxUtils.manage.
                                            Observable.from(l)
                                                    .flatMap(mLoadBookmarkedArticleAndResourcesInteractor::asObservable)
                                                    .subscribeOn(Schedulers.io())
                                                    .subscribe(EmptyAction.NEXT, EmptyAction.ERROR);
                                        })
                                        .map(Mapper::map),
                                mGetCommentListInteractor.asObservable(null),
                                ImmutableTriple::new
                                ))
                .compose(RxUtils.applySchedulers())
                .repeatWhen(x -> mObserveReloadEventInteractor.asObservable(null))
                .subscribe(
                        t -> {
                            // left is the profile, middle the mapped bookmark list and right the
                            // comments, matching the argument order of combineLatest.
                            updateProfile(t.left);
                            updateBookmarkList(t.middle);
                            updateCommentList(t.right);
                            getView().hideIndicator();
                        },
                        this::error,
                        this::complete
                );

        // After the combined stream completes, the reload-event source decides when it runs again:
        // its emissions resubscribe the chain from Observable.just(null), so the indicator shows
        // and all three sources are read afresh. An error goes to this::error and ends the
        // pipeline, because repeatWhen reacts only to completion.
        RxUtils.manage(this, mProfileSubscription);
    }

    @Override
    public void detachView() {
        // Runs before super.detachView and passes this presenter to RxUtils.unsubscribe, the same
        // key every RxUtils.manage call here uses.
        RxUtils.unsubscribe(this);
        super.detachView();
    }

    /**
     * Starts three independent loads instead of using the combined pipeline, so each one updates
     * its own part of the view when it finishes. Each load's complete or error handler hides the
     * indicator. Unlike attachView, the bookmark load here does not start article preloading.
     */
    public void reload() {
        reloadProfile();
        loadBookmarks();
        loadComments();
    }

    void onLogoutClicked() {
        // The Facebook SDK session is cleared locally before the server logout runs, so it stays
        // cleared even if the interactor fails.
        LoginManager.getInstance().logOut();

        getView().showIndicator();
        RxUtils.manage(this,
                mLogoutInteractor.asObservable(null)
                        .compose(RxUtils.applySchedulers())
                        .subscribe(
                                x -> {
                                    afterLogout(x);
                                },
                                this::error,
                                this::complete
                        )
        );
    }

    void onProfileEditClicked() {
        mRouter.showEditProfile();
    }

    void onCloseClicked() {
        mRouter.back();
    }

    /**
     * Marks the bookmark busy. On success it is set inactive; on failure it is kept active and an
     * error message is shown; both paths clear the busy mark. The complete handler also hides the
     * screen indicator, which this call did not show.
     */
    void onDeleteBookmark(long id) {
        setBookmarkInProcess(id, true);
        RxUtils.manage(this,
                mDeleteBookmarkInteractor.asObservable(id)
                        .compose(RxUtils.applySchedulers())
                        .subscribe(
                                x -> onBookmarkDeleteSuccess(id),
                                x -> onBookmarkDeleteError(id),
                                this::complete
                        )
        );
    }

    /**
     * Undo for a delete: re-adds the same id and mirrors onDeleteBookmark, ending active on
     * success, or inactive with an error message on failure.
     */
    void onUndoDelete(long id) {
        setBookmarkInProcess(id, true);
        RxUtils.manage(this,
                mAddBookmarkInteractor.asObservable(id)
                        .compose(RxUtils.applySchedulers())
                        .subscribe(
                                x -> onBookmarkAddSuccess(id),
                                x -> onBookmarkAddError(id),
                                this::complete
                        )
        );
    }

    /**
     * Plain profile load without the reload repeat. It reuses mProfileSubscription, so calling it
     * cancels the attachView pipeline and takes its place.
     */
    private void loadProfile() {
        unsubscribe(mProfileSubscription);
        mProfileSubscription = mGetProfileInteractor.asObservable(null)
                .compose(RxUtils.applySchedulers())
                .subscribe(this::updateProfile, this::error);

        RxUtils.manage(this, mProfileSubscription);
    }

    /**
     * Has its own subscription field, so it runs alongside the attachView pipeline rather than
     * replacing it.
     */
    private void reloadProfile() {
        unsubscribe(mReloadProfileSubscription);
        mReloadProfileSubscription = mReloadProfileInteractor.asObservable(null)
                .compose(RxUtils.applySchedulers())
                .subscribe(this::updateProfile, this::error, this::complete);

        RxUtils.manage(this, mReloadProfileSubscription);
    }

    /**
     * Maps domain bookmarks to BookmarkUiModel before updateBookmarkList, as the attachView
     * pipeline does.
     */
    private void loadBookmarks() {
        unsubscribe(mBookmarkSubscription);
        mBookmarkSubscription = mGetBookmarkListInteractor.asObservable(null)
                .compose(RxUtils.applySchedulers())
                .map(Mapper::map)
                .subscribe(this::updateBookmarkList, this::error, this::complete);

        RxUtils.manage(this, mBookmarkSubscription);
    }

    private void loadComments() {
        unsubscribe(mCommentSubscription);
        mCommentSubscription = mGetCommentListInteractor.asObservable(null)
                .compose(RxUtils.applySchedulers())
                .subscribe(this::updateCommentList, this::error, this::complete);

        RxUtils.manage(this, mCommentSubscription);
    }

    private void afterLogout(Void aVoid) {
    }

    private void updateProfile(ProfileModel profile) {
        getView().setProfile(profile);
    }

    private void updateCommentList(List<CommentModel> comments) {
        getView().setComments(comments);
    }

    private void updateBookmarkList(List<BookmarkUiModel> bookmarks) {
        getView().setBookmarks(bookmarks);
    }

    /**
     * Shared failure path: the indicator is hidden first so it does not stay after a failure, then
     * ApiErrorMapper turns the throwable into a message for the view.
     */
    private void error(Throwable throwable) {
        getView().hideIndicator();
        getView().showMessage(ApiErrorMapper.map(throwable));
    }

    private void complete() {
        getView().hideIndicator();
    }

    // Bookmarks

    private void setBookmarkActiveState(long id, boolean state) {
        getView().setBookmarkActiveState(id, state);
    }

    private void setBookmarkInProcess(long id, boolean state) {
        getView().setBookmarkInProcess(id, state);
    }

    private void onBookmarkDeleteSuccess(long id) {
        setBookmarkActiveState(id, false);
        setBookmarkInProcess(id, false);
    }

    private void onBookmarkDeleteError(long id) {
        setBookmarkActiveState(id, true);
        setBookmarkInProcess(id, false);
        getView().showMessage(R.string.MY_ACCOUNT_READONLY_BOOKMARKS_ERROR_COULDNT_DELETE);
    }

    private void onBookmarkAddSuccess(long id) {
        setBookmarkActiveState(id, true);
        setBookmarkInProcess(id, false);
    }

    private void onBookmarkAddError(long id) {
        setBookmarkActiveState(id, false);
        setBookmarkInProcess(id, false);
        getView().showMessage(R.string.MY_ACCOUNT_READONLY_BOOKMARKS_ERROR_COULDNT_ADD);
    }

    public void onBookmarkClicked(BookmarkUiModel bookmark) {
        // Records the source screen with the analytics wrapper before navigating, so it is already
        // set when the details screen is requested.
        ZentaTixWrapper.getInstance().setPreviousNavigation("MyBookmarks");
        // Bookmark teasable ids are longs and are turned into strings here; onCommentClicked
        // passes the comment's id as it is.
        mRouter.showDetailsFromUrl(bookmark.getStoryUrl(), Long.toString(bookmark.getTeasableId()));
    }

    public void onCommentClicked(CommentModel comment) {
        ZentaTixWrapper.getInstance().setPreviousNavigation("MyComments");
        mRouter.showDetailsFromUrl(comment.getStoryUrl(), comment.getTeasableId());
    }
}
