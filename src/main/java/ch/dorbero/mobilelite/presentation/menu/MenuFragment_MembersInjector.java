/*
 * Fills MenuFragment's mMenuPresenter field from a Provider, either through injectMembers on an
 * instance or through the static injectMMenuPresenter helper.
 */
package ch.dorbero.mobilelite.presentation.menu;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MenuFragment_MembersInjector implements MembersInjector<MenuFragment> {
  private final Provider<MenuPresenter> mMenuPresenterProvider;

  public MenuFragment_MembersInjector(Provider<MenuPresenter> mMenuPresenterProvider) {
    this.mMenuPresenterProvider = mMenuPresenterProvider;
  }

  public static MembersInjector<MenuFragment> create(
      Provider<MenuPresenter> mMenuPresenterProvider) {
    return new MenuFragment_MembersInjector(mMenuPresenterProvider);
  }

  @Override
  public void injectMembers(MenuFragment instance) {
    // A null instance fails fast with a clear message instead of failing at the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mMenuPresenter = mMenuPresenterProvider.get();
  }

  /**
   * Skips the null check, so a null instance throws a plain NullPointerException.
   */
  public static void injectMMenuPresenter(
      MenuFragment instance, Provider<MenuPresenter> mMenuPresenterProvider) {
    instance.mMenuPresenter = mMenuPresenterProvider.get();
  }
}
