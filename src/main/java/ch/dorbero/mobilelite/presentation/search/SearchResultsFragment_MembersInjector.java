/*
 * Fills SearchResultsFragment's injected presenter field from a Provider. Provider.get is called
 * once for each injection, and what it returns depends on the provider's scope. injectMembers
 * rejects a null fragment with NullPointerException, while the static
 * injectMSearchResultsPresenter sets the same field without that check.
 */
package ch.dorbero.mobilelite.presentation.search;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchResultsFragment_MembersInjector implements MembersInjector<SearchResultsFragment> {
    private final Provider<SearchResultsPresenter> mSearchResultsPresenterProvider;

    public SearchResultsFragment_MembersInjector(Provider<SearchResultsPresenter> mSearchResultsPresenterProvider) {
        this.mSearchResultsPresenterProvider = mSearchResultsPresenterProvider;
    }

    public static MembersInjector<SearchResultsFragment> create(Provider<SearchResultsPresenter> mSearchResultsPresenterProvider) {
        return new SearchResultsFragment_MembersInjector(mSearchResultsPresenterProvider);
    }

    @Override
    public void injectMembers(SearchResultsFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.mSearchResultsPresenter = this.mSearchResultsPresenterProvider.get();
        }
    }

    public static void injectMSearchResultsPresenter(SearchResultsFragment instance, Provider<SearchResultsPresenter> mSearchResultsPresenterProvider) {
        instance.mSearchResultsPresenter = mSearchResultsPresenterProvider.get();
    }
}
