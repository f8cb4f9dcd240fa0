/*
 * Splits a data-src attribute into its list of bound image entries so each listed image can be
 * cached.
 */
package ch.dorbero.mobilelite.domain.articles.caching;

import ch.dorbero.mobilelite.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

class DataSrcModel {

    private List<BoundWithImageModel> mBoundWithImageModelList;

    /**
     * Returns null only for empty input; otherwise it returns a model whose list may be empty,
     * since comma parts that don't parse are dropped. For example, "<480:/a.jpg,>480:/b.jpg"
     * yields two entries, while "x" yields none.
     */
    static DataSrcModel fromString(String s, String baseUrl) {
        if (StringUtils.isEmpty(s)) {
            return null;
        }
        DataSrcModel dataSrcModel = new DataSrcModel();
        dataSrcModel.setBoundWithImageModelList(new ArrayList<>());
        String[] split = s.split(",");
        for (String str : split) {
            BoundWithImageModel boundWithImageModel = BoundWithImageModel.fromString(str, baseUrl);
            if (boundWithImageModel != null) {
                dataSrcModel.getBoundWithImageModelList().add(boundWithImageModel);
            }
        }
        return dataSrcModel;
    }

    List<BoundWithImageModel> getBoundWithImageModelList() {
        return mBoundWithImageModelList;
    }

    private void setBoundWithImageModelList(List<BoundWithImageModel> boundWithImageModelList) {
        mBoundWithImageModelList = boundWithImageModelList;
    }
}
