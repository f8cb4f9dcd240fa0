/*
 * Dagger member injector for DownloadImageView: injectMembers asks the provider for a
 * GetTextOnlyModeInteractor and writes it straight into the view's package-visible field. create
 * is a static factory equal to the constructor, and the static inject method sets the same field
 * from a given provider without an injector instance.
 */
package ch.dorbero.mobilelite.presentation.common;

import ch.dorbero.mobilelite.domain.settings.GetTextOnlyModeInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DownloadImageView_MembersInjector implements MembersInjector<DownloadImageView> {
  private final Provider<GetTextOnlyModeInteractor> mGetTextOnlyModeInteractorProvider;

  public DownloadImageView_MembersInjector(
      Provider<GetTextOnlyModeInteractor> mGetTextOnlyModeInteractorProvider) {
    this.mGetTextOnlyModeInteractorProvider = mGetTextOnlyModeInteractorProvider;
  }

  public static MembersInjector<DownloadImageView> create(
      Provider<GetTextOnlyModeInteractor> mGetTextOnlyModeInteractorProvider) {
    return new DownloadImageView_MembersInjector(mGetTextOnlyModeInteractorProvider);
  }

  @Override
  public void injectMembers(DownloadImageView instance) {
    // Checked explicitly so a null target fails with a clear message instead of on the field
    // write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mGetTextOnlyModeInteractor = mGetTextOnlyModeInteractorProvider.get();
  }

  public static void injectMGetTextOnlyModeInteractor(
      DownloadImageView instance,
      Provider<GetTextOnlyModeInteractor> mGetTextOnlyModeInteractorProvider) {
    instance.mGetTextOnlyModeInteractor = mGetTextOnlyModeInteractorProvider.get();
  }
}
