package ch.dorbero.mobilelite.domain.settings;

import ch.dorbero.mobilelite.di.components.ActivityScope;
import ch.dorbero.mobilelite.domain.articles.ArticlesRepository;
import ch.dorbero.mobilelite.domain.settings.models.LanguageModel;

import com.annimon.stream.Stream;

import javax.inject.Inject;

import rx.Observable;

/**
 * Applies a selected app language.
 * <p/>
 * After the language is stored, reloads the front page articles
 * (see {@link ArticlesRepository}).
 */
@ActivityScope
public class SetCurrentLanguageInteractor {

	private SettingsRepository mSettingsRepository;
	private ArticlesRepository mArticlesRepository;

	@Inject
	public SetCurrentLanguageInteractor(SettingsRepository manager, ArticlesRepository articlesRepository) {
		mSettingsRepository = manager;
		mArticlesRepository = articlesRepository;
	}

	/**
	 * Applies a specific language and reloads related articles.
	 *
	 * @param langCode Apps language code.
	 */
	public Observable<Void> setLangCode(String langCode) {
		// Languages are matched only on the locale's language code, and getLocale() must not be
		// null. If nothing matches, findFirst() is empty and get() throws, so the returned
		// observable errors. switchMap drops the work for an earlier list if the list is emitted
		// again.
		return mSettingsRepository.getLanguages()
			.map(languages -> Stream.of(languages).filter(model -> model.getLocale().getLanguage().equals(langCode)).findFirst().get())
			.switchMap(this::setLangModel);
	}

	/**
	 * Applies a specific language and reloads related articles.
	 *
	 * @param language Apps language info.
	 */
	public Observable<Void> setLangModel(LanguageModel language) {
		// Reload errors are swallowed, so storing the language still emits its one item when the
		// front page fails to reload (the splash screen waits for it). Errors from storing the
		// language itself are still passed on.
		return mSettingsRepository.setCurrentLanguage(language)
			.switchMap(v -> mArticlesRepository.reloadArticlesForFrontPage()
				// skip front page reloading errors
				.onErrorResumeNext(e -> Observable.just(null)));
	}

}
