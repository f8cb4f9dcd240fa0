/*
 * Shows a dossier's details: a header with title, text and an optional image, followed by a list
 * of rows drawn by DossierDetailsAdapter. The fragment acts as a passive view. It reads its
 * navigation item from its arguments, gets a DossierDetailsPresenter injected in onCreate,
 * attaches to the presenter once every view has been looked up in onViewCreated, and detaches in
 * onDestroyView. In between, the presenter drives it through updateHeader, updateItems,
 * showContent and showError, and each user action (item, tag, group button, retry) goes back to
 * the presenter. Lifecycle callbacks also write a flag held in GlobalConstant.
 */
package ch.dorbero.mobilelite.presentation.dossiers.details;

import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import autodagger.AutoInjector;

import ch.dorbero.mobilelite.GlobalConstant;
import ch.dorbero.mobilelite.R;
import ch.dorbero.mobilelite.domain.dossiers.model.DossierDetails;
import ch.dorbero.mobilelite.presentation.MainNavigationActivity;
import ch.dorbero.mobilelite.presentation.MainNavigationActivityComponent;
import ch.dorbero.mobilelite.presentation.articles.tags.TagUiModel;
import ch.dorbero.mobilelite.presentation.carousel.model.NavigationItemUIModel;
import ch.dorbero.mobilelite.presentation.common.CacheAlertWidget;
import ch.dorbero.mobilelite.presentation.common.DividerItemDecoration;
import ch.dorbero.mobilelite.presentation.common.DownloadImageView;
import ch.dorbero.mobilelite.presentation.common.EmptyWidget;
import ch.dorbero.mobilelite.presentation.common.IndicatorFragment;
import ch.dorbero.mobilelite.presentation.dossiers.details.model.ArticleItemUiModel;
import ch.dorbero.mobilelite.presentation.dossiers.details.model.BaseDossierDetialItemUiModel;
import ch.dorbero.mobilelite.utils.StringUtils;

import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import java.util.List;

import javax.inject.Inject;

import org.parceler.Parcels;

@AutoInjector(MainNavigationActivity.class)
public class DossierDetailsFragment extends IndicatorFragment implements DossierDetailsView {

    @Inject
    DossierDetailsPresenter mPresenter;

    /**
     * Bundle key for the wrapped NavigationItemUIModel; newInstance writes it and onCreate reads
     * it.
     */
    private static final String NAVIGATION_ITEM_ARG = "navigatoin_item_arg";

    private NavigationItemUIModel mNavigationItemUIModel;

    private TextView mDossierDetailsHeaderTitle;
    private TextView mDossierDetailsHeaderText;
    private DownloadImageView mDossierDetailsHeaderImage;

    private DossierDetailsAdapter mDossierDetailsAdapter;

    private EmptyWidget mEmptyWidget;
    private CacheAlertWidget mCacheWidget;
    private View mContentContainer;

    /**
     * Parcels.wrap makes the model Parcelable, so it can be stored in the fragment arguments,
     * which the framework keeps when it recreates the fragment.
     */
    public static DossierDetailsFragment newInstance(NavigationItemUIModel navi) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(NAVIGATION_ITEM_ARG, Parcels.wrap(navi));

