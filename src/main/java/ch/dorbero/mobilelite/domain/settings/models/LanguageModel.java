/*
 * Mutable holder for one supported language: a numeric id, display title, URI key and Locale, each
 * set and read through plain accessors with no validation.
 */
package ch.dorbero.mobilelite.domain.settings.models;

import java.util.Locale;

/**
 * Represents a supported app language model.
 */
public class LanguageModel {

	/**
	 * IDs run from 1 to 10 with no gaps; none is 0, so the default mId of an unset model matches
	 * no constant.
	 */
	public static final int LANGUAGE_ID_GERMAN = 1;
	public static final int LANGUAGE_ID_ENGLISH = 2;
	public static final int LANGUAGE_ID_FRENCH = 3;
	public static final int LANGUAGE_ID_ITALIAN = 4;
	public static final int LANGUAGE_ID_SPANISH = 5;
	public static final int LANGUAGE_ID_PORTUGUESE = 6;
	public static final int LANGUAGE_ID_JAPANESE = 7;
	public static final int LANGUAGE_ID_ARABIC = 8;
	public static final int LANGUAGE_ID_CHINESE = 9;
	public static final int LANGUAGE_ID_RUSSIAN = 10;

	private int mId;
	private String mTitle;
	private String mUriKey;
	/**
	 * SetCurrentLanguageInteractor matches languages by getLocale().getLanguage(), so a model with
	 * no locale set throws NullPointerException there.
	 */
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

	public String getUriKey() {
		return mUriKey;
	}

	public void setUriKey(String key) {
		mUriKey = key;
	}

	public Locale getLocale() {
		return mLocale;
	}

	public void setLocale(Locale locale) {
		mLocale = locale;
	}
}
