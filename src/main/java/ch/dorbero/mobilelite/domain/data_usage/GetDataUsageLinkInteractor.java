/*
 * Turns the current language from SettingsRepository into a data-usage link. createObservable maps
 * each language the repository emits through getDataUsageUrl. That method picks one of the fixed
 * link constants by language id and falls back to the German link for any id it does not list.
 * Nothing changes after construction, and the repository is the only dependency.
 */
package ch.dorbero.mobilelite.domain.data_usage;

import ch.dorbero.mobilelite.domain.common.BaseInteractor;
import ch.dorbero.mobilelite.domain.settings.SettingsRepository;
import ch.dorbero.mobilelite.domain.settings.models.LanguageModel;

import javax.inject.Inject;

import rx.Observable;

public class GetDataUsageLinkInteractor extends BaseInteractor<Void, String> {

    /**
     * Fixed link strings that getDataUsageUrl selects by language.
     */
    private static final String SWI_DE_LINK =
            "https://www.dorbero.ch/ger/datenschutzerklaerung-swi-dorbero-ch/141280";
    private static final String SWI_EN_LINK =
            "https://www.dorbero.ch/eng/data-privacy-statement/133174";
    private static final String SWI_FR_LINK =
            "https://www.dorbero.ch/fre/d%C3%A9claration-de-protection-des-donn%C3%A9es/299144";
    private static final String SWI_IT_LINK =
            "https://www.dorbero.ch/ita/dichiarazione-sulla-protezione-dei-dati-/486552";
    private static final String TVS_LINK =
            "https://www.tvsvizzera.it/tvs/dichiarazione-sulla-protezione-dei-dati-/486552";
    private static final String SWI_ES_LINK =
            "http://www.dorbero.ch/spa/protecci%C3%B3n-de-datos/908466";
    private static final String SWI_PT_LINK =
            "http://www.dorbero.ch/por/prote%C3%A7%C3%A3o-de-dados/895288";
    private static final String SWI_JP_LINK =
            "http://www.swissinfo.ch/jpn/%E3%83%87%E3%83%BC%E3%82%BF%E4%BF%9D%E8%AD%B7%E3%81%AB%E9%96%A2%E3%81%97%E3%81%A6/772094";
    private static final String SWI_AR_LINK =
            "http://www.swissinfo.ch/ara/-%D8%AD%D9%85%D8%A7%D9%8A%D8%A9-%D8%A7%D9%84%D8%A8%D9%8A%D8%A7%D9%86%D8%A7%D8%AA/523950";
    private static final String SWI_ZH_LINK =
            "https://www.dorbero.ch/chi/%E6%95%B0%E6%8D%AE%E4%BF%9D%E6%8A%A4/773782";
    private static final String SWI_RU_LINK
            = "https://www.swissinfo.ch/rus/%D0%B7%D0%B0%D1%89%D0%B8%D1%82%D0%B0-%D0%B4%D0%B0%D0%BD%D0%BD%D1%8B%D1%85/34159076";

    private SettingsRepository mSettingsRepository;

    /**
     * Package-private, so instances come from injection inside this package.
     */
    @Inject
    GetDataUsageLinkInteractor(SettingsRepository settingsRepository) {
        this.mSettingsRepository = settingsRepository;
    }

    @Override
    protected Observable<String> createObservable(Void data) {
        // map runs once per emitted language, so if the repository emits again, the observable
        // emits a new link.
        return mSettingsRepository.getCurrentLanguage()
                .map(this::getDataUsageUrl);
    }

    /**
     * lang must not be null, since getId is called on it at once.
     */
    private String getDataUsageUrl(LanguageModel lang) {
        // Ten language ids have their own link; for example, LANGUAGE_ID_SPANISH returns
        // SWI_ES_LINK.
        switch (lang.getId()){
            case LanguageModel.LANGUAGE_ID_GERMAN:
                return SWI_DE_LINK;
            case LanguageModel.LANGUAGE_ID_ENGLISH:
                return SWI_EN_LINK;
            case LanguageModel.LANGUAGE_ID_FRENCH:
                return SWI_FR_LINK;
            case LanguageModel.LANGUAGE_ID_ITALIAN:
                return SWI_IT_LINK;
            case LanguageModel.LANGUAGE_ID_SPANISH:
                return SWI_ES_LINK;
            case LanguageModel.LANGUAGE_ID_PORTUGUESE:
                return SWI_PT_LINK;
            case LanguageModel.LANGUAGE_ID_JAPANESE:
                return SWI_JP_LINK;
            case LanguageModel.LANGUAGE_ID_ARABIC:
                return SWI_AR_LINK;
            case LanguageModel.LANGUAGE_ID_CHINESE:
                return SWI_ZH_LINK;
            case LanguageModel.LANGUAGE_ID_RUSSIAN:
                return SWI_RU_LINK;
            // Any id not listed above gets the German link, the same result as LANGUAGE_ID_GERMAN.
            default:
                return SWI_DE_LINK;
        }
    }
}
