/*
 * Fills the presenter field of DossiersFragment from a provider. injectMembers rejects a null
 * fragment with a NullPointerException, while the static injectMDossiersPresenter sets the same
 * field on one instance without that check.
 */
package ch.dorbero.mobilelite.presentation.dossiers;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DossiersFragment_MembersInjector implements MembersInjector<DossiersFragment> {
  private final Provider<DossiersPresenter> mDossiersPresenterProvider;

  public DossiersFragment_MembersInjector(
      Provider<DossiersPresenter> mDossiersPresenterProvider) {
    this.mDossiersPresenterProvider = mDossiersPresenterProvider;
  }

  public static MembersInjector<DossiersFragment> create(
      Provider<DossiersPresenter> mDossiersPresenterProvider) {
    return new DossiersFragment_MembersInjector(mDossiersPresenterProvider);
  }

  @Override
  public void injectMembers(DossiersFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider again, so injecting twice may replace the presenter.
    instance.mDossiersPresenter = mDossiersPresenterProvider.get();
  }

  public static void injectMDossiersPresenter(DossiersFragment instance,
      Provider<DossiersPresenter> mDossiersPresenterProvider) {
    instance.mDossiersPresenter = mDossiersPresenterProvider.get();
  }
}
