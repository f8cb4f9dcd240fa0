/*
 * A ViewPager adapter with one page per feed. Each page is a RecyclerView filled with that feed's
 * items by its own NewsInCourseItemsAdapter. instantiateItem inflates and adds the page, and
 * destroyItem removes it. getItemPosition always returns POSITION_NONE, so after updateFeeds every
 * page is dropped and rebuilt from the new list. The listener is copied into each items adapter
 * when its page is created, so setListener must come before pages are built for those pages to
 * forward clicks.
 */
package ch.dorbero.mobilelite.presentation.articles.newsincourse;

import android.content.Context;
import android.content.res.Configuration;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ch.dorbero.mobilelite.R;
import ch.dorbero.mobilelite.presentation.articles.model.NewsInCourseFeedUiModel;
import ch.dorbero.mobilelite.presentation.common.DividerItemDecoration;

import java.util.List;

public class NewsInCoursePagerAdapter extends PagerAdapter {

    private Context mContext;
    /**
     * Drives page count, titles and content; updateFeeds swaps it in.
     */
    private List<NewsInCourseFeedUiModel> mFeeds;
    private boolean mFullMode;
    private NewsInCourseItemsAdapter.Listener mListener;

    public NewsInCoursePagerAdapter(Context context, List<NewsInCourseFeedUiModel> feeds, boolean fullMode) {

        mContext = context;
        mFeeds = feeds;
        mFullMode = fullMode;
    }

    public void updateFeeds(List<NewsInCourseFeedUiModel> feeds) {

        mFeeds = feeds;
        notifyDataSetChanged();
    }

    public void setListener(NewsInCourseItemsAdapter.Listener listener) {

        mListener = listener;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = LayoutInflater.from(mContext)
                .inflate(R.layout.page_swiss_news, container, false);
        RecyclerView mNewsRecyclerView = (RecyclerView) view.findViewById(R.id.news_in_course_swiss_recycler);

        NewsInCourseItemsAdapter adapter = new NewsInCourseItemsAdapter(mFullMode);

        if (mListener != null) {
            adapter.setListener(mListener);
        }
        mNewsRecyclerView.setAdapter(adapter);
        // A two-column grid is used only in full mode while the orientation is landscape, and in
        // every other case a single-column list is used. The orientation is read when each page is
        // created.
        if (!mFullMode || mContext.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            mNewsRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        } else {
            mNewsRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        }
        // Each page inflates a new RecyclerView, so exactly one divider decoration is added per
        // page.
        mNewsRecyclerView.addItemDecoration(new DividerItemDecoration(mContext, R.drawable.divider));

        // The position indexes mFeeds directly, so it must be below getCount.
        NewsInCourseFeedUiModel feed = mFeeds.get(position);
        adapter.updateItems(feed.getFeedItems());
        adapter.notifyDataSetChanged();

        container.addView(view);

        return view;
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return mFeeds.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mFeeds.get(position).getTitle();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Always reports positions as changed, which makes notifyDataSetChanged recreate every
        // page instead of keeping stale ones.
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page view itself is the key object returned by instantiateItem.
        return view == object;
    }
}
