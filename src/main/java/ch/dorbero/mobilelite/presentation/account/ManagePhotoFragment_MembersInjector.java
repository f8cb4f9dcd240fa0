/*
 * Sets the presenter field of a ManagePhotoFragment from a provider. The provider is asked again
 * on every injection, so whether fragments share a presenter depends on that provider.
 */
package ch.dorbero.mobilelite.presentation.account;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the package-visible mPresenter field from its provider. The static injectMPresenter is
 * also used by the injectors of the subclasses.
 */
public final class ManagePhotoFragment_MembersInjector
    implements MembersInjector<ManagePhotoFragment> {

  private final Provider<ManagePhotoPresenter> mPresenterProvider;

  public ManagePhotoFragment_MembersInjector(
      Provider<ManagePhotoPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ManagePhotoFragment> create(
      Provider<ManagePhotoPresenter> mPresenterProvider) {
    return new ManagePhotoFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ManagePhotoFragment instance) {
    // A null fragment is rejected up front with a named message instead of failing on the field
    // write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Does the same field write without the null check, so a null instance fails with a plain
   * NullPointerException.
   */
  public static void injectMPresenter(
      ManagePhotoFragment instance,
      Provider<ManagePhotoPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
