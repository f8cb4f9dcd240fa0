/*
 * Dagger component for the account screens, built per AccountActivity. It takes app-wide bindings
 * from AppComponent and adds AccountModule, which is given the activity's AccountRouter, and
 * ActivityModule. AccountActivity builds it lazily in getComponent and reuses that one instance.
 */
package ch.dorbero.mobilelite.presentation.account;

import ch.dorbero.mobilelite.AppComponent;
import ch.dorbero.mobilelite.di.components.ActivityScope;
import ch.dorbero.mobilelite.di.components.DataUsageComponent;
import ch.dorbero.mobilelite.di.components.ImageViewComponent;
import ch.dorbero.mobilelite.di.components.SettingsComponent;
import ch.dorbero.mobilelite.di.modules.AccountModule;
import ch.dorbero.mobilelite.di.modules.ActivityModule;
import ch.dorbero.mobilelite.presentation.account.edit_profile.EditProfileFragment;
import ch.dorbero.mobilelite.presentation.account.login.LoginFragment;
import ch.dorbero.mobilelite.presentation.account.profile.ProfileFragment;
import ch.dorbero.mobilelite.presentation.account.registration.RegistrationFragment;
import ch.dorbero.mobilelite.presentation.account.reset.PasswordResetFragment;
import ch.dorbero.mobilelite.presentation.account.terms.TermsOfUseFragment;
import ch.dorbero.mobilelite.presentation.common.AuxActivity;
import ch.dorbero.mobilelite.presentation.common.BaseActivityComponent;

import dagger.Component;

/**
 * ActivityScope ties scoped bindings, such as ManagePhotoPresenter, to one instance of this
 * component, so every screen injected through the same component shares them.
 */
@ActivityScope
@Component(
	dependencies = {
		AppComponent.class
	},
	modules = {
		AccountModule.class,
		ActivityModule.class
	}
)
public interface AccountActivityComponent extends BaseActivityComponent, ImageViewComponent, SettingsComponent, DataUsageComponent {

	// Injection depends on the declared parameter type. A fragment subclass passed to one of these
	// methods only gets the fields of the listed type.
	void inject(ProfileFragment fragment);

	void inject(RegistrationFragment fragment);

	void inject(EditProfileFragment fragment);

	void inject(AccountActivity activity);

	void inject(LoginFragment fragment);

	void inject(PasswordResetFragment fragment);

	// AccountRouter.showDataUsage starts AuxActivity from these screens.
	void inject(AuxActivity activity);

	void inject(TermsOfUseFragment fragment);

	// ManagePhotoFragment is abstract, so only a subclass instance can reach this method, and that
	// call fills only mPresenter.
	void inject(ManagePhotoFragment fragment);

}
