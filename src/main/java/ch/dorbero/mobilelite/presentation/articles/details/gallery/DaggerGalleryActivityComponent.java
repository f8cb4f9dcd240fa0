/*
 * Builds the gallery activity's injection graph from an AppComponent and uses it to fill the
 * fields of each DownloadImageView passed to inject. Builder.build refuses to run until an
 * AppComponent is set. initialize then wires three pieces once per component, in this order: a
 * provider that asks the AppComponent for the settings repository, a memoized text-only-mode
 * interactor built on it, and a members injector that hands that interactor to the views.
 */
package ch.dorbero.mobilelite.presentation.articles.details.gallery;

import ch.dorbero.mobilelite.AppComponent;
import ch.dorbero.mobilelite.di.modules.ActivityModule;
import ch.dorbero.mobilelite.domain.settings.GetTextOnlyModeInteractor;
import ch.dorbero.mobilelite.domain.settings.GetTextOnlyModeInteractor_Factory;
import ch.dorbero.mobilelite.domain.settings.SettingsRepository;
import ch.dorbero.mobilelite.presentation.common.DownloadImageView;
import ch.dorbero.mobilelite.presentation.common.DownloadImageView_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Object graph of the gallery activity. It only injects DownloadImageView, so nothing from
 * ActivityModule is used and the builder needs the AppComponent alone.
 */
public final class DaggerGalleryActivityComponent implements GalleryActivityComponent {
  /**
   * Not memoized: each get calls appComponent.getSettingsRepository again, and the memoized
   * interactor provider above calls it only once.
   */
  private Provider<SettingsRepository> getSettingsRepositoryProvider;

  private Provider<GetTextOnlyModeInteractor> getTextOnlyModeInteractorProvider;

  private MembersInjector<DownloadImageView> downloadImageViewMembersInjector;

  /**
   * Private, so instances come only from Builder.build, which has already checked that
   * appComponent is set.
   */
  private DaggerGalleryActivityComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.getSettingsRepositoryProvider = new AppSettingsRepositoryProvider(builder.appComponent);

    // Memoized, so every DownloadImageView injected by this component shares one interactor.
    this.getTextOnlyModeInteractorProvider =
        DoubleCheck.provider(
            GetTextOnlyModeInteractor_Factory.create(
                MembersInjectors.<GetTextOnlyModeInteractor>noOp(),
                getSettingsRepositoryProvider));

    // Must come after the interactor provider is assigned, because create captures the provider's
    // current value; reordering would pass null.
    this.downloadImageViewMembersInjector =
        DownloadImageView_MembersInjector.create(getTextOnlyModeInteractorProvider);
  }

  @Override
  public void inject(DownloadImageView imageView) {
    downloadImageViewMembersInjector.injectMembers(imageView);
  }

  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {}

    public GalleryActivityComponent build() {
      if (appComponent == null) {
        // Fails at build time; otherwise the first injection would fail later, inside
        // AppSettingsRepositoryProvider, on a null AppComponent.
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerGalleryActivityComponent(this);
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This
     *     method is a no-op. For more, see https://google.github.io/dagger/unused-modules.
     */
    @Deprecated
    public Builder activityModule(ActivityModule activityModule) {
      Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      // A null argument throws here, so build's null check only catches a builder that never had
      // this method called.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  private static class AppSettingsRepositoryProvider implements Provider<SettingsRepository> {
    private final AppComponent appComponent;

    AppSettingsRepositoryProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public SettingsRepository get() {
      // If the AppComponent returns null, this throws a NullPointerException with the message
      // instead of letting null reach the interactor.
      return Preconditions.checkNotNull(
          appComponent.getSettingsRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
