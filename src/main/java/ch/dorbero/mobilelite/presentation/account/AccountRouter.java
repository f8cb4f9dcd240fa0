package ch.dorbero.mobilelite.presentation.account;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import ch.dorbero.mobilelite.R;
import ch.dorbero.mobilelite.presentation.MainNavigationActivity;
import ch.dorbero.mobilelite.presentation.account.edit_profile.EditProfileFragment;
import ch.dorbero.mobilelite.presentation.account.login.LoginFragment;
import ch.dorbero.mobilelite.presentation.account.model.SocialPerson;
import ch.dorbero.mobilelite.presentation.account.profile.ProfileFragment;
import ch.dorbero.mobilelite.presentation.account.registration.RegistrationFragment;
import ch.dorbero.mobilelite.presentation.account.reset.PasswordResetFragment;
import ch.dorbero.mobilelite.presentation.account.terms.TermsOfUseFragment;
import ch.dorbero.mobilelite.presentation.common.AuxActivity;
import ch.dorbero.mobilelite.presentation.common.BaseRouter;
import ch.dorbero.mobilelite.presentation.navigation.ScreenKeys;

/**
 * Routes navigation for AccountActivity. Login and profile are the roots of the account_content
 * container; every other screen is pushed over them on the back stack.
 */
public class AccountRouter extends BaseRouter {

    AccountRouter(FragmentActivity activity) {
        super(activity);
    }

    /**
     * One back-stack entry is popped; when the stack is empty, the activity finishes.
     */
    public void back() {
        if (getFragmentManager().getBackStackEntryCount() > 0) {
            getFragmentManager().popBackStack();
        } else {
            getActivity().finish();
        }
    }

    public void showLogin() {
        showRoot(LoginFragment.newInstance());
    }

    public void showProfile() {
        showRoot(ProfileFragment.newInstance());
    }

    public void showRegistration() {
        push(RegistrationFragment.newInstance());
    }

    public void registerWithSocialPerson(SocialPerson socialPerson) {
        push(RegistrationFragment.newInstance(socialPerson));
    }

    public void showPasswordReset() {
        push(PasswordResetFragment.newInstance());
    }

    public void showTermOfUse() {
        push(TermsOfUseFragment.newInstance());
    }

    public void showEditProfile() {
        push(EditProfileFragment.newInstance());
    }

    /**
     * Opens the article in the main screen, which reads the URL and id from its intent. Back
     * returns here.
     */
    public void showDetailsFromUrl(String url, String teasableId) {
        getActivity().startActivity(MainNavigationActivity.startWithDetailsIntent(getActivity(), url, teasableId));
    }

    @Override
    public void showDataUsage(boolean isFlow) {
        AuxActivity.startAuxWithScreenKey(getActivity(), ScreenKeys.SCREEN_KEY_DATA_USAGE, isFlow);
    }

    /**
     * Both data-usage buttons leave the screen the same way, through back().
     */
    @Override
    public void onCloseButtonEvent() {
        back();
    }

    @Override
    public void onContinueButtonEvent() {
        back();
    }

    /**
     * Clears the whole back stack before the fragment replaces the content.
     */
    private void showRoot(Fragment fragment) {
        getFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        getFragmentManager().beginTransaction()
                .replace(R.id.account_content, fragment)
                .commit();
    }

    private void push(Fragment fragment) {
        getFragmentManager().beginTransaction()
                .replace(R.id.account_content, fragment)
                .addToBackStack(null)
                .commit();
    }
}
