/*
 * Serves a fixed 1000 virtual pages that cycle through the navigation items, so paging seems
 * endless in both directions; with no items it reports zero pages.
 */
package ch.dorbero.mobilelite.presentation.carousel;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import ch.dorbero.mobilelite.presentation.carousel.model.NavigationItemUIModel;

import java.util.ArrayList;
import java.util.List;

public class CarouselPagerAdapter extends FragmentStatePagerAdapter {

    public static final int LOOPS_COUNT = 1000;

    /**
     * The position treated as item 0; it equals LOOPS_COUNT / 2, which the fragment uses for the
     * same mapping.
     */
    public static final int SKIP_ITEMS = 500;

    private List<NavigationItemUIModel> mItems = new ArrayList<>();

    public CarouselPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * Keeps the passed list itself, not a copy, and tells the pager to refresh.
     */
    public void updateItems(List<NavigationItemUIModel> navItems) {
        mItems = navItems;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mItems != null && mItems.size() > 0 ? LOOPS_COUNT : 0;
    }

    @Override
    public Fragment getItem(int position) {
        if (mItems != null && mItems.size() > 0) {
            // Example with 3 items: 502 gives 2, and 499 gives -1, which is shifted to 2.
            int cPosition = (position - SKIP_ITEMS) % mItems.size();
            if (cPosition < 0) cPosition += mItems.size();
            return mItems.get(cPosition).getFragment();
        }
        return null;
    }
}
