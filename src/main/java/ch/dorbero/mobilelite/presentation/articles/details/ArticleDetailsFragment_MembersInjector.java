/*
 * Fills the four dependency fields of an ArticleDetailsFragment from Dagger Provider objects. The
 * providers are captured once, through create or the constructor. Each injectMembers call then
 * pulls a value from every provider with get() and writes it straight into the fragment's fields,
 * so those fields must be visible from this package. The static inject methods do the same for a
 * single field, taking the provider as an argument instead of using the stored ones.
 */
package ch.dorbero.mobilelite.presentation.articles.details;

import ch.dorbero.mobilelite.domain.articles.GetCachedResourceForUriInteractor;
import ch.dorbero.mobilelite.domain.articles.LoadLinkAndGetNavigationItemInteractor;
import ch.dorbero.mobilelite.domain.data_usage.GetDataUsageAcceptedInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ArticleDetailsFragment_MembersInjector implements MembersInjector<ArticleDetailsFragment> {
  /**
   * The four provider fields are final and only read after construction, so one injector can be
   * reused for any number of fragments.
   */
  private final Provider<ArticleDetailsPresenter> mArticleDetailsPresenterProvider;

  private final Provider<GetCachedResourceForUriInteractor> mGetCachedResourceForUriInteractorProvider;

  private final Provider<LoadLinkAndGetNavigationItemInteractor> mLoadLinkAndGetNavigationItemInteractorProvider;

  private final Provider<GetDataUsageAcceptedInteractor> mGetDataUsageAcceptedInteractorProvider;

  public ArticleDetailsFragment_MembersInjector(
      Provider<ArticleDetailsPresenter> mArticleDetailsPresenterProvider, 
      Provider<GetCachedResourceForUriInteractor> mGetCachedResourceForUriInteractorProvider, 
      Provider<LoadLinkAndGetNavigationItemInteractor> mLoadLinkAndGetNavigationItemInteractorProvider, 
      Provider<GetDataUsageAcceptedInteractor> mGetDataUsageAcceptedInteractorProvider) {  
    this.mArticleDetailsPresenterProvider = mArticleDetailsPresenterProvider;
    this.mGetCachedResourceForUriInteractorProvider = mGetCachedResourceForUriInteractorProvider;
    this.mLoadLinkAndGetNavigationItemInteractorProvider = mLoadLinkAndGetNavigationItemInteractorProvider;
    this.mGetDataUsageAcceptedInteractorProvider = mGetDataUsageAcceptedInteractorProvider;
  }

  /**
   * Takes the parameters in the same order as the constructor and returns the instance typed as
   * the MembersInjector interface.
   */
  public static MembersInjector<ArticleDetailsFragment> create(
      Provider<ArticleDetailsPresenter> mArticleDetailsPresenterProvider, 
      Provider<GetCachedResourceForUriInteractor> mGetCachedResourceForUriInteractorProvider, 
      Provider<LoadLinkAndGetNavigationItemInteractor> mLoadLinkAndGetNavigationItemInteractorProvider, 
      Provider<GetDataUsageAcceptedInteractor> mGetDataUsageAcceptedInteractorProvider) {
    return new ArticleDetailsFragment_MembersInjector(
        mArticleDetailsPresenterProvider, 
        mGetCachedResourceForUriInteractorProvider, 
        mLoadLinkAndGetNavigationItemInteractorProvider, 
        mGetDataUsageAcceptedInteractorProvider);
  }

  @Override
  public void injectMembers(ArticleDetailsFragment instance) {
    // Fails fast before any provider is touched, so no get() runs for a null target.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Assignments follow field order; if one get() throws, the fields after it stay unset while
    // the earlier ones already hold new values.
    instance.mArticleDetailsPresenter = mArticleDetailsPresenterProvider.get();
    instance.mGetCachedResourceForUriInteractor = mGetCachedResourceForUriInteractorProvider.get();
    instance.mLoadLinkAndGetNavigationItemInteractor = mLoadLinkAndGetNavigationItemInteractorProvider.get();
    instance.mGetDataUsageAcceptedInteractor = mGetDataUsageAcceptedInteractorProvider.get();
  }

  /**
   * Reads the provider on every call, so calling it twice on one fragment can replace the
   * presenter with a different object if the provider is not scoped; a null instance fails with a
   * NullPointerException on the field write.
   */
  public static void injectMArticleDetailsPresenter(
      ArticleDetailsFragment instance, Provider<ArticleDetailsPresenter> mArticleDetailsPresenterProvider) {
    instance.mArticleDetailsPresenter = mArticleDetailsPresenterProvider.get();
  }

  public static void injectMGetCachedResourceForUriInteractor(
      ArticleDetailsFragment instance, Provider<GetCachedResourceForUriInteractor> mGetCachedResourceForUriInteractorProvider) {
    instance.mGetCachedResourceForUriInteractor = mGetCachedResourceForUriInteractorProvider.get();
  }

  public static void injectMLoadLinkAndGetNavigationItemInteractor(
      ArticleDetailsFragment instance, Provider<LoadLinkAndGetNavigationItemInteractor> mLoadLinkAndGetNavigationItemInteractorProvider) {
    instance.mLoadLinkAndGetNavigationItemInteractor = mLoadLinkAndGetNavigationItemInteractorProvider.get();
  }

  public static void injectMGetDataUsageAcceptedInteractor(
      ArticleDetailsFragment instance, Provider<GetDataUsageAcceptedInteractor> mGetDataUsageAcceptedInteractorProvider) {
    instance.mGetDataUsageAcceptedInteractor = mGetDataUsageAcceptedInteractorProvider.get();
  }
}
