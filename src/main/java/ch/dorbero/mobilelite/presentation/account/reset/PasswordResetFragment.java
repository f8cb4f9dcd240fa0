/*
 * Hosts the password reset screen. It injects its presenter from the account activity component,
 * sends the reset button and the close action to that presenter, and answers the presenter's
 * requests for the typed email and for toast messages. The presenter gets this view only at the
 * end of onViewCreated, after the email field and button are bound, and loses it in onDestroyView
 * before the views are torn down. Each onCreate also records a Firebase screen name.
 */
package ch.dorbero.mobilelite.presentation.account.reset;

import android.os.Bundle;
import android.support.annotation.StringRes;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import autodagger.AutoInjector;

import ch.dorbero.mobilelite.R;
import ch.dorbero.mobilelite.presentation.account.AccountActivity;
import ch.dorbero.mobilelite.presentation.account.AccountActivityComponent;
import ch.dorbero.mobilelite.presentation.common.BaseHeaderFragment;
import ch.dorbero.mobilelite.utils.firebase.FireBaseScreenNameTrack;

import javax.inject.Inject;

@AutoInjector(AccountActivity.class)
public class PasswordResetFragment extends BaseHeaderFragment implements PasswordResetView {
    @Inject
    PasswordResetPresenter mPresenter;
    private EditText mEmailEdit;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection happens in onCreate, before onViewCreated touches mPresenter. Injecting any
        // later would leave the click handler and attachView working on a null field.
        getComponent(AccountActivityComponent.class).inject(this);
        FireBaseScreenNameTrack.trackWithScreenNameFirebase(getActivity(), "PasswordReset");
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mToolbarTitle.setText(R.string.RESET_PASSWORD_TITLE);

        mEmailEdit = (EditText) view.findViewById(R.id.account_password_reset_email_edit);
        view.findViewById(R.id.account_reset_password_reset_button).setOnClickListener(v -> mPresenter.onResetButtonClicked());

        mPresenter.attachView(this);
    }

    @Override
    public void onDestroyView() {
        mPresenter.detachView();
        super.onDestroyView();
    }

    @Override
    protected void onCloseClicked() {
        mPresenter.onCloseClicked();
    }

    @Override
    public String getEmail() {
        return mEmailEdit.getText().toString();
    }

    @Override
    public void showPasswordResetSuccessMessage() {
        String message = getString(R.string.RESET_PASSWORD_SUCCESS).replace("$EMAIL$", getEmail());
        Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showMessage(@StringRes int message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_reset_password;
    }

    @Override
    protected int getTopToolbarLayout() {
        return R.layout.reset_password_top_toolbar;
    }

    public static PasswordResetFragment newInstance() {
        return new PasswordResetFragment();
    }

}
