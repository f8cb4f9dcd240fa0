/*
 * Shows one article's details as the view of ArticleDetailsPresenter. onCreate injects
 * dependencies and unpacks the navigation model and cached-images flag that newInstance put into
 * the arguments. onViewCreated binds the layout, wires the web view, the related and comment lists
 * and swipe-to-close, then attaches itself to the presenter, which pushes data back through the
 * update and show methods. Those methods write into the binding and the two adapters, so they
 * depend on attachView coming after all setup and detachView in onDestroyView. The status bar is
 * made transparent while the view exists and restored afterwards.
 */
package ch.dorbero.mobilelite.presentation.articles.details;

import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v4.view.ViewCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebViewClient;
import android.widget.Toast;

import autodagger.AutoInjector;

import ch.dorbero.mobilelite.GlobalConstant;
import ch.dorbero.mobilelite.R;
import ch.dorbero.mobilelite.databinding.FragmentArticleDetailsBinding;
import ch.dorbero.mobilelite.domain.articles.GetCachedResourceForUriInteractor;
import ch.dorbero.mobilelite.domain.articles.LoadLinkAndGetNavigationItemInteractor;
import ch.dorbero.mobilelite.domain.data_usage.GetDataUsageAcceptedInteractor;
import ch.dorbero.mobilelite.presentation.MainNavigationActivity;
import ch.dorbero.mobilelite.presentation.MainNavigationActivityComponent;
import ch.dorbero.mobilelite.presentation.MainNavigationRouter;
import ch.dorbero.mobilelite.presentation.articles.details.gallery.model.GalleryUiModel;
import ch.dorbero.mobilelite.presentation.articles.details.model.ArticleDetailsUiModel;
import ch.dorbero.mobilelite.presentation.articles.details.model.BookmarkUiModel;
import ch.dorbero.mobilelite.presentation.articles.details.model.CommentDataUiModel;
import ch.dorbero.mobilelite.presentation.articles.details.model.ProfileUiModel;
import ch.dorbero.mobilelite.presentation.carousel.model.NavigationItemUIModel;
import ch.dorbero.mobilelite.presentation.common.DividerItemDecoration;
import ch.dorbero.mobilelite.presentation.common.IndicatorFragment;
import ch.dorbero.mobilelite.presentation.common.OnSwipeTouchListener;
import ch.dorbero.mobilelite.presentation.common.VerticalOffsetItemDecoration;

import javax.inject.Inject;

import org.parceler.Parcels;

import rx.subscriptions.CompositeSubscription;

@AutoInjector(MainNavigationActivity.class)
public class ArticleDetailsFragment extends IndicatorFragment implements ArticleDetailsContract.View {


    @Inject
    ArticleDetailsPresenter mArticleDetailsPresenter;

    @Inject
    GetCachedResourceForUriInteractor mGetCachedResourceForUriInteractor;

    @Inject
    LoadLinkAndGetNavigationItemInteractor mLoadLinkAndGetNavigationItemInteractor;

    @Inject
    GetDataUsageAcceptedInteractor mGetDataUsageAcceptedInteractor;

    /**
     * Argument keys shared by newInstance, which writes them, and onCreate, which reads them back.
     */
    private static String NAVIGATION_MODEL_ARG = "navigation_model_arg";
    private static String SHOW_CACHED_IMAGES_ARG = "show_cached_images_arg";

    private FragmentArticleDetailsBinding mBinding;
    private ArticlesAdapter mArticlesAdapter;
    private ArticleDetailsCommentsAdapter mCommentAdapter;
    private NavigationItemUIModel mNavigationItemUIModel;
    private boolean mShowCachedImages;
    private WebViewClient mCustomWebViewClient;

    /**
     * Window status bar color saved by setupStatusBar. resetStatusBar treats 0 as nothing to
     * restore.
     */
    private int statusBarColor = 0;
    private boolean mIsAutoPlay = false;

    private CompositeSubscription mSubscriptions;

    public MainNavigationRouter mMainNavigationRouter = null;


