/*
 * Describes one navigation destination: an int type constant plus optional key, url, title and id
 * strings. It is parcelable through its annotated fields and constructor. getFragment picks the
 * screen for the type, the is* checks test the type, areItemsEqual decides whether two items point
 * to the same destination, and isAutoPlay reads an autoplay flag from the url's query string.
 */
package ch.dorbero.mobilelite.presentation.carousel.model;

import android.net.Uri;
import android.support.v4.app.Fragment;

import ch.dorbero.mobilelite.presentation.articles.ArticlesFragment;
import ch.dorbero.mobilelite.presentation.calendar.CalendarFragment;
import ch.dorbero.mobilelite.presentation.dossiers.DossiersFragment;
import ch.dorbero.mobilelite.presentation.dossiers.details.DossierDetailsFragment;
import ch.dorbero.mobilelite.utils.StringUtils;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;
import org.parceler.ParcelProperty;

@Parcel
public class NavigationItemUIModel {

    /**
     * CarouselMapper assigns five of these: ARTICLES, DOSSIER, DOSSIER_LIST, FRONT and
     * WEEKLY_OVERVIEW. Each value travels through parcels as its plain int.
     */
    public static final int ARTICLES_TYPE = 0;
    public static final int DOSSIER_TYPE = 1;
    public static final int DOSSIER_LIST_TYPE = 2;
    public static final int FRONT_TYPE = 3;
    public static final int TAG_TYPE = 4;
    public static final int DOSSIER_ON_THE_STACK_TYPE = 5;
    public static final int ALL_NEWS_IN_COURSE_TYPE = 6;
    public static final int WEEKLY_OVERVIEW = 7;
    public static final int LONGFORM_TYPE = 8;
    public static final int TICKER_TYPE = 9;
    public static final int ARTICLE_DETAILS_TYPE = 10;


    /**
     * Has a literal "FRONT" title and no key, url or id. areItemsEqual still matches it to a
     * mapped front item, because both have FRONT_TYPE.
     */
    public static NavigationItemUIModel newFrontInstance() {
        return new NavigationItemUIModel(FRONT_TYPE, null, null, "FRONT", null);
    }

    /**
     * The fields are package-visible so the Parcelable wrapper can read them directly when
     * writing.
     */
    @ParcelProperty("type")
    int mType;

    @ParcelProperty("key")
    String mKey;

    @ParcelProperty("url")
    String mUrl;

    @ParcelProperty("title")
    String mTitle;

    @ParcelProperty("id")
    String mId;


    /**
     * The property names on the parameters tie each one to its field. The wrapper's read passes
     * values in this same parameter order.
     */
    @ParcelConstructor
    public NavigationItemUIModel(
            @ParcelProperty("type") int type,
            @ParcelProperty("key") String  key,
            @ParcelProperty("url") String url,
            @ParcelProperty("title") String title,
            @ParcelProperty("id") String id) {
        mType = type;
        mKey = key;
        mUrl = url;
        mTitle = title;
        mId =id;
    }

    public int getType() {
        return mType;
    }

    public String getKey() {
        return mKey;
    }

    public String getUrl() {
        return mUrl;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getId() {
        return mId;
    }


    /**
     * DOSSIER_LIST and WEEKLY_OVERVIEW open screens that receive no model, and DOSSIER opens the
     * details screen. FRONT, TAG, ARTICLES and every other value, for example 5 or 10, open
     * ArticlesFragment with this model.
     */
    public Fragment getFragment() {
        switch (mType) {
            case ARTICLES_TYPE: return ArticlesFragment.newInstance(this);
            case DOSSIER_TYPE: return DossierDetailsFragment.newInstance(this);
            case DOSSIER_LIST_TYPE: return DossiersFragment.newInstance();
            case FRONT_TYPE:return ArticlesFragment.newInstance(this);
            case TAG_TYPE:return ArticlesFragment.newInstance(this);
            case WEEKLY_OVERVIEW:return CalendarFragment.newInstance();
            default: return ArticlesFragment.newInstance(this);
        }
    }

    public boolean isFront() {
        return mType == FRONT_TYPE;
    }

    public boolean isWeeklyOverview() {
        return mType == WEEKLY_OVERVIEW;
    }

    public boolean isTag() {
        return mType == TAG_TYPE;
    }

    public boolean isDossierOnTheStack() {
        return mType == DOSSIER_ON_THE_STACK_TYPE;
    }

    public boolean isAllNewsInCourse() {
        return mType == ALL_NEWS_IN_COURSE_TYPE;
    }

    public boolean isArticleDeatils() {return mType == ARTICLE_DETAILS_TYPE;}

    public boolean isArticlesType() {return mType == ARTICLES_TYPE;}

    /**
     * Returns true as soon as any one rule matches, checked in order: both front, both weekly
     * overview, equal non-null ids, equal non-null urls, or equal non-empty titles ignoring case.
     * For example, items with ids "a" and "b" that share the url "x" match on url, and the titles
     * "News" and "NEWS" match each other. A null argument throws NullPointerException.
     */
    public static boolean areItemsEqual(NavigationItemUIModel item1, NavigationItemUIModel item2) {

        if (item1.isFront() && item2.isFront()) return true;
        if (item1.isWeeklyOverview() && item2.isWeeklyOverview()) return true;
        if (item1.getId() != null && item2.getId() != null &&
                item1.getId().equals(item2.getId())) return true;
        if (item1.getUrl() != null && item2.getUrl() != null &&
                item1.getUrl().equals(item2.getUrl())) return true;
        if (item1.getTitle() != null && item2.getTitle() != null &&
                item1.getTitle().length() > 0 &&
                item1.getTitle().equalsIgnoreCase(item2.getTitle()))

            return true;

        return false;
    }

    /**
     * Returns false unless StringUtils.isUrl accepts mUrl. Otherwise it returns true only when the
     * autoplay query parameter equals "true" in any case, so "?autoplay=TRUE" gives true and
     * "?autoplay=1" gives false. getQueryParameter throws UnsupportedOperationException for a
     * non-hierarchical URI, and that case also returns false.
     */
    public boolean isAutoPlay() {
        if(!StringUtils.isUrl(mUrl)) {
            return false;
        }
        Uri uri = Uri.parse(mUrl);
        try {
            String param = uri.getQueryParameter("autoplay");
            if (param != null && param.equalsIgnoreCase("true")) {
                return true;
            } else {
                return false;
            }
        } catch (UnsupportedOperationException e) {
            e.printStackTrace();
            return false;
        }
    }


}
