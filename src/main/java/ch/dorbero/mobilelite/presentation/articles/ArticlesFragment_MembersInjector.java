/*
 * Dagger MembersInjector that writes an ArticlesPresenter from its Provider into
 * ArticlesFragment's package-visible mArticlesPresenter field. injectMembers throws
 * NullPointerException for a null fragment before touching the provider. The static
 * injectMArticlesPresenter writes the same field without that check. The fragment must be injected
 * before onViewCreated, which attaches this presenter.
 */
package ch.dorbero.mobilelite.presentation.articles;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ArticlesFragment_MembersInjector implements MembersInjector<ArticlesFragment> {
  private final Provider<ArticlesPresenter> mArticlesPresenterProvider;

  public ArticlesFragment_MembersInjector(Provider<ArticlesPresenter> mArticlesPresenterProvider) {
    this.mArticlesPresenterProvider = mArticlesPresenterProvider;
  }

  public static MembersInjector<ArticlesFragment> create(
      Provider<ArticlesPresenter> mArticlesPresenterProvider) {
    return new ArticlesFragment_MembersInjector(mArticlesPresenterProvider);
  }

  @Override
  public void injectMembers(ArticlesFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Calls get() on every injection, so whether fragments share one presenter depends on the
    // provider's binding.
    instance.mArticlesPresenter = mArticlesPresenterProvider.get();
  }

  public static void injectMArticlesPresenter(
      ArticlesFragment instance, Provider<ArticlesPresenter> mArticlesPresenterProvider) {
    instance.mArticlesPresenter = mArticlesPresenterProvider.get();
  }
}