    public static ArticleDetailsFragment newInstance(NavigationItemUIModel navigationItemUIModel) {
        // Defaults to not showing cached images.
        return newInstance(navigationItemUIModel, false);
    }

    public static ArticleDetailsFragment newInstance(NavigationItemUIModel navigationItemUIModel, boolean showCachedImages) {
        Bundle args = new Bundle();
        // The model is wrapped with Parceler so it survives in the Bundle. onCreate unwraps it
        // under the same key.
        args.putParcelable(NAVIGATION_MODEL_ARG, Parcels.wrap(navigationItemUIModel));
        args.putBoolean(SHOW_CACHED_IMAGES_ARG, showCachedImages);
        ArticleDetailsFragment fragment = new ArticleDetailsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come first: the presenter and interactor it provides are passed to the
        // web client a few lines below.
        getComponent(MainNavigationActivityComponent.class).inject(this);
        mNavigationItemUIModel = Parcels.unwrap(getArguments().getParcelable(NAVIGATION_MODEL_ARG));
        // Auto-play starts from the navigation model, and afterwards the presenter can change it
        // through setAutoPlay.
        mIsAutoPlay = mNavigationItemUIModel.isAutoPlay();
        mShowCachedImages = getArguments().getBoolean(SHOW_CACHED_IMAGES_ARG);
        mCustomWebViewClient = new ResourcesCachingWebClient(mArticleDetailsPresenter, mShowCachedImages, mGetCachedResourceForUriInteractor);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_article_details;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupStatusBar();
        // getSelfView is the view inflated from getLayoutId. Every update method reads mBinding,
        // so none may run before this line.
        mBinding = FragmentArticleDetailsBinding.bind(getSelfView());
        mBinding.articleDetailsRootView.setTouchEventListener(new OnSwipeTouchListener(getContext()) {
            @Override
            public void onSwipeRight() {
                // Swipe-to-close follows reading direction: a right swipe closes in left-to-right
                // layouts and a left swipe in right-to-left ones.
                if (ViewCompat.getLayoutDirection(getSelfView()) == ViewCompat.LAYOUT_DIRECTION_LTR) {
                    mArticleDetailsPresenter.onCloseClicked();
                }
            }

            @Override
            public void onSwipeLeft() {
                if (ViewCompat.getLayoutDirection(getSelfView()) == ViewCompat.LAYOUT_DIRECTION_RTL) {
                    mArticleDetailsPresenter.onCloseClicked();
                }
            }
        });
        // JavaScript is enabled before the caching client is set and before any HTML is bound
        // through bind:htmlData.
        mBinding.articleDetailsWebview.getSettings().setJavaScriptEnabled(true);
        mBinding.setEventListener(mArticleDetailsPresenter);
        mBinding.articleDetailsWebview.setWebViewClient(mCustomWebViewClient);
        mArticlesAdapter = new ArticlesAdapter(mArticleDetailsPresenter);

        // Column count depends on device resource flags. A phone gets a single list, a 7-inch
        // tablet 2 columns, and a 10-inch tablet 3 in portrait or 2 in landscape.
        if (!getResources().getBoolean(R.bool.is_tablet)) {
            mBinding.articleDetailsRelatedRv.setLayoutManager(new LinearLayoutManager(getContext()));
        } else if (getResources().getBoolean(R.bool.is_7_inches)) {
            mBinding.articleDetailsRelatedRv.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        } else if (getResources().getBoolean(R.bool.is_10_inches)) {
            if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                mBinding.articleDetailsRelatedRv.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
            } else {
                mBinding.articleDetailsRelatedRv.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
            }
        }

        mBinding.articleDetailsRelatedRv.addItemDecoration(new DividerItemDecoration(getActivity(), R.drawable.divider));
        mBinding.articleDetailsRelatedRv.setAdapter(mArticlesAdapter);
        // Nested scrolling is turned off so both lists scroll with the outer article scroll view
        // instead of on their own.
        mBinding.articleDetailsRelatedRv.setNestedScrollingEnabled(false);

