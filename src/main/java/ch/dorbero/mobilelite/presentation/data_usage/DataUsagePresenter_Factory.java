/*
 * Builds DataUsagePresenter instances for Dagger. Each get() pulls one value from every provider
 * and passes the four values to the constructor. It then runs the members injector over the new
 * object before returning it. The providers are kept as given, so whether each call receives fresh
 * or shared collaborators depends on how those providers were bound. create() is a static entry
 * point that only wraps the constructor.
 */
package ch.dorbero.mobilelite.presentation.data_usage;

import ch.dorbero.mobilelite.data.settings.URLConfig;
import ch.dorbero.mobilelite.domain.data_usage.GetDataUsageLinkInteractor;
import ch.dorbero.mobilelite.domain.data_usage.SetDataUsageAcceptedInteractor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DataUsagePresenter_Factory implements Factory<DataUsagePresenter> {
  /**
   * Applied after construction so that any member injection declared on the presenter is filled
   * in; constructor arguments come only from the four providers below.
   */
  private final MembersInjector<DataUsagePresenter> dataUsagePresenterMembersInjector;
  private final Provider<SetDataUsageAcceptedInteractor> setDataUsageAcceptedInteractorProvider;
  private final Provider<GetDataUsageLinkInteractor> getDataUsageLinkInteractorProvider;
  private final Provider<DataUsageContract.EventDelegate> eventDelegateProvider;
  private final Provider<URLConfig> urlConfigProvider;

  public DataUsagePresenter_Factory(
      MembersInjector<DataUsagePresenter> dataUsagePresenterMembersInjector,
      Provider<SetDataUsageAcceptedInteractor> setDataUsageAcceptedInteractorProvider,
      Provider<GetDataUsageLinkInteractor> getDataUsageLinkInteractorProvider,
      Provider<DataUsageContract.EventDelegate> eventDelegateProvider,
      Provider<URLConfig> urlConfigProvider) {
    this.dataUsagePresenterMembersInjector = dataUsagePresenterMembersInjector;
    this.setDataUsageAcceptedInteractorProvider = setDataUsageAcceptedInteractorProvider;
    this.getDataUsageLinkInteractorProvider = getDataUsageLinkInteractorProvider;
    this.eventDelegateProvider = eventDelegateProvider;
    this.urlConfigProvider = urlConfigProvider;
  }

  @Override
  public DataUsagePresenter get() {
    // Constructor arguments are resolved in parameter order (accepted interactor, link interactor,
    // event delegate, URL config) before member injection runs. injectMembers hands back the
    // instance it was given, so the caller receives the fully injected presenter.
    return MembersInjectors.injectMembers(
        dataUsagePresenterMembersInjector,
        new DataUsagePresenter(
            setDataUsageAcceptedInteractorProvider.get(),
            getDataUsageLinkInteractorProvider.get(),
            eventDelegateProvider.get(),
            urlConfigProvider.get()));
  }

  /**
   * Takes the same arguments in the same order as the constructor and adds no checks or caching.
   */
  public static Factory<DataUsagePresenter> create(
      MembersInjector<DataUsagePresenter> dataUsagePresenterMembersInjector,
      Provider<SetDataUsageAcceptedInteractor> setDataUsageAcceptedInteractorProvider,
      Provider<GetDataUsageLinkInteractor> getDataUsageLinkInteractorProvider,
      Provider<DataUsageContract.EventDelegate> eventDelegateProvider,
      Provider<URLConfig> urlConfigProvider) {
    return new DataUsagePresenter_Factory(
        dataUsagePresenterMembersInjector,
        setDataUsageAcceptedInteractorProvider,
        getDataUsageLinkInteractorProvider,
        eventDelegateProvider,
        urlConfigProvider);
  }
}
