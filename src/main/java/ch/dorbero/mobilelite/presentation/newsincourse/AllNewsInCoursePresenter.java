/*
 * Presenter for the news-in-course screen. On attach it tells the router which navigation item is
 * now current and subscribes to the set of read article ids, passing each emission to the view.
 * News and tag clicks go straight to the router without any checks, so a null model from the view
 * reaches the router unchanged.
 */
package ch.dorbero.mobilelite.presentation.newsincourse;

import ch.dorbero.mobilelite.di.components.ActivityScope;
import ch.dorbero.mobilelite.domain.read_articles.GetReadArticlesInteractor;
import ch.dorbero.mobilelite.presentation.MainNavigationRouter;
import ch.dorbero.mobilelite.presentation.articles.model.NewsInCourseNewsItemUiModel;
import ch.dorbero.mobilelite.presentation.articles.tags.TagUiModel;
import ch.dorbero.mobilelite.presentation.common.BasePresenter;

import com.ixlemex.android.rx.EmptyAction;
import com.ixlemex.android.rx.RxUtils;

import javax.inject.Inject;

@ActivityScope
public class AllNewsInCoursePresenter extends BasePresenter<AllNewsInCourseView> {

    private MainNavigationRouter mMainNavigationRouter;
    private GetReadArticlesInteractor mGetReadArticlesInteractor;

    @Inject
    AllNewsInCoursePresenter(MainNavigationRouter mainNavigationRouter,
                             GetReadArticlesInteractor getReadArticlesInteractor) {
        mMainNavigationRouter = mainNavigationRouter;
        mGetReadArticlesInteractor = getReadArticlesInteractor;
    }

    @Override
    public void attachView(AllNewsInCourseView view) {
        super.attachView(view);
        // getView is used right after super.attachView, so the view must be able to return its
        // navigation item at attach time.
        mMainNavigationRouter.updateCurrentNavigationItem(getView().getNavigationItemUiModel());

        // No parameters are needed, so null is passed. Each emission overwrites all read flags on
        // the view. Errors are silently dropped by EmptyAction.ERROR. detachView ends it.
        manageSubscription(mGetReadArticlesInteractor.asObservable(null)
                .compose(RxUtils.applySchedulers())
                .subscribe(readArticles -> {
                    getView().updateReadArticles(readArticles);
                }, EmptyAction.ERROR));
    }

    void onNewsItemClicked(NewsInCourseNewsItemUiModel uiModel) {
        // Passes the model exactly as the fragment provides it, including null.
        mMainNavigationRouter.showDetailsFromNewsItem(uiModel);
    }

    void onTagClicked(TagUiModel model) {
        mMainNavigationRouter.navigateToTag(model);
    }
}
