/*
 * Assigns ProfileFragment's two injected fields, the presenter and Picasso, from their providers.
 * injectMembers sets both at once, and each static helper sets one field. Every assignment calls
 * get() on the provider, so whether the fragment receives a shared or a new instance depends on
 * that provider's scope. The fields are package-private, which is what lets this class in the same
 * package write them directly.
 */
package ch.dorbero.mobilelite.presentation.account.profile;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileFragment_MembersInjector implements MembersInjector<ProfileFragment> {
  private final Provider<ProfilePresenter> mPresenterProvider;

  private final Provider<Picasso> mPicassoProvider;

  public ProfileFragment_MembersInjector(
      Provider<ProfilePresenter> mPresenterProvider, Provider<Picasso> mPicassoProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mPicassoProvider = mPicassoProvider;
  }

  public static MembersInjector<ProfileFragment> create(
      Provider<ProfilePresenter> mPresenterProvider, Provider<Picasso> mPicassoProvider) {
    return new ProfileFragment_MembersInjector(mPresenterProvider, mPicassoProvider);
  }

  @Override
  public void injectMembers(ProfileFragment instance) {
    // A null target is rejected before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
    instance.mPicasso = mPicassoProvider.get();
  }

  public static void injectMPresenter(
      ProfileFragment instance, Provider<ProfilePresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPicasso(
      ProfileFragment instance, Provider<Picasso> mPicassoProvider) {
    instance.mPicasso = mPicassoProvider.get();
  }
}
