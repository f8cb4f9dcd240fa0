/*
 * Fills DossierDetailsFragment.mPresenter from a Provider. injectMembers first rejects a null
 * fragment with a NullPointerException and then assigns the field, while injectMPresenter performs
 * the same assignment with no null check. create only wraps the Provider in a new injector.
 */
package ch.dorbero.mobilelite.presentation.dossiers.details;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DossierDetailsFragment_MembersInjector implements MembersInjector<DossierDetailsFragment> {
  private final Provider<DossierDetailsPresenter> mPresenterProvider;

  public DossierDetailsFragment_MembersInjector(Provider<DossierDetailsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<DossierDetailsFragment> create(Provider<DossierDetailsPresenter> mPresenterProvider) {
    return new DossierDetailsFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(DossierDetailsFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The field is assigned directly, so mPresenter must stay visible to this class and must not
    // be private.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(DossierDetailsFragment instance, Provider<DossierDetailsPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
