package ch.dorbero.mobilelite.data.settings;

import ch.dorbero.mobilelite.domain.settings.models.LanguageModel;

import java.util.Locale;

/**
 * Ids 1 to 10 must match across both map methods, mapToUriKey and the language list in
 * SettingsRepositoryImpl.
 */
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
        // A language with no matching prefix keeps id 1, German.
        int languageId = 1;
        // Every check runs and the last match wins; none of these codes is a prefix of another, so
        // at most one matches. For example, Locale("pt", "BR") gives id 6.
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
        // The name is given in the language itself; for example, French gives "français".
        languageModel.setTitle(locale.getDisplayLanguage(locale));
        languageModel.setLocale(locale);
        // Must come after setId, because the uri key is derived from the id. Id 6 gives "por".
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
        // An unknown id falls back to German. The locales returned carry a language only, with no
        // country.
        switch (languageModel.getId()) {
            case 1:
                return Locale.GERMAN;
            case 2:
                return Locale.ENGLISH;
            case 3:
                return Locale.FRENCH;
            case 4:
                return Locale.ITALIAN;
            case 5:
                return new Locale(SPANISH_CODE);
            case 6:
                return new Locale(PORTUGUESE_CODE);
            case 7:
                return new Locale(JAPANESE_CODE);
            case 8:
                return new Locale(ARABIC_CODE);
            case 9:
                return new Locale(CHINESE_CODE);
            case 10:
                return new Locale(RUSSIAN_CODE);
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
        switch (languageModel.getId()) {
            case 1:
                return "ger";
            case 2:
                return "eng";
            case 3:
                return "fre";
            case 4:
            default:
                return "ita";
            case 5:
                return "spa";
            case 6:
                return "por";
            case 7:
                return "jpn";
            case 8:
                return "ara";
            case 9:
                return "chi";
            case 10:
                return "rus";
        }

    }
}
