/*
 * Shows the news-in-course feeds of one item as a tabbed pager and forwards news and tag clicks to
 * its presenter. newInstance stores both UI models in the argument bundle, and onCreate injects
 * the presenter and reads the models back out. onViewCreated builds the pager adapter, links the
 * tab layout to it, and only then attaches the presenter, which calls getNavigationItemUiModel and
 * later updateReadArticles. updateReadArticles changes the read flag on the feed items held in
 * mNewsInCourseItemUiModel and pushes the same feeds back to the adapter. onDestroyView detaches
 * the presenter before the view is torn down.
 */
package ch.dorbero.mobilelite.presentation.newsincourse;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import autodagger.AutoInjector;

import ch.dorbero.mobilelite.R;
import ch.dorbero.mobilelite.databinding.FragmentAllNewsInCourseBinding;
import ch.dorbero.mobilelite.presentation.MainNavigationActivity;
import ch.dorbero.mobilelite.presentation.MainNavigationActivityComponent;
import ch.dorbero.mobilelite.presentation.articles.model.NewsInCourseFeedUiModel;
import ch.dorbero.mobilelite.presentation.articles.model.NewsInCourseItemUiModel;
import ch.dorbero.mobilelite.presentation.articles.model.NewsInCourseNewsItemUiModel;
import ch.dorbero.mobilelite.presentation.articles.newsincourse.NewsInCourseItemsAdapter;
import ch.dorbero.mobilelite.presentation.articles.newsincourse.NewsInCoursePagerAdapter;
import ch.dorbero.mobilelite.presentation.articles.tags.TagUiModel;
import ch.dorbero.mobilelite.presentation.carousel.model.NavigationItemUIModel;
import ch.dorbero.mobilelite.presentation.common.IndicatorFragment;
import ch.dorbero.mobilelite.utils.firebase.FireBaseScreenNameTrack;

import java.util.Set;

import javax.inject.Inject;

import org.parceler.Parcels;

@AutoInjector(MainNavigationActivity.class)
public class AllNewsInCourseFragment extends IndicatorFragment implements AllNewsInCourseView {

    /**
     * The two argument keys must stay identical between newInstance and onCreate, or unwrapping
     * yields null models.
     */
    private static final String NEWS_IN_COURSE_ITEMS_ARG = "news_in_course_items_args";
    private static final String NAVIGATION_ITEM_ARG = "navigation_item_arg";

    @Inject
    AllNewsInCoursePresenter mPresenter;

    /**
     * The read flags of the items inside this model are changed in place by updateReadArticles.
     */
    private NewsInCourseItemUiModel mNewsInCourseItemUiModel;
    private NewsInCoursePagerAdapter mNewsInCoursePagerAdapter;
    private NavigationItemUIModel mNavigationItemUIModel;

    /**
     * The fragment expects to be built here, because onCreate reads both models from the arguments
     * set by this method.
     */
    public static AllNewsInCourseFragment newInstance(NewsInCourseItemUiModel newsInCourseItemModel,
                                                      NavigationItemUIModel navigationItemModel) {
        Bundle bundle = new Bundle();
        // Parcels.wrap lets a plain model object go into a Bundle that only accepts Parcelable
        // values.
        bundle.putParcelable(NEWS_IN_COURSE_ITEMS_ARG, Parcels.wrap(newsInCourseItemModel));
        bundle.putParcelable(NAVIGATION_ITEM_ARG, Parcels.wrap(navigationItemModel));
        AllNewsInCourseFragment allNewsInCourseFragment = new AllNewsInCourseFragment();
        allNewsInCourseFragment.setArguments(bundle);
        return allNewsInCourseFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection runs before the view exists, so mPresenter is set by the time onViewCreated
        // attaches it.
        getComponent(MainNavigationActivityComponent.class).inject(this);

        mNewsInCourseItemUiModel = Parcels.unwrap(getArguments().getParcelable(NEWS_IN_COURSE_ITEMS_ARG));
        mNavigationItemUIModel = Parcels.unwrap(getArguments().getParcelable(NAVIGATION_ITEM_ARG));
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Binds the view returned by getSelfView instead of inflating a new layout.
        FragmentAllNewsInCourseBinding binding = FragmentAllNewsInCourseBinding.bind(getSelfView());

        mNewsInCoursePagerAdapter = new NewsInCoursePagerAdapter(getContext(), mNewsInCourseItemUiModel.getFeeds(), true);
        mNewsInCoursePagerAdapter.setListener(new NewsInCourseItemsAdapter.Listener() {
            @Override
            public void onNewsItemClicked(NewsInCourseNewsItemUiModel model) {
                // Analytics is recorded only for a non-null model, giving a name such as
                // "Detail_video" for type "video". The presenter is still called even when the
                // model is null.
                if (model != null) {
                    FireBaseScreenNameTrack.trackWithScreenNameFirebase(getActivity(), "Detail" + "_" + model.getType());
                }
                mPresenter.onNewsItemClicked(model);
            }

            @Override
            public void onTagClicked(TagUiModel model) {
                mPresenter.onTagClicked(model);
            }
        });
        binding.allNewsInCourseViewPager.setAdapter(mNewsInCoursePagerAdapter);
        // The adapter is set first because setupWithViewPager builds the tabs from the pager's
        // current adapter.
        binding.allNewsInCourseTabLayout.setupWithViewPager(binding.allNewsInCourseViewPager);

        // Attached last: the presenter immediately asks for the navigation item, and its
        // read-article updates use mNewsInCoursePagerAdapter, which must already exist.
        mPresenter.attachView(this);
    }

    @Override
    public void onDestroyView() {
        // Detaching before super ends the read-articles subscription while the view is still
        // intact.
        mPresenter.detachView();
        super.onDestroyView();
    }

    @Override
    public NavigationItemUIModel getNavigationItemUiModel() {
        return mNavigationItemUIModel;
    }

    @Override
    public void updateReadArticles(Set<String> articleIds) {
        // Every item gets true or false, so an id missing from the set marks the item unread
        // again. For example, with the set {"a"} and items "a" and "b", "a" becomes read and "b"
        // unread.
        for (NewsInCourseFeedUiModel feedUiModel : mNewsInCourseItemUiModel.getFeeds()) {
            for (NewsInCourseNewsItemUiModel item : feedUiModel.getFeedItems()) {
                item.setRead(articleIds.contains(item.getId()));
            }
        }
        mNewsInCoursePagerAdapter.updateFeeds(mNewsInCourseItemUiModel.getFeeds());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_all_news_in_course;
    }
}
