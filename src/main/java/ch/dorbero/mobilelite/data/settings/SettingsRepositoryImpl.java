/*
 * Exposes the app's language and display settings to the domain layer. The fixed list of
 * selectable languages is built once at class load. The current language comes from disk storage
 * and falls back to the device locale when nothing is stored. Two boolean preferences, text-only
 * mode and data-usage consent, are held in default shared preferences through RxSharedPreferences.
 */
package ch.dorbero.mobilelite.data.settings;

import android.content.Context;
import android.preference.PreferenceManager;

import ch.dorbero.mobilelite.domain.settings.SettingsRepository;
import ch.dorbero.mobilelite.domain.settings.models.LanguageModel;

import com.f2prateek.rx.preferences.Preference;
import com.f2prateek.rx.preferences.RxSharedPreferences;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;

@Singleton
public class SettingsRepositoryImpl implements SettingsRepository {
    /**
     * Shared by every instance and filled once in the static block below. Its order is the order
     * in which languages are offered.
     */
    private static final List<LanguageModel> STATIC_LANGUAGES = new ArrayList<>();

    static {
        LanguageModel germanLanguage = new LanguageModel();
        LanguageModel englishLanguage = new LanguageModel();
        LanguageModel frenchLanguage = new LanguageModel();
        LanguageModel italianLanguage = new LanguageModel();
        LanguageModel spanishLanguage = new LanguageModel();
        LanguageModel portugueseLanguage = new LanguageModel();
        LanguageModel japaneseLanguage = new LanguageModel();
        LanguageModel arabicLanguage = new LanguageModel();
        LanguageModel chineseLanguage = new LanguageModel();
        LanguageModel russianLanguage = new LanguageModel();
        germanLanguage.setId(LanguageModel.LANGUAGE_ID_GERMAN);
        englishLanguage.setId(LanguageModel.LANGUAGE_ID_ENGLISH);
        frenchLanguage.setId(LanguageModel.LANGUAGE_ID_FRENCH);
        italianLanguage.setId(LanguageModel.LANGUAGE_ID_ITALIAN);
        spanishLanguage.setId(LanguageModel.LANGUAGE_ID_SPANISH);
        portugueseLanguage.setId(LanguageModel.LANGUAGE_ID_PORTUGUESE);
        japaneseLanguage.setId(LanguageModel.LANGUAGE_ID_JAPANESE);
        arabicLanguage.setId(LanguageModel.LANGUAGE_ID_ARABIC);
        chineseLanguage.setId(LanguageModel.LANGUAGE_ID_CHINESE);
        russianLanguage.setId(LanguageModel.LANGUAGE_ID_RUSSIAN);
        STATIC_LANGUAGES.add(germanLanguage);
        STATIC_LANGUAGES.add(englishLanguage);
        STATIC_LANGUAGES.add(frenchLanguage);
        STATIC_LANGUAGES.add(italianLanguage);
        STATIC_LANGUAGES.add(spanishLanguage);
        STATIC_LANGUAGES.add(portugueseLanguage);
        STATIC_LANGUAGES.add(japaneseLanguage);
        STATIC_LANGUAGES.add(arabicLanguage);
        STATIC_LANGUAGES.add(chineseLanguage);
        STATIC_LANGUAGES.add(russianLanguage);

        // Only the ids are set before this loop. Locale, title and uri key are all derived from
        // the id through Mapper, so each of the ten models is fully set before any caller can see
        // it.
        for (LanguageModel languageModel : STATIC_LANGUAGES) {
            Locale locale = Mapper.map(languageModel);
            languageModel.setTitle(locale.getDisplayLanguage(locale));
            languageModel.setLocale(locale);
            languageModel.setUriKey(Mapper.mapToUriKey(languageModel));
        }
    }

    private CurrentLanguageDiskStorage mCurrentLanguageDiskStorage;
    private DeviceLanguageProvider mDeviceLanguageProvider;
    private Preference<Boolean> mDataUsageAcceptedPreference;
    private Preference<Boolean> mTextOnlyPreference;


    @Inject
    public SettingsRepositoryImpl(CurrentLanguageDiskStorage currentLanguageDiskStorage,
                                  DeviceLanguageProvider deviceLanguageProvider,
                                  Context context) {
        mCurrentLanguageDiskStorage = currentLanguageDiskStorage;
        mDeviceLanguageProvider = deviceLanguageProvider;

        RxSharedPreferences rxSharedPreferences = RxSharedPreferences
                .create(PreferenceManager.getDefaultSharedPreferences(context));
        // Both preferences default to false when nothing has been stored under their keys.
        mTextOnlyPreference = rxSharedPreferences.getBoolean("text_only", false);
        mDataUsageAcceptedPreference = rxSharedPreferences.getBoolean("data_usage_accepted", false);
    }

    @Override
    public Observable<List<LanguageModel>> getLanguages() {
        // Emits the same shared list instance on every call. Changes made to its elements are
        // therefore seen by every caller.
        return Observable.just(STATIC_LANGUAGES);
    }

    @Override
    public Observable<LanguageModel> getCurrentLanguage() {
        // The device provider is asked for its language as soon as this method runs, but concat
        // subscribes to it only if disk storage completes without a value. take(1) keeps the
        // stored model when one exists and otherwise keeps the device's.
        return Observable
                .concat(mCurrentLanguageDiskStorage.get(), mDeviceLanguageProvider.getLanguage())
                .take(1);
    }

    @Override
    public Observable<Void> setCurrentLanguage(LanguageModel languageModel) {
        return Observable
                .fromCallable(() -> {
                    // Changes the JVM-wide default locale before persisting, and only when the
                    // returned Observable is subscribed. Nothing happens if no one subscribes.
                    Locale.setDefault(languageModel.getLocale());
                    // Once this model is stored, getCurrentLanguage returns it instead of the
                    // device language.
                    mCurrentLanguageDiskStorage.put(languageModel);
                    return null;
                });
    }

    @Override
    public Observable<Void> setTextModeEnabled(boolean textModeEnabled) {
        return Observable
                .fromCallable(() -> {
                    // The write happens only on subscription. The Observable then emits a single
                    // null to signal completion.
                    mTextOnlyPreference.set(textModeEnabled);
                    return null;
                });

    }

    @Override
    public Observable<Boolean> getTextMode() {
        // Observers get the stored value first and then each later change, including writes made
        // through setTextModeEnabled.
        return mTextOnlyPreference.asObservable();
    }

    @Override
    public Observable<Boolean> getDataUsageAccepted() {
        return mDataUsageAcceptedPreference.asObservable();
    }

    @Override
    public Observable<Void> setDataUsageAccepted(Boolean accepted) {
        return Observable
                .fromCallable(() -> {
                    mDataUsageAcceptedPreference.set(accepted);
                    return null;
                });
    }
}
