/*
 * Builds SettingsPresenter instances for dependency injection. It holds one Provider for each
 * presenter constructor argument, plus a MembersInjector. Each get() pulls a value from every
 * provider, calls the constructor, and then runs the members injector on the new instance before
 * returning it. The static create method is only a shortcut that forwards its twelve arguments to
 * the constructor. Whether the providers hand back shared or new objects depends on the providers
 * passed in; this class keeps no other state.
 */
package ch.dorbero.mobilelite.presentation.settings;

import ch.dorbero.mobilelite.domain.settings.CheckIfDeveloperLoggedInteractor;
import ch.dorbero.mobilelite.domain.settings.ClearCacheInteractor;
import ch.dorbero.mobilelite.domain.settings.GetApiEnvironmentInteractor;
import ch.dorbero.mobilelite.domain.settings.GetCurrentLanguageInteractor;
import ch.dorbero.mobilelite.domain.settings.GetLanguagesInteractor;
import ch.dorbero.mobilelite.domain.settings.GetTextOnlyModeInteractor;
import ch.dorbero.mobilelite.domain.settings.SelectApiEnvironemntInteractor;
import ch.dorbero.mobilelite.domain.settings.SetCurrentLanguageInteractor;
import ch.dorbero.mobilelite.domain.settings.SetTextOnlyInteractor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Each call to get yields a new presenter; this factory caches nothing itself.
 */
public final class SettingsPresenter_Factory implements Factory<SettingsPresenter> {

    /**
     * Applied to each presenter after its constructor returns, so member injection always happens
     * after constructor injection.
     */
    private final MembersInjector<SettingsPresenter> settingsPresenterMembersInjector;

    /**
     * Each provider field matches one SettingsPresenter constructor parameter, declared in the
     * same order as the constructor's parameters.
     */
    private final Provider<GetLanguagesInteractor> getLanguagesInteractorProvider;

    private final Provider<GetCurrentLanguageInteractor> getCurrentLanguageInteractorProvider;

    private final Provider<SetCurrentLanguageInteractor> setCurrentLanguageInteractorProvider;

    private final Provider<ClearCacheInteractor> clearCacheInteractorProvider;

    private final Provider<SettingsMapper> settingsMapperProvider;

    private final Provider<CheckIfDeveloperLoggedInteractor> checkIfDeveloperLoggedInteractorProvider;

    private final Provider<SelectApiEnvironemntInteractor> selectApiEnvironemntInteractorProvider;

    private final Provider<GetApiEnvironmentInteractor> getApiEnvironmentInteractorProvider;

    private final Provider<SetTextOnlyInteractor> setTextOnlyInteractorProvider;

    private final Provider<GetTextOnlyModeInteractor> getTextOnlyModeInteractorProvider;

    private final Provider<SettingsContract.EventDelegate> eventDelegateProvider;

    /**
     * Stores its arguments without checking them, so a null provider only shows up when get()
     * dereferences it.
     */
    public SettingsPresenter_Factory(MembersInjector<SettingsPresenter> settingsPresenterMembersInjector,
                                     Provider<GetLanguagesInteractor> getLanguagesInteractorProvider,
                                     Provider<GetCurrentLanguageInteractor> getCurrentLanguageInteractorProvider,
                                     Provider<SetCurrentLanguageInteractor> setCurrentLanguageInteractorProvider,
                                     Provider<ClearCacheInteractor> clearCacheInteractorProvider,
                                     Provider<SettingsMapper> settingsMapperProvider,
                                     Provider<CheckIfDeveloperLoggedInteractor> checkIfDeveloperLoggedInteractorProvider,
                                     Provider<SelectApiEnvironemntInteractor> selectApiEnvironemntInteractorProvider,
                                     Provider<GetApiEnvironmentInteractor> getApiEnvironmentInteractorProvider,
                                     Provider<SetTextOnlyInteractor> setTextOnlyInteractorProvider,
                                     Provider<GetTextOnlyModeInteractor> getTextOnlyModeInteractorProvider,
                                     Provider<SettingsContract.EventDelegate> eventDelegateProvider) {
        this.settingsPresenterMembersInjector = settingsPresenterMembersInjector;
        this.getLanguagesInteractorProvider = getLanguagesInteractorProvider;
        this.getCurrentLanguageInteractorProvider = getCurrentLanguageInteractorProvider;
        this.setCurrentLanguageInteractorProvider = setCurrentLanguageInteractorProvider;
        this.clearCacheInteractorProvider = clearCacheInteractorProvider;
        this.settingsMapperProvider = settingsMapperProvider;
        this.checkIfDeveloperLoggedInteractorProvider = checkIfDeveloperLoggedInteractorProvider;
        this.selectApiEnvironemntInteractorProvider = selectApiEnvironemntInteractorProvider;
        this.getApiEnvironmentInteractorProvider = getApiEnvironmentInteractorProvider;
        this.setTextOnlyInteractorProvider = setTextOnlyInteractorProvider;
        this.getTextOnlyModeInteractorProvider = getTextOnlyModeInteractorProvider;
        this.eventDelegateProvider = eventDelegateProvider;
    }

