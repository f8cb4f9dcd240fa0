package ch.dorbero.mobilelite.presentation.settings.model;

import android.support.annotation.DrawableRes;

import java.util.Locale;

/**
 * A language as the settings list shows it: the domain language's id and locale, a localized
 * title and a flag picture.
 */
public class LanguageUiModel {

    private int mId;
    private String mTitle;
    @DrawableRes
    private int mImageRes;
    private Locale mLocale;

    public int getId() {
        return mId;
    }

    public void setId(int id) {
        mId = id;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    @DrawableRes
    public int getImageRes() {
        return mImageRes;
    }

    public void setImageRes(@DrawableRes int imageRes) {
        mImageRes = imageRes;
    }

    public Locale getLocale() {
        return mLocale;
    }

    public void setLocale(Locale locale) {
        mLocale = locale;
    }
}
