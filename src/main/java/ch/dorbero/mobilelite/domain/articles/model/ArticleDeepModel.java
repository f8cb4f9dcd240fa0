/*
 * Effectively immutable value holding an article URL together with the article's language and the
 * app's language.
 */
package ch.dorbero.mobilelite.domain.articles.model;

import java.util.Objects;

public class ArticleDeepModel {

    public ArticleDeepModel(String articleUrl, String articleLang, String appLang) {
        mArticleUrl = articleUrl;
        mArticleLang = articleLang;
        mAppLang = appLang;
    }

    private String mArticleUrl;
    private String mArticleLang;
    private String mAppLang;

    public String getArticleUrl() {
        return mArticleUrl;
    }

    public String getArticleLang() {
        return mArticleLang;
    }

    public String getAppLang() {
        return mAppLang;
    }

    /**
     * Value equality over all three fields, each compared null-safely; the getClass check makes
     * instances of a subclass unequal to this class.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ArticleDeepModel that = (ArticleDeepModel) o;
        return Objects.equals(mArticleUrl, that.mArticleUrl) &&
                Objects.equals(mArticleLang, that.mArticleLang) &&
                Objects.equals(mAppLang, that.mAppLang);
    }

    /**
     * Hashes the same three fields as equals, so equal models hash alike and can serve as map
     * keys.
     */
    @Override
    public int hashCode() {
        return Objects.hash(mArticleUrl, mArticleLang, mAppLang);
    }

    /**
     * Debug text showing all three fields quoted.
     */
    @Override
    public String toString() {
        return "ArticleDeepModel{" +
                "mArticleUrl='" + mArticleUrl + '\'' +
                ", mArticleLang='" + mArticleLang + '\'' +
                ", mAppLang='" + mAppLang + '\'' +
                '}';
    }
}
