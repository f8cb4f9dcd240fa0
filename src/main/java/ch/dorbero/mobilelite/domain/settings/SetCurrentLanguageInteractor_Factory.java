/*
 * Builds SetCurrentLanguageInteractor instances: get() asks the settings and articles repository
 * providers for one value each and passes them to the constructor. No MembersInjector is involved
 * here, so construction is the only injection step; the interactor gets both repositories through
 * its constructor.
 */
package ch.dorbero.mobilelite.domain.settings;

import ch.dorbero.mobilelite.domain.articles.ArticlesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SetCurrentLanguageInteractor_Factory
    implements Factory<SetCurrentLanguageInteractor> {
  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<ArticlesRepository> articlesRepositoryProvider;

  public SetCurrentLanguageInteractor_Factory(
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<ArticlesRepository> articlesRepositoryProvider) {
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.articlesRepositoryProvider = articlesRepositoryProvider;
  }

  @Override
  public SetCurrentLanguageInteractor get() {
    // Argument order matters: the constructor takes the settings repository first and the articles
    // repository second.
    return new SetCurrentLanguageInteractor(
        settingsRepositoryProvider.get(), articlesRepositoryProvider.get());
  }

  public static Factory<SetCurrentLanguageInteractor> create(
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<ArticlesRepository> articlesRepositoryProvider) {
    return new SetCurrentLanguageInteractor_Factory(
        settingsRepositoryProvider, articlesRepositoryProvider);
  }
}
