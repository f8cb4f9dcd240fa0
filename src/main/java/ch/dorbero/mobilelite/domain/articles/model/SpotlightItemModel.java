/*
 * Holds a spotlight item's medium image, small image and type, with no accessors.
 */
package ch.dorbero.mobilelite.domain.articles.model;

public class SpotlightItemModel {

    private String mMediumImage;
    private String mSmallImage;
    private String mType;
}