        int commentGap = getResources().getDimensionPixelOffset(R.dimen.article_details_comment_item_divider_height);
        mCommentAdapter = new ArticleDetailsCommentsAdapter(mArticleDetailsPresenter);
        mBinding.articleDetailsCommentRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        mBinding.articleDetailsCommentRv.addItemDecoration(new VerticalOffsetItemDecoration(commentGap));
        mBinding.articleDetailsCommentRv.setAdapter(mCommentAdapter);
        mBinding.articleDetailsCommentRv.setNestedScrollingEnabled(false);
        // Content, error and cache banners all start hidden until the presenter calls showContent
        // or showError. The retry buttons on the error and cache views both reload through the
        // presenter.
        mBinding.articleDetailsScroll.setVisibility(View.GONE);
        mBinding.articleDetailsEmpty.setListener(() -> mArticleDetailsPresenter.loadData());
        mBinding.articleDetailsEmpty.setVisibility(View.GONE);
        mBinding.articleDetailsCache.setListener(() -> mArticleDetailsPresenter.loadData());
        mBinding.articleDetailsCache.setVisibility(View.GONE);

        // Attached last so any data the presenter pushes right away finds the binding and both
        // adapters ready.
        mArticleDetailsPresenter.attachView(this);
    }

    @Override
    public void onDestroyView() {
        // Detach comes before super so the presenter stops calling into the view while the binding
        // still exists.
        mArticleDetailsPresenter.detachView();
        resetStatusBar();
        super.onDestroyView();
    }

    @Override
    public long getArticleId() {
        // The id is stored as a string. A value that is null or not a whole number makes parseLong
        // throw NumberFormatException.
        return Long.parseLong(mNavigationItemUIModel.getId());
    }

    @Override
    public NavigationItemUIModel getNavigationItemUiModel() {
        return mNavigationItemUIModel;
    }

    @Override
    public void updateDetailsData(ArticleDetailsUiModel detailsModel) {
        mBinding.setArticleDetailsModel(detailsModel);
        // The same image list feeds the inline gallery and the GalleryUiModel that the expand
        // click hands to the presenter.
        mBinding.articleDetailsGallery.setModelList(detailsModel.getImageList());
        GalleryUiModel modelGallery = new GalleryUiModel();
        modelGallery.setImageUiModelList(detailsModel.getImageList());
        mBinding.articleDetailsGallery.setListener(() -> mArticleDetailsPresenter.onExpandGalleryClicked(modelGallery));
        mBinding.articleDetailsVideo.setModel(detailsModel.getVideo());
        mArticlesAdapter.updateItems(detailsModel.getRelatedArticles());
    }

    @Override
    public void updateShareEnabled(boolean isShareEnabled) {
        mBinding.setIsShareEnabled(isShareEnabled);
    }

    @Override
    public void updateLoggedStatus(Boolean isLogged) {
        mBinding.setIsLogged(isLogged);
        // The Boolean is unboxed for the adapter, so a null value throws here.
        mCommentAdapter.setLogged(isLogged);
    }

    @Override
    public void updateProfileData(ProfileUiModel profileModel) {
        mBinding.setProfileModel(profileModel);
    }

    @Override
    public void updateCommentsData(CommentDataUiModel commentsModel) {
        // Hides the whole comment section when the model says so, then hands its list to the
        // adapter, which rebinds every row.
        mBinding.articleDetailsCommentContainer.setVisibility(commentsModel.isVisible() ? View.VISIBLE : View.GONE);
        mBinding.setCommentDataModel(commentsModel);
        mCommentAdapter.setModelList(commentsModel.getCommentList());
    }

    @Override
    public void updateBookmark(BookmarkUiModel model) {
        mBinding.setBookmarkModel(model);
    }

    @Override
    public void showError() {
        // Swaps the article for the retry view.
        mBinding.articleDetailsScroll.setVisibility(View.GONE);
        mBinding.articleDetailsEmpty.setVisibility(View.VISIBLE);
        mBinding.articleDetailsCache.setVisibility(View.GONE);
    }

    @Override
    public void showContent(boolean fromCache) {
        mBinding.articleDetailsScroll.setVisibility(View.VISIBLE);
        mBinding.articleDetailsEmpty.setVisibility(View.GONE);
        // Cached content shows the article plus the cache banner, whose button reloads through the
        // presenter.
        mBinding.articleDetailsCache.setVisibility(fromCache ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showAddCommentSuccess() {
        new AlertDialog.Builder(getActivity())
                .setMessage(R.string.DETAIL_ARTICLE_COMMENTS_APPROVAL_TEXT)
                .setPositiveButton(R.string.GERERAL_BTN_OK, (dialog, which) -> dialog.dismiss())
                .create()
                .show();
    }

    @Override
    public void showAddCommentError() {
        Toast.makeText(getActivity(), R.string.GENERAL_ERROR_NETWORK, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showLoginPopup() {
        // The login button asks the presenter to start login before closing the dialog. Cancel
        // only closes it.
        new AlertDialog.Builder(getActivity())
                .setMessage(R.string.DETAIL_ARTICLE_LOGIN_TO_BOOKMARK)
                .setPositiveButton(R.string.DETAIL_ARTICLE_LOGIN_BTN, (dialog, which) -> {
                    mArticleDetailsPresenter.onLoginClicked();
                    dialog.dismiss();
                })
                .setNegativeButton(R.string.GENERAL_BTN_CANCEL, (dialog, which) -> dialog.dismiss())
                .create()
                .show();
    }

    @Override
    public void scrollToComments() {
        // Scrolls the article scroll view to the comment container's top offset. The container
        // must already be laid out, or the offset is still 0.
        mBinding.articleDetailsScroll.scrollTo(0, mBinding.articleDetailsCommentContainer.getTop());
    }

    @Override
    public void setBookmarkVisible(boolean isBookmarkVisible) {
        mBinding.articleDetailsBookmarkButtonContainer.setVisibility(isBookmarkVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean isAutoPlay() {
        return mIsAutoPlay;
    }

    @Override
    public void setAutoPlay(boolean isAutoPlay) {
        mIsAutoPlay = isAutoPlay;
    }

    private void updateLocalizedTexts() {
        mBinding.articleDetailsRelatedTitle.setText(R.string.DETAIL_ARTICLE_RELATED_ITEMS);
        mBinding.articleDetailsYourComment.setHint(R.string.DETAIL_ARTICLE_COMMENT_HINT);
        mBinding.articleDetailsCommentLoginBtn.setText(R.string.DETAIL_ARTICLE_LOGIN_BTN);
        mBinding.articleDetailsCommentLoginText.setText(R.string.DETAIL_ARTICLE_PLS_LOGIN_TO_COMMENT);
    }

    /**
     * Called from onViewCreated. It records the window's current color so resetStatusBar can put
     * it back when the view is destroyed.
     */
    private void setupStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getActivity().getWindow();

            // save status bar color
            statusBarColor = window.getStatusBarColor();

            // clear FLAG_TRANSLUCENT_STATUS flag
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            // add FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag to the window
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            // make the status bar transparent
            window.setStatusBarColor(ResourcesCompat.getColor(getResources(), android.R.color.transparent, null));
        }
    }

    private void resetStatusBar() {
        // Runs from onDestroyView. Below Lollipop, or when the saved color is 0, the window is
        // left as it is.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && statusBarColor != 0) {
            Window window = getActivity().getWindow();

            // clear FLAG_TRANSLUCENT_STATUS flag
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            // add FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag to the window
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            // restore initial status bar color
            window.setStatusBarColor(statusBarColor);
        }
    }

    /**
     * Stores the resume state in the global GlobalConstant flag.
     */
    public void updateOnResumeState(boolean status) {
        GlobalConstant.onhandleResumeStatus = status;
    }


    @Override
    public void onStart() {
        super.onStart();
        // The flag is set true in onStart, onResume, onPause and onStop, so it stays true from
        // start until destroy.
        updateOnResumeState(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        updateOnResumeState(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        updateOnResumeState(true);
    }

    @Override
    public void onStop() {
        super.onStop();
        updateOnResumeState(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The only place the flag is cleared.
        updateOnResumeState(false);
    }
}
