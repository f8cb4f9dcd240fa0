/*
 * Injects a SocialFragment by delegating to the ManagePhotoFragment injector's static helper. The
 * only field it sets is the inherited mPresenter, which gets a ManagePhotoPresenter from the
 * provider.
 */
package ch.dorbero.mobilelite.presentation.account.social;

import ch.dorbero.mobilelite.presentation.account.ManagePhotoFragment_MembersInjector;
import ch.dorbero.mobilelite.presentation.account.ManagePhotoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SocialFragment_MembersInjector
    implements MembersInjector<SocialFragment> {

  private final Provider<ManagePhotoPresenter> mPresenterProvider;

  public SocialFragment_MembersInjector(
      Provider<ManagePhotoPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SocialFragment> create(
      Provider<ManagePhotoPresenter> mPresenterProvider) {
    return new SocialFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SocialFragment instance) {
    // A null fragment is rejected here with a NullPointerException, before the delegated helper is
    // called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    ManagePhotoFragment_MembersInjector.injectMPresenter(
        instance, mPresenterProvider);
  }
}
