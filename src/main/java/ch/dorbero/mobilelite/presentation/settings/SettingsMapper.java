/*
 * Converts languages between the domain LanguageModel and the LanguageUiModel used in settings.
 * Toward the UI, the title string and image are chosen from the numeric id by two parallel
 * switches. Toward the domain, the locale and URI key are derived by the data-layer Mapper from
 * the partly filled model. A single instance per Singleton component keeps the injected Context
 * for string lookups.
 */
package ch.dorbero.mobilelite.presentation.settings;

import android.content.Context;
import android.support.annotation.DrawableRes;

import autodagger.AutoExpose;

import ch.dorbero.mobilelite.App;
import ch.dorbero.mobilelite.R;
import ch.dorbero.mobilelite.domain.settings.models.LanguageModel;
import ch.dorbero.mobilelite.presentation.settings.model.LanguageUiModel;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
@AutoExpose(App.class)
public class SettingsMapper {

    /**
     * Used only to resolve the title strings; as a singleton, this mapper holds the Context for
     * the lifetime of its component.
     */
    private Context mContext;

    @Inject
    public SettingsMapper(Context context) {
        mContext = context;
    }

    /**
     * Copies id and locale directly, but derives title and image from the id, so any title already
     * in the domain model is not used. For example, the French id yields the GENERAL_LANGUAGE_FR
     * string and language_fr.
     */
    public LanguageUiModel map(LanguageModel model) {
        LanguageUiModel uiModel = new LanguageUiModel();

        uiModel.setId(model.getId());
        uiModel.setTitle(mapLanguageIdToTitle(model.getId()));
        uiModel.setImageRes(getImageById(model.getId()));
        uiModel.setLocale(model.getLocale());

        return uiModel;
    }

    /**
     * Returns a new list in the same order and size; an empty input gives an empty list, and a
     * null input throws in the for-each.
     */
    public List<LanguageUiModel> map(List<LanguageModel> models) {
        List<LanguageUiModel> uiModels = new ArrayList<>();

        for (LanguageModel model : models) {
            uiModels.add(map(model));
        }

        return uiModels;
    }

    /**
     * Only id and title come from the UI model; its locale is not read, and the locale is
     * recomputed from the rebuilt model instead.
     */
    public LanguageModel map(LanguageUiModel model) {
        LanguageModel languageModel = new LanguageModel();

        languageModel.setId(model.getId());
        languageModel.setTitle(model.getTitle());
        // These calls receive languageModel after id and title are set, so they must stay below
        // those setters or they would see an unfilled model.
        languageModel.setLocale(ch.dorbero.mobilelite.data.settings.Mapper.map(languageModel));
        languageModel.setUriKey(ch.dorbero.mobilelite.data.settings.Mapper.mapToUriKey(languageModel));

        return languageModel;
    }

    /**
     * Any id not listed falls back to the German title instead of failing.
     */
    private String mapLanguageIdToTitle(int id) {
        switch (id) {
            case LanguageModel.LANGUAGE_ID_GERMAN:
                return mContext.getString(R.string.GENERAL_LANGUAGE_DE);
            case LanguageModel.LANGUAGE_ID_ENGLISH:
                return mContext.getString(R.string.GENERAL_LANGUAGE_EN);
            case LanguageModel.LANGUAGE_ID_FRENCH:
                return mContext.getString(R.string.GENERAL_LANGUAGE_FR);
            case LanguageModel.LANGUAGE_ID_ITALIAN:
                return mContext.getString(R.string.GENERAL_LANGUAGE_IT);
            case LanguageModel.LANGUAGE_ID_SPANISH:
                return mContext.getString(R.string.GENERAL_LANGUAGE_ES);
            case LanguageModel.LANGUAGE_ID_PORTUGUESE:
                return mContext.getString(R.string.GENERAL_LANGUAGE_PT);
            case LanguageModel.LANGUAGE_ID_JAPANESE:
                return mContext.getString(R.string.GENERAL_LANGUAGE_JA);
            case LanguageModel.LANGUAGE_ID_ARABIC:
                return mContext.getString(R.string.GENERAL_LANGUAGE_AR);
            case LanguageModel.LANGUAGE_ID_CHINESE:
                return mContext.getString(R.string.GENERAL_LANGUAGE_ZH);
            case LanguageModel.LANGUAGE_ID_RUSSIAN:
                return mContext.getString(R.string.GENERAL_LANGUAGE_RU);
            default:
                return mContext.getString(R.string.GENERAL_LANGUAGE_DE);
        }
    }

    @DrawableRes
    private int getImageById(int id) {
        switch (id) {
            case LanguageModel.LANGUAGE_ID_GERMAN:
                return R.drawable.language_de;
            case LanguageModel.LANGUAGE_ID_ENGLISH:
                return R.drawable.language_en;
            case LanguageModel.LANGUAGE_ID_FRENCH:
                return R.drawable.language_fr;
            case LanguageModel.LANGUAGE_ID_ITALIAN:
                return R.drawable.language_it;
            case LanguageModel.LANGUAGE_ID_SPANISH:
                return R.drawable.language_es;
            case LanguageModel.LANGUAGE_ID_PORTUGUESE:
                return R.drawable.language_pt;
            case LanguageModel.LANGUAGE_ID_JAPANESE:
                return R.drawable.language_ja;
            case LanguageModel.LANGUAGE_ID_ARABIC:
                return R.drawable.language_ar;
            case LanguageModel.LANGUAGE_ID_CHINESE:
                return R.drawable.language_zh;
            case LanguageModel.LANGUAGE_ID_RUSSIAN:
                return R.drawable.language_ru;
            default:
                return R.drawable.language_de;
        }
    }
}
