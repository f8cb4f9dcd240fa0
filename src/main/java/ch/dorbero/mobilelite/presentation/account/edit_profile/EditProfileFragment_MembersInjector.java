/*
 * Fills the @Inject fields of EditProfileFragment from four Dagger providers. injectMembers sets
 * the field of the ManagePhotoFragment base class first, then this class's presenter, Picasso and
 * session fields, calling get once on each provider per injection. Each of the static inject
 * methods sets a single field from the provider it is given.
 */
package ch.dorbero.mobilelite.presentation.account.edit_profile;

import ch.dorbero.mobilelite.data.api.SessionProvider;
import ch.dorbero.mobilelite.presentation.account.ManagePhotoFragment_MembersInjector;
import ch.dorbero.mobilelite.presentation.account.ManagePhotoPresenter;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditProfileFragment_MembersInjector implements MembersInjector<EditProfileFragment> {
  /**
   * Supplies the base class's own presenter, a ManagePhotoPresenter that is separate from the
   * fragment's mPresenter.
   */
  private final Provider<ManagePhotoPresenter> managePhotoPresenterProvider;

  private final Provider<EditProfilePresenter> editProfilePresenterProvider;

  private final Provider<Picasso> picassoProvider;

  private final Provider<SessionProvider> sessionProvider;

  public EditProfileFragment_MembersInjector(
      Provider<ManagePhotoPresenter> managePhotoPresenterProvider,
      Provider<EditProfilePresenter> editProfilePresenterProvider,
      Provider<Picasso> picassoProvider,
      Provider<SessionProvider> sessionProvider) {
    this.managePhotoPresenterProvider = managePhotoPresenterProvider;
    this.editProfilePresenterProvider = editProfilePresenterProvider;
    this.picassoProvider = picassoProvider;
    this.sessionProvider = sessionProvider;
  }

  public static MembersInjector<EditProfileFragment> create(
      Provider<ManagePhotoPresenter> managePhotoPresenterProvider,
      Provider<EditProfilePresenter> editProfilePresenterProvider,
      Provider<Picasso> picassoProvider,
      Provider<SessionProvider> sessionProvider) {
    return new EditProfileFragment_MembersInjector(
        managePhotoPresenterProvider,
        editProfilePresenterProvider,
        picassoProvider,
        sessionProvider);
  }

  @Override
  public void injectMembers(EditProfileFragment instance) {
    // A null fragment is rejected at once with a NullPointerException, before any provider is
    // asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base class fields are injected before the fields of this class.
    ManagePhotoFragment_MembersInjector.injectMPresenter(
        instance, managePhotoPresenterProvider);
    instance.mPresenter = editProfilePresenterProvider.get();
    instance.mPicasso = picassoProvider.get();
    instance.sessionProvider = sessionProvider.get();
  }

  public static void injectMPresenter(
      EditProfileFragment instance, Provider<EditProfilePresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPicasso(EditProfileFragment instance, Provider<Picasso> mPicassoProvider) {
    instance.mPicasso = mPicassoProvider.get();
  }

  public static void injectSessionProvider(
      EditProfileFragment instance, Provider<SessionProvider> sessionProviderProvider) {
    instance.sessionProvider = sessionProviderProvider.get();
  }
}