    /**
     * Calls the providers in constructor-argument order, from the language interactors through to
     * the event delegate, once per get() call.
     */
    @Override
    public SettingsPresenter get() {
        // All eleven constructor parameter types differ, so putting the arguments in the wrong
        // order would fail to compile rather than silently swap values.
        return MembersInjectors.injectMembers(settingsPresenterMembersInjector, new SettingsPresenter(
                getLanguagesInteractorProvider.get(),
                getCurrentLanguageInteractorProvider.get(),
                setCurrentLanguageInteractorProvider.get(),
                clearCacheInteractorProvider.get(),
                settingsMapperProvider.get(),
                checkIfDeveloperLoggedInteractorProvider.get(),
                selectApiEnvironemntInteractorProvider.get(),
                getApiEnvironmentInteractorProvider.get(),
                setTextOnlyInteractorProvider.get(),
                getTextOnlyModeInteractorProvider.get(),
                eventDelegateProvider.get()));
    }

    /**
     * Static entry point with the same parameters as the constructor. Its return type is the
     * Factory interface, so callers depend only on get().
     */
    public static Factory<SettingsPresenter> create(MembersInjector<SettingsPresenter> settingsPresenterMembersInjector,
                                                    Provider<GetLanguagesInteractor> getLanguagesInteractorProvider,
                                                    Provider<GetCurrentLanguageInteractor> getCurrentLanguageInteractorProvider,
                                                    Provider<SetCurrentLanguageInteractor> setCurrentLanguageInteractorProvider,
                                                    Provider<ClearCacheInteractor> clearCacheInteractorProvider,
                                                    Provider<SettingsMapper> settingsMapperProvider,
                                                    Provider<CheckIfDeveloperLoggedInteractor> checkIfDeveloperLoggedInteractorProvider,
                                                    Provider<SelectApiEnvironemntInteractor> selectApiEnvironemntInteractorProvider,
                                                    Provider<GetApiEnvironmentInteractor> getApiEnvironmentInteractorProvider,
                                                    Provider<SetTextOnlyInteractor> setTextOnlyInteractorProvider,
                                                    Provider<GetTextOnlyModeInteractor> getTextOnlyModeInteractorProvider,
                                                    Provider<SettingsContract.EventDelegate> eventDelegateProvider) {
        // Forwards all twelve arguments to the constructor in declaration order, starting with the
        // members injector.
        return new SettingsPresenter_Factory(settingsPresenterMembersInjector, getLanguagesInteractorProvider, getCurrentLanguageInteractorProvider, setCurrentLanguageInteractorProvider, clearCacheInteractorProvider, settingsMapperProvider, checkIfDeveloperLoggedInteractorProvider, selectApiEnvironemntInteractorProvider, getApiEnvironmentInteractorProvider, setTextOnlyInteractorProvider, getTextOnlyModeInteractorProvider, eventDelegateProvider);
    }
}
