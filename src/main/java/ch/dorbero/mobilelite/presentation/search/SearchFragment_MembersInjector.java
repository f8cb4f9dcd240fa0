/*
 * Supplies SearchFragment's presenter field from a Provider. injectMembers throws a
 * NullPointerException for a null fragment, while the static injectMSearchPresenter assigns
 * without that check. Both call get() each time, so whether the presenter is shared depends on the
 * provider.
 */
package ch.dorbero.mobilelite.presentation.search;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchFragment_MembersInjector implements MembersInjector<SearchFragment> {
  private final Provider<SearchPresenter> mSearchPresenterProvider;

  public SearchFragment_MembersInjector(Provider<SearchPresenter> mSearchPresenterProvider) {
    this.mSearchPresenterProvider = mSearchPresenterProvider;
  }

  public static MembersInjector<SearchFragment> create(
      Provider<SearchPresenter> mSearchPresenterProvider) {
    return new SearchFragment_MembersInjector(mSearchPresenterProvider);
  }

  @Override
  public void injectMembers(SearchFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Assigns the package-private field directly, which is why that field cannot be private.
    instance.mSearchPresenter = mSearchPresenterProvider.get();
  }

  public static void injectMSearchPresenter(
      SearchFragment instance, Provider<SearchPresenter> mSearchPresenterProvider) {
    instance.mSearchPresenter = mSearchPresenterProvider.get();
  }
}
