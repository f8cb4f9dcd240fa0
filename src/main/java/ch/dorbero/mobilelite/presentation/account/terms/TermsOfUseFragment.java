/*
 * Shows the terms-of-use screen in the account flow and closes it through the account router.
 * onCreate injects the AccountRouter from the AccountActivityComponent. onViewCreated then wires
 * the close button to the router's back navigation and records a "termsOfUse" screen view.
 */
package ch.dorbero.mobilelite.presentation.account.terms;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import autodagger.AutoInjector;

import ch.dorbero.mobilelite.R;
import ch.dorbero.mobilelite.presentation.account.AccountActivity;
import ch.dorbero.mobilelite.presentation.account.AccountActivityComponent;
import ch.dorbero.mobilelite.presentation.account.AccountRouter;
import ch.dorbero.mobilelite.presentation.common.BaseFragment;
import ch.dorbero.mobilelite.utils.analytics.Analytics;

import javax.inject.Inject;

@AutoInjector(AccountActivity.class)
public class TermsOfUseFragment extends BaseFragment {

    @Inject
    AccountRouter mRouter;

    public static TermsOfUseFragment newInstance() {
        return new TermsOfUseFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills mRouter before any view exists, so the close handler set in onViewCreated never
        // runs against an uninjected router.
        getComponent(AccountActivityComponent.class).inject(this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.term_of_use_close_btn).setOnClickListener(v -> mRouter.back());
        // Runs on every view creation, so a view rebuilt after coming back from the back stack is
        // counted again.
        Analytics.trackViewWithScreenName("termsOfUse");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_term_of_use;
    }
}
