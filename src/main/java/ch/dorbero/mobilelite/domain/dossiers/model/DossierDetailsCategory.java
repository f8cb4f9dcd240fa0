/*
 * Pairs a title with a list of ArticleModel, and DossierDetails holds these as its categories. The
 * list reference is stored and returned as given, so a null list stays null.
 */
package ch.dorbero.mobilelite.domain.dossiers.model;

import ch.dorbero.mobilelite.domain.articles.model.ArticleModel;

import java.util.List;

/**
 * One titled group of articles inside a dossier.
 */
public class DossierDetailsCategory {

    private String mTitle;
    private List<ArticleModel> mArticles;

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public List<ArticleModel> getArticles() {
        return mArticles;
    }

    public void setArticles(List<ArticleModel> articles) {
        mArticles = articles;
    }
}
