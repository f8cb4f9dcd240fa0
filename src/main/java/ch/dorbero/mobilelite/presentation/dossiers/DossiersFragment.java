/*
 * Shows the dossier overview screen. The presenter is injected on creation, and the list is built
 * when the view is created before the fragment hands itself to the presenter. The presenter then
 * pushes data back through setDossiers. Phones get a single column with dividers and an enlarged
 * first item, while tablets get a three-column staggered grid with no enlarged item. The presenter
 * is attached in onViewCreated and detached in onDestroyView, so it reaches the fragment only
 * while the view exists.
 */
package ch.dorbero.mobilelite.presentation.dossiers;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import autodagger.AutoInjector;

import ch.dorbero.mobilelite.R;
import ch.dorbero.mobilelite.domain.dossiers.model.DossierPreview;
import ch.dorbero.mobilelite.presentation.MainNavigationActivity;
import ch.dorbero.mobilelite.presentation.MainNavigationActivityComponent;
import ch.dorbero.mobilelite.presentation.carousel.model.NavigationItemUIModel;
import ch.dorbero.mobilelite.presentation.common.IndicatorFragment;

import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.List;

import javax.inject.Inject;

@AutoInjector(MainNavigationActivity.class)
public class DossiersFragment extends IndicatorFragment implements DossiersView {

    public static DossiersFragment newInstance() {
        return new DossiersFragment();
    }

    @Inject
    DossiersPresenter mDossiersPresenter;

    private DossiersAdapter mDossiersAdapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs here, before onViewCreated, which is where mDossiersPresenter is first
        // used.
        getComponent(MainNavigationActivityComponent.class).inject(this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        RecyclerView dossiersRv = (RecyclerView) view.findViewById(R.id.dossiers_rv);

        mDossiersAdapter = new DossiersAdapter();
        // Clicks are handed to the presenter, which does the routing.
        mDossiersAdapter.setListener(dossier -> {
            mDossiersPresenter.onDossierClicked(dossier);
        });

        // The is_tablet resource picks the layout by device configuration.
        if (!getResources().getBoolean(R.bool.is_tablet)) {
            dossiersRv.setLayoutManager(new LinearLayoutManager(getContext()));
            dossiersRv.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getContext()).build());
            mDossiersAdapter.setEnlargeFirstItem(true);
        } else {
            final int spanCount = 3;
            final StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(spanCount,
                    StaggeredGridLayoutManager.VERTICAL);
            dossiersRv.setLayoutManager(layoutManager);
            // Adds a 1-unit offset on the sides and bottom of each cell, and on the top of the
            // first item.
            dossiersRv.addItemDecoration(new StaggeredGridItemDecoration(1));
            mDossiersAdapter.setEnlargeFirstItem(false);
        }

        dossiersRv.setAdapter(mDossiersAdapter);
        // Attach comes last because the presenter immediately shows the indicator and starts
        // loading, and its results go to setDossiers, which needs mDossiersAdapter to exist and be
        // attached to the list.
        mDossiersPresenter.attachView(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaching cancels the running load, so no results arrive after the view is gone.
        mDossiersPresenter.detachView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dossiers;
    }

    @Nullable
    @Override
    public NavigationItemUIModel getNavigationItem() {
        // Returns null: as a carousel page, the carousel sets the current navigation item.
        return null;
    }

    @Override
    public void setDossiers(List<DossierPreview> dossierPreviews) {
        // Valid only after onViewCreated, since that is where the adapter is created.
        mDossiersAdapter.setDossierPreviews(dossierPreviews);
    }
}
