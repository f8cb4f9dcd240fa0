/*
 * Builds ManagePhotoPresenter instances for injection: the no-argument constructor creates the
 * object, and the stored members injector then fills in any injected fields.
 */
package ch.dorbero.mobilelite.presentation.account;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 * The constructor takes no dependencies, so the factory holds only the members injector.
 */
public final class ManagePhotoPresenter_Factory implements Factory<ManagePhotoPresenter> {
  private final MembersInjector<ManagePhotoPresenter> managePhotoPresenterMembersInjector;

  public ManagePhotoPresenter_Factory(
      MembersInjector<ManagePhotoPresenter> managePhotoPresenterMembersInjector) {
    this.managePhotoPresenterMembersInjector = managePhotoPresenterMembersInjector;
  }

  /**
   * Each call makes a new presenter and runs the members injector on it before returning it.
   */
  @Override
  public ManagePhotoPresenter get() {
    return MembersInjectors.injectMembers(
        managePhotoPresenterMembersInjector, new ManagePhotoPresenter());
  }

  public static Factory<ManagePhotoPresenter> create(
      MembersInjector<ManagePhotoPresenter> managePhotoPresenterMembersInjector) {
    return new ManagePhotoPresenter_Factory(managePhotoPresenterMembersInjector);
  }
}
