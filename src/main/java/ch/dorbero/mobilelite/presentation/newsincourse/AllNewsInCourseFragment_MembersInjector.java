/*
 * Supplies the fragment's presenter field from a Provider. injectMembers rejects a null fragment
 * with a NullPointerException, while the static injectMPresenter assigns without that check. Both
 * call get() on the provider, so whether the fragment receives a shared presenter depends on how
 * that provider is scoped.
 */
package ch.dorbero.mobilelite.presentation.newsincourse;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AllNewsInCourseFragment_MembersInjector
    implements MembersInjector<AllNewsInCourseFragment> {
  private final Provider<AllNewsInCoursePresenter> mPresenterProvider;

  public AllNewsInCourseFragment_MembersInjector(
      Provider<AllNewsInCoursePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AllNewsInCourseFragment> create(
      Provider<AllNewsInCoursePresenter> mPresenterProvider) {
    return new AllNewsInCourseFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AllNewsInCourseFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Writes the package-private field directly, which is why the field is not private.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      AllNewsInCourseFragment instance,
      Provider<AllNewsInCoursePresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
