/*
 * Gets its collaborators by injection in onCreate, reads the flow flag in onViewCreated to show or
 * hide the continue button, then attaches itself to DataUsagePresenter, which answers through
 * showDataUsage with a URL for the web view. Both button clicks go to the presenter; in the flow
 * the close click first records the close status in the session. The presenter is detached in
 * onDestroyView before the view hierarchy goes, so its view reference is dropped while the web
 * view still exists.
 */
package ch.dorbero.mobilelite.presentation.data_usage;

import android.os.Bundle;
import android.view.View;

import ch.dorbero.mobilelite.R;
import ch.dorbero.mobilelite.data.api.SessionProvider;
import ch.dorbero.mobilelite.data.settings.URLConfig;
import ch.dorbero.mobilelite.di.components.DataUsageComponent;
import ch.dorbero.mobilelite.presentation.common.IndicatorFragment;
import ch.dorbero.mobilelite.presentation.frontpopup.FrontPopupPresenter;
import ch.dorbero.mobilelite.utils.firebase.FireBaseScreenNameTrack;

import javax.inject.Inject;

/**
 * The data-usage statement. In the first-start flow it offers continue (accept) and close; closing
 * there without accepting is remembered, so the main screen's next resume shows its front popup
 * instead of the statement again. Outside the flow only close is offered.
 */
public class DataUsageFragment extends IndicatorFragment implements DataUsageContract.View {

    private static final String IS_FLOW_ARG = "is_flow_arg";

    @Inject
    SessionProvider mSessionProvider;
    @Inject
    DataUsagePresenter mDataUsagePresenter;
    @Inject
    FrontPopupPresenter mFrontPopupPresenter;
    @Inject
    URLConfig mUrlConfig;

    private ObservableWebView mWebView;

    /**
     * onViewCreated reads IS_FLOW_ARG from the arguments, so instances need the Bundle this
     * factory sets.
     */
    public static DataUsageFragment getInstance(boolean isFlow) {
        DataUsageFragment fragment = new DataUsageFragment();
        Bundle args = new Bundle();
        args.putBoolean(IS_FLOW_ARG, isFlow);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs in onCreate, so the presenter and session provider exist by the time
        // onViewCreated wires the buttons.
        getComponent(DataUsageComponent.class).inject(this);
        FireBaseScreenNameTrack.trackWithScreenNameFirebase(getActivity(), "DataPrivacyStatement");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_data_usage;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Held in a local so both click lambdas see the same value.
        boolean isFlow = getArguments().getBoolean(IS_FLOW_ARG);
        mWebView = (ObservableWebView) view.findViewById(R.id.data_usage_web_view);

        View continueButton = view.findViewById(R.id.data_usage_continue_button);
        continueButton.setVisibility(isFlow ? View.VISIBLE : View.GONE);
        continueButton.setOnClickListener(v -> mDataUsagePresenter.onContinueClicked());
        view.findViewById(R.id.data_usage_close_button).setOnClickListener(v -> {
            if (isFlow) {
                // Written before the presenter hears of the close, so whatever the close leads to
                // already sees the stored status.
                mSessionProvider.putPrivacyCloseStatus(true);
            }
            mDataUsagePresenter.onCloseClicked();
        });

        // Attached last, after mWebView is assigned, so a showDataUsage call from the presenter
        // finds the web view ready.
        mDataUsagePresenter.attachView(this);
    }

    @Override
    public void onDestroyView() {
        // Detached before super.onDestroyView so the presenter lets go of this view while its
        // views are still in place.
        mDataUsagePresenter.detachView();
        super.onDestroyView();
    }

    @Override
    public void showDataUsage(String url) {
        mWebView.loadUrl(url);
    }
}
