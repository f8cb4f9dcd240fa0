/*
 * A mutable holder of dossier header strings with no logic. Each field is read and written only
 * through its getter and setter, and none is checked, so any field may be null. A NavigationItem
 * carries one of these, and its getIsDossierNavigationItem is true exactly when this header is
 * set.
 */
package ch.dorbero.mobilelite.domain.carousel.model;

/**
 * Header of a dossier as the navigation of a page lists it. Image values are paths relative to
 * the host; the presentation adds the base URL.
 */
public class DossierHeaderModel {

    private String mType;
    private String mId;
    private String mAuthors;
    /**
     * The medium and small image values are separate fields. Both stay relative to the host, so
     * whichever one a caller picks still needs the base URL added.
     */
    private String mMediumImageUri;
    private String mSmallImageUri;
    private String mText;
    private String mTitle;

    public String getType() {
        return mType;
    }

    public void setType(String type) {
        mType = type;
    }

    public String getId() {
        return mId;
    }

    public void setId(String id) {
        mId = id;
    }

    public String getAuthors() {
        return mAuthors;
    }

    public void setAuthors(String authors) {
        mAuthors = authors;
    }

    public String getMediumImageUri() {
        return mMediumImageUri;
    }

    public void setMediumImageUri(String mediumImageUri) {
        mMediumImageUri = mediumImageUri;
    }

    public String getSmallImageUri() {
        return mSmallImageUri;
    }

    public void setSmallImageUri(String smallImageUri) {
        mSmallImageUri = smallImageUri;
    }

    public String getText() {
        return mText;
    }

    public void setText(String text) {
        mText = text;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }
}
