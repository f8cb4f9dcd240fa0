/*
 * Holds a page of search results: the loaded article entries, the total hit count reported for the
 * search and a URL. It is parcelable so it can be passed between Android components.
 */
package ch.dorbero.mobilelite.domain.articles.model;

import android.os.Parcel;
import android.os.Parcelable;

import ch.dorbero.mobilelite.domain.common.model.BaseModel;

import java.util.ArrayList;
import java.util.List;

public class SearchResultsModel extends BaseModel implements Parcelable {

    private List<ArticleModel> mArticleModels;
    private int mTotalHits;
    private String mUrl;

    public List<ArticleModel> getArticleModels() {
        return mArticleModels;
    }

    public void setArticleModels(List<ArticleModel> articleModels) {
        mArticleModels = articleModels;
    }

    /**
     * Counts the entries held, not mTotalHits: with 20 loaded of 153 hits it returns 20. The list
     * must be set first.
     */
    public int getResultsTotalCount() {
        return mArticleModels.size();
    }

    public int getTotalHits() {
        return mTotalHits;
    }

    public void setTotalHits(int mTotalHits) {
        this.mTotalHits = mTotalHits;
    }

    public String getUrl() { return mUrl; }

    public void setUrl(String url) { mUrl = url; }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the list, hit count and URL in that order; the Parcel constructor reads them back in
     * the same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(this.mArticleModels);
        dest.writeInt(this.mTotalHits);
        dest.writeString(this.mUrl);
    }

    public SearchResultsModel() {
    }

    protected SearchResultsModel(Parcel in) {
        this.mArticleModels = new ArrayList<ArticleModel>();
        // Elements are restored with ArticleModel's class loader, through its CREATOR.
        in.readList(this.mArticleModels, ArticleModel.class.getClassLoader());
        this.mTotalHits = in.readInt();
        this.mUrl = in.readString();
    }

    public static final Parcelable.Creator<SearchResultsModel> CREATOR = new Parcelable.Creator<SearchResultsModel>() {
        @Override
        public SearchResultsModel createFromParcel(Parcel source) {
            return new SearchResultsModel(source);
        }

        @Override
        public SearchResultsModel[] newArray(int size) {
            return new SearchResultsModel[size];
        }
    };
}
