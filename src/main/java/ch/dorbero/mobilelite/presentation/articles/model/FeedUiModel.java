/*
 * Holds one feed's data for the UI: a header model and a Pair of two lists of base item models.
 * The Pair's first and second lists are set and read as a unit, and which is which is left to the
 * code that fills and reads them.
 */
package ch.dorbero.mobilelite.presentation.articles.model;

import android.support.v4.util.Pair;

import java.util.List;

public class FeedUiModel {
    private FeedHeaderUiModel mFeedHeaderUiModel;
    private Pair<List<BaseItemUiModel>, List<BaseItemUiModel>> mItems;

    public Pair<List<BaseItemUiModel>, List<BaseItemUiModel>> getItems() {
        return mItems;
    }

    public void setItems(Pair<List<BaseItemUiModel>, List<BaseItemUiModel>> items) {
        mItems = items;
    }

    public FeedHeaderUiModel getFeedHeaderUiModel() {
        return mFeedHeaderUiModel;
    }

    public void setFeedHeaderUiModel(FeedHeaderUiModel headerModel) {
        mFeedHeaderUiModel = headerModel;
    }
}
