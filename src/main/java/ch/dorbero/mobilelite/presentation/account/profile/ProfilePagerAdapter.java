/*
 * Serves a fixed pair of prebuilt views as ViewPager pages: instantiateItem adds a view to the
 * container and destroyItem removes it. The page object is the view itself, so isViewFromObject
 * compares identity.
 */
package ch.dorbero.mobilelite.presentation.account.profile;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

class ProfilePagerAdapter extends PagerAdapter {

    /**
     * The count is fixed at 2, whatever the array length; an array with fewer than two views makes
     * instantiateItem throw ArrayIndexOutOfBoundsException.
     */
    private final static int PAGES_COUNT = 2;

    private View[] mViews;

    ProfilePagerAdapter(View[] views) {
        mViews = views;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int pagePosition) {
        // Views are reused rather than rebuilt. A page can only be re-added after destroyItem has
        // removed it from the container, because a view cannot have two parents.
        container.addView(mViews[pagePosition]);
        return mViews[pagePosition];
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View)object);
    }

    @Override
    public int getCount() {
        return PAGES_COUNT;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