        DossierDetailsFragment fragment = new DossierDetailsFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments must be non-null, meaning the fragment was created through newInstance.
        // Injecting here guarantees mPresenter is set before onViewCreated uses it.
        mNavigationItemUIModel = Parcels.unwrap(getArguments().getParcelable(NAVIGATION_ITEM_ARG));
        getComponent(MainNavigationActivityComponent.class).inject(this);
    }

    /**
     * Writes a static field, so the value is shared by every instance and by any other code
     * reading GlobalConstant.onhandleResumeStatus.
     */
    public void updateOnResumeState(boolean onhandleResumeStatus) {
        GlobalConstant.onhandleResumeStatus = onhandleResumeStatus;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dossier_details;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        RecyclerView rv = (RecyclerView) view.findViewById(R.id.dossier_details_rv);
        RecyclerView.LayoutManager layoutManager;

        // Two-column staggered grid on tablets except 7-inch devices in portrait, otherwise a
        // single-column list. This must stay identical to the check in DossierDetailsAdapter,
        // which casts layout params to StaggeredGridLayoutManager.LayoutParams under the same
        // condition.
        if (getResources().getBoolean(R.bool.is_tablet)
                && !(getResources().getBoolean(R.bool.is_7_inches) && getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT)) {
            layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        } else {
            layoutManager = new LinearLayoutManager(getContext());
        }

        rv.setLayoutManager(layoutManager);
        rv.setNestedScrollingEnabled(false);
        rv.addItemDecoration(new DividerItemDecoration(getContext(), R.drawable.divider));

        mDossierDetailsAdapter = new DossierDetailsAdapter(getContext());

        // Each adapter callback is forwarded unchanged to the presenter.
        mDossierDetailsAdapter.setListener(new DossierDetailsAdapter.Listener() {
            @Override
            public void onGroupBtnClicked(Long groupId) {
                mPresenter.onGroupBtnClicked(groupId);
            }

            @Override
            public void onTagClicked(TagUiModel tag) {
                mPresenter.onTagClicked(tag);
            }

            @Override
            public void onItemClicked(ArticleItemUiModel item) {
                mPresenter.onItemClicked(item);
            }
        });

        rv.setAdapter(mDossierDetailsAdapter);

        mDossierDetailsHeaderTitle = (TextView) view.findViewById(R.id.dossier_details_header_title);
        mDossierDetailsHeaderText = (TextView) view.findViewById(R.id.dossier_details_header_text);
        mDossierDetailsHeaderImage = (DownloadImageView) view.findViewById(R.id.dossier_details_header_image);

        mContentContainer = view.findViewById(R.id.dossier_details_content);

        mEmptyWidget = (EmptyWidget) view.findViewById(R.id.dossier_details_empty);
        // Both widgets retry by asking the presenter to load again. They start hidden until
        // showError or showContent decides which one to show.
        mEmptyWidget.setListener(() -> mPresenter.loadData());
        mEmptyWidget.setVisibility(View.GONE);

        mCacheWidget = (CacheAlertWidget) view.findViewById(R.id.dossier_details_cache);
        mCacheWidget.setListener(() -> mPresenter.loadData());
        mCacheWidget.setVisibility(View.GONE);

        // Attaching comes last, so every field the presenter's calls touch is already set.
        mPresenter.attachView(this);
    }

    @Override
    public void onDestroyView() {
        // Detaching before super stops the presenter from calling into views that are being torn
        // down.
        mPresenter.detachView();
        super.onDestroyView();
    }

    @Override
    public void updateItems(List<BaseDossierDetialItemUiModel> items) {
        mDossierDetailsAdapter.updateItems(items);
    }

    @Override
    public void updateHeader(final DossierDetails dossier) {
        mDossierDetailsHeaderTitle.setText(dossier.getTitle());
        mDossierDetailsHeaderText.setText(dossier.getText());

        if (StringUtils.isEmpty(dossier.getImageUrl())) {
            mDossierDetailsHeaderImage.setVisibility(View.GONE);
        } else {
            mDossierDetailsHeaderImage.setVisibility(View.VISIBLE);
            mDossierDetailsHeaderImage.setImageLoaderCallback(new DownloadImageView.ImageLoaderCallback() {
                @Override
                public void loadImageInto(ImageView imageView, final DownloadImageView.ResultCallback resultCallback) {
                    Picasso.with(getContext())
                            .load(dossier.getImageUrl())
                            .into(imageView, new Callback() {
                                @Override
                                public void onSuccess() {
                                    resultCallback.onSuccess();
                                }

                                @Override
                                public void onError() {
                                    resultCallback.onError();
                                }
                            });
                }

                @Override
                public void tryLoadedCached(ImageView imageView, final DownloadImageView.ResultCallback resultCallback) {
                    // Cache-only attempt: NetworkPolicy.OFFLINE makes Picasso report an error
                    // instead of going to the network.
                    Picasso.with(getContext())
                            .load(dossier.getImageUrl())
                            .networkPolicy(NetworkPolicy.OFFLINE)
                            .into(imageView, new Callback() {
                                @Override
                                public void onSuccess() {
                                    resultCallback.onSuccess();
                                }

                                @Override
                                public void onError() {
                                    resultCallback.onError();
                                }
                            });
                }
            });
        }
    }

    @Override
    public void showError() {
        mContentContainer.setVisibility(View.GONE);
        mEmptyWidget.setVisibility(View.VISIBLE);
        mCacheWidget.setVisibility(View.GONE);
    }

    @Override
    public void showContent(boolean isFromCache) {
        mContentContainer.setVisibility(View.VISIBLE);
        mEmptyWidget.setVisibility(View.GONE);
        mCacheWidget.setVisibility(isFromCache ? View.VISIBLE : View.GONE);
    }

    @Override
    public NavigationItemUIModel getNavigationItemUiModlel() {
        return mNavigationItemUIModel;
    }

    @Override
    public void onStart() {
        super.onStart();
        updateOnResumeState(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        updateOnResumeState(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        updateOnResumeState(true);
    }

    @Override
    public void onStop() {
        super.onStop();
        updateOnResumeState(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        updateOnResumeState(false);
    }
}
