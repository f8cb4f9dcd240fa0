/*
 * Search screen that holds a SearchBarView and connects it to SearchPresenter. It logs an
 * analytics screen name in onCreate, routes non-empty queries from the bar to the presenter, and
 * turns the presenter's showError and hideError calls into the bar's error-bar visibility. The
 * presenter is attached in onViewCreated and detached in onDestroyView, so its callbacks only
 * arrive while the bar exists.
 */
package ch.dorbero.mobilelite.presentation.search;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import autodagger.AutoInjector;

import ch.dorbero.mobilelite.R;
import ch.dorbero.mobilelite.presentation.MainNavigationActivity;
import ch.dorbero.mobilelite.presentation.MainNavigationActivityComponent;
import ch.dorbero.mobilelite.presentation.common.IndicatorFragment;
import ch.dorbero.mobilelite.utils.firebase.FireBaseScreenNameTrack;

import javax.inject.Inject;

@AutoInjector(MainNavigationActivity.class)
public class SearchFragment extends IndicatorFragment implements SearchView {

    @Inject
    SearchPresenter mSearchPresenter;

    private SearchBarView mSearchBarView;

    public static SearchFragment newInstance() {
        return new SearchFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getComponent(MainNavigationActivityComponent.class).inject(this);

        // Logged on every onCreate, including when the fragment is created again.
        FireBaseScreenNameTrack.trackWithScreenNameFirebase(getActivity(), "SearchResults");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // When super returns null, no search bar is found or wired, and mSearchBarView stays
        // unset.
        View view = super.onCreateView(inflater, container, savedInstanceState);

        if (view != null) {
            mSearchBarView = (SearchBarView) view.findViewById(R.id.search_bar);
            // The method reference matches the single method of SearchBarListener.
            mSearchBarView.setSearchBarListener(this::onSearchButtonClick);
        }

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mSearchPresenter.attachView(this);
    }

    @Override
    public void onDestroyView() {
        mSearchPresenter.detachView();

        super.onDestroyView();
    }

    @Override
    public void showError() {
        // Relies on mSearchBarView having been set in onCreateView.
        mSearchBarView.showError(true);
    }

    @Override
    public void hideError() {
        mSearchBarView.showError(false);
    }

    @Override
    public void onSearchButtonClick(@Nullable String query) {
        // TextUtils.isEmpty is true for both null and "", so neither starts a search. A query of
        // only spaces, such as " ", still does.
        if (!TextUtils.isEmpty(query)) {
            mSearchPresenter.searchArticles(query);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search_bar;
    }
}
