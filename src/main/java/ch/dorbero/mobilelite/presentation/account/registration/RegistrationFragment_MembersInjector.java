/*
 * Fills the injectable fields of a RegistrationFragment from three providers: the inherited photo
 * presenter, the registration presenter and Picasso. injectMembers throws NullPointerException for
 * a null instance. Otherwise it first sets the inherited field through
 * ManagePhotoFragment_MembersInjector, then the fragment's own two fields. Each provider is
 * queried on every injection, so whether instances are shared depends on the providers' scopes.
 * The static helpers assign the fields directly, which works because mPresenter and mPicasso are
 * package-private and this class is in the same package.
 */
package ch.dorbero.mobilelite.presentation.account.registration;

import ch.dorbero.mobilelite.presentation.account.ManagePhotoFragment_MembersInjector;
import ch.dorbero.mobilelite.presentation.account.ManagePhotoPresenter;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegistrationFragment_MembersInjector
    implements MembersInjector<RegistrationFragment> {
  private final Provider<ManagePhotoPresenter> managePhotoPresenterProvider;

  private final Provider<RegistrationPresenter> registrationPresenterProvider;

  private final Provider<Picasso> picassoProvider;

  public RegistrationFragment_MembersInjector(
      Provider<ManagePhotoPresenter> managePhotoPresenterProvider,
      Provider<RegistrationPresenter> registrationPresenterProvider,
      Provider<Picasso> picassoProvider) {
    this.managePhotoPresenterProvider = managePhotoPresenterProvider;
    this.registrationPresenterProvider = registrationPresenterProvider;
    this.picassoProvider = picassoProvider;
  }

  public static MembersInjector<RegistrationFragment> create(
      Provider<ManagePhotoPresenter> managePhotoPresenterProvider,
      Provider<RegistrationPresenter> registrationPresenterProvider,
      Provider<Picasso> picassoProvider) {
    return new RegistrationFragment_MembersInjector(
        managePhotoPresenterProvider, registrationPresenterProvider, picassoProvider);
  }

  @Override
  public void injectMembers(RegistrationFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The inherited ManagePhotoPresenter is set by the parent's own helper, so this class never
    // touches that field itself.
    ManagePhotoFragment_MembersInjector.injectMPresenter(
        instance, managePhotoPresenterProvider);
    instance.mPresenter = registrationPresenterProvider.get();
    instance.mPicasso = picassoProvider.get();
  }

  /**
   * Sets only mPresenter, taking a fresh get() from the provider.
   */
  public static void injectMPresenter(
      RegistrationFragment instance,
      Provider<RegistrationPresenter> registrationPresenterProvider) {
    instance.mPresenter = registrationPresenterProvider.get();
  }

  public static void injectMPicasso(
      RegistrationFragment instance, Provider<Picasso> picassoProvider) {
    instance.mPicasso = picassoProvider.get();
  }
}
