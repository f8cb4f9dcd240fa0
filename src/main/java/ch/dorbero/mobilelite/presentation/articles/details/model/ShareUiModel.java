package ch.dorbero.mobilelite.presentation.articles.details.model;

import ch.dorbero.mobilelite.utils.StringUtils;

/**
 * Title and canonical URL of the article to share. Sharing needs both.
 */
public class ShareUiModel {

    private String mTitle;
    private String mUrl;

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        this.mTitle = title;
    }

    public String getUrl() {
        return mUrl;
    }

    public void setUrl(String url) {
        this.mUrl = url;
    }

    public boolean isValid() {
        return StringUtils.isNotEmpty(mTitle) && StringUtils.isNotEmpty(mUrl);
    }
}
