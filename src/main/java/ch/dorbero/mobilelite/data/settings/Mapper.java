/*
 * Converts between Locale and LanguageModel and derives the three-letter uri key for a model.
 * map(Locale) builds a full model from a locale, using mapToUriKey for the key. map(LanguageModel)
 * goes the other way, picking a Locale from the model's id only. Ids outside the known set fall
 * back to German for the locale and to the Italian key for the uri key.
 */
package ch.dorbero.mobilelite.data.settings;

import ch.dorbero.mobilelite.domain.settings.models.LanguageModel;

import java.util.Locale;

public class Mapper {
    private static final String CHINESE_CODE = "zh";
    private static final String ARABIC_CODE = "ar";
    private static final String JAPANESE_CODE = "ja";
    private static final String PORTUGUESE_CODE = "pt";
    private static final String SPANISH_CODE = "es";
    private static final String RUSSIAN_CODE = "ru";

    /**
     * Map {@link Locale} to {@link LanguageModel}
     *
     * @param locale
     * @return {@link LanguageModel}
     */
    public static LanguageModel map(Locale locale) {
        LanguageModel languageModel = new LanguageModel();
        // A language that matches none of the checks keeps id 1, the same id the German branch
        // sets.
        int languageId = 1;
        // Each check runs independently, so when several prefixes match, the last match wins. For
        // a Swiss French locale, getLanguage is "fr", so only the French check matches and the id
        // becomes 3.
        if (locale.getLanguage().startsWith(Locale.GERMAN.getLanguage())) {
            languageId = 1;
        }
        if (locale.getLanguage().startsWith(Locale.ENGLISH.getLanguage())) {
            languageId = 2;
        }
        if (locale.getLanguage().startsWith(Locale.FRENCH.getLanguage())) {
            languageId = 3;
        }
        if (locale.getLanguage().startsWith(Locale.ITALIAN.getLanguage())) {
            languageId = 4;
        }
        // From here on, the language codes come from the constants above rather than from Locale
        // fields.
        if (locale.getLanguage().startsWith(SPANISH_CODE)) {
            languageId = 5;
        }
        if (locale.getLanguage().startsWith(PORTUGUESE_CODE)) {
            languageId = 6;
        }
        if (locale.getLanguage().startsWith(JAPANESE_CODE)) {
            languageId = 7;
        }
        if (locale.getLanguage().startsWith(ARABIC_CODE)) {
            languageId = 8;
        }
        if (locale.getLanguage().startsWith(CHINESE_CODE)) {
            languageId = 9;
        }
        if (locale.getLanguage().startsWith(RUSSIAN_CODE)) {
            languageId = 10;
        }
        languageModel.setId(languageId);
        // The title is the language's name written in that language: a French locale gives
        // "français".
        languageModel.setTitle(locale.getDisplayLanguage(locale));
        languageModel.setLocale(locale);
        // Runs after setId, because mapToUriKey switches only on the id.
        languageModel.setUriKey(mapToUriKey(languageModel));
        return languageModel;
    }

    /**
     * Map {@link LanguageModel} to {@link Locale}
     *
     * @param languageModel
     * @return {@link Locale}
     */
    public static Locale map(LanguageModel languageModel) {
        // Only the id is read here, and the country part of the result is empty. A model built
        // from a Swiss French locale therefore maps back to plain French.
        switch (languageModel.getId()) {
            case LanguageModel.LANGUAGE_ID_GERMAN:
                return Locale.GERMAN;
            case LanguageModel.LANGUAGE_ID_ENGLISH:
                return Locale.ENGLISH;
            case LanguageModel.LANGUAGE_ID_FRENCH:
                return Locale.FRENCH;
            case LanguageModel.LANGUAGE_ID_ITALIAN:
                return Locale.ITALIAN;
            case LanguageModel.LANGUAGE_ID_SPANISH:
                return new Locale(SPANISH_CODE);
            case LanguageModel.LANGUAGE_ID_PORTUGUESE:
                return new Locale(PORTUGUESE_CODE);
            case LanguageModel.LANGUAGE_ID_JAPANESE:
                return new Locale(JAPANESE_CODE);
            case LanguageModel.LANGUAGE_ID_ARABIC:
                return new Locale(ARABIC_CODE);
            case LanguageModel.LANGUAGE_ID_CHINESE:
                return new Locale(CHINESE_CODE);
            case LanguageModel.LANGUAGE_ID_RUSSIAN:
                return new Locale(RUSSIAN_CODE);
            // Any id not listed above maps to German.
            default:
                return Locale.GERMAN;
        }
    }

    /**
     * Get uri key from {@link LanguageModel}
     *
     * @param languageModel
     * @return uriKey
     */
    public static String mapToUriKey(LanguageModel languageModel) {
        // The uri key depends only on the id, not on the model's locale or title.
        switch (languageModel.getId()) {
            case LanguageModel.LANGUAGE_ID_GERMAN:
                return "ger";
            case LanguageModel.LANGUAGE_ID_ENGLISH:
                return "eng";
            case LanguageModel.LANGUAGE_ID_FRENCH:
                return "fre";
            case LanguageModel.LANGUAGE_ID_ITALIAN:
            // The default label shares the Italian branch, so any id not listed gets "ita".
            default:
                return "ita";
            case LanguageModel.LANGUAGE_ID_SPANISH:
                return "spa";
            case LanguageModel.LANGUAGE_ID_PORTUGUESE:
                return "por";
            case LanguageModel.LANGUAGE_ID_JAPANESE:
                return "jpn";
            case LanguageModel.LANGUAGE_ID_ARABIC:
                return "ara";
            case LanguageModel.LANGUAGE_ID_CHINESE:
                return "chi";
            case LanguageModel.LANGUAGE_ID_RUSSIAN:
                return "rus";
        }

    }
}
