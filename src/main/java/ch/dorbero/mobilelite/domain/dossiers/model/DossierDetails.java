/*
 * Holds a dossier page as mutable fields with no logic or checks. Unlike DossierHeaderModel, its
 * image is an absolute URL. It keeps the PageDto it was read from next to the header values and
 * categories, so callers can still reach the raw page.
 */
package ch.dorbero.mobilelite.domain.dossiers.model;

import ch.dorbero.mobilelite.data.api.response.PageDto;
import ch.dorbero.mobilelite.domain.common.model.BaseModel;

import java.util.List;

/**
 * A dossier page: its header (title, id, text, an absolute image URL), its categories of articles,
 * and the page it was read from.
 */
public class DossierDetails extends BaseModel {

    /**
     * The raw page is kept beside the separate header fields. Nothing here keeps the two in step
     * when either one is set again.
     */
    private PageDto mPageDto;
    private String mTitle;
    private String mId;
    private String mText;
    private String mImageUrl;
    /**
     * The setter stores the given list reference and the getter returns that same reference, so a
     * caller that changes the list changes this model. The field stays null until it is set.
     */
    private List<DossierDetailsCategory> mCategories;

    public PageDto getPageDto() {
        return mPageDto;
    }

    public void setPageDto(PageDto pageDto) {
        mPageDto = pageDto;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public String getId() {
        return mId;
    }

    public void setId(String id) {
        mId = id;
    }

    public String getText() {
        return mText;
    }

    public void setText(String text) {
        mText = text;
    }

    public String getImageUrl() {
        return mImageUrl;
    }

    public void setImageUrl(String imageUrl) {
        mImageUrl = imageUrl;
    }

    public List<DossierDetailsCategory> getCategories() {
        return mCategories;
    }

    public void setCategories(List<DossierDetailsCategory> categories) {
        mCategories = categories;
    }
}
