/*
 * Runs the settings screen. When a view attaches, it subscribes to several interactor streams and
 * pushes each result into the view: the language list together with the current language, the
 * developer-login flag, the API environment and text-only mode. It also turns user actions into
 * interactor calls. Each subscription is handed to the presenter through RxUtils.manage or
 * manageSubscription. A language change shows an indicator first, and setCurrentLanguage hides it
 * again, whether it is reached from the initial load or from a successful change.
 */
package ch.dorbero.mobilelite.presentation.settings;

import android.util.Pair;

import ch.dorbero.mobilelite.di.components.ActivityScope;
import ch.dorbero.mobilelite.domain.settings.CheckIfDeveloperLoggedInteractor;
import ch.dorbero.mobilelite.domain.settings.ClearCacheInteractor;
import ch.dorbero.mobilelite.domain.settings.GetApiEnvironmentInteractor;
import ch.dorbero.mobilelite.domain.settings.GetCurrentLanguageInteractor;
import ch.dorbero.mobilelite.domain.settings.GetLanguagesInteractor;
import ch.dorbero.mobilelite.domain.settings.GetTextOnlyModeInteractor;
import ch.dorbero.mobilelite.domain.settings.SelectApiEnvironemntInteractor;
import ch.dorbero.mobilelite.domain.settings.SetCurrentLanguageInteractor;
import ch.dorbero.mobilelite.domain.settings.SetTextOnlyInteractor;
import ch.dorbero.mobilelite.presentation.common.BasePresenter;
import ch.dorbero.mobilelite.presentation.settings.model.LanguageUiModel;

import com.ixlemex.android.rx.EmptyAction;
import com.ixlemex.android.rx.RxUtils;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

/**
 * One instance per activity scope. It keeps only its injected collaborators and the view held by
 * BasePresenter, and has no settings state of its own.
 */
@ActivityScope
public class SettingsPresenter extends BasePresenter<SettingsContract.SettingsView> {

    /**
     * All collaborator fields are assigned once, in the constructor, and never reassigned
     * afterwards.
     */
    private GetLanguagesInteractor mGetLanguagesInteractor;
    private GetCurrentLanguageInteractor mGetCurrentLanguageInteractor;
    private SetCurrentLanguageInteractor mSetCurrentLanguageInteractor;
    private ClearCacheInteractor mClearCacheInteractor;
    private SettingsMapper mSettingsMapper;
    private CheckIfDeveloperLoggedInteractor mCheckIfDeveloperLoggedInteractor;
    private SelectApiEnvironemntInteractor mSelectApiEnvironemntInteractor;
    private GetApiEnvironmentInteractor mGetApiEnvironmentInteractor;
    private SetTextOnlyInteractor mSetTextOnlyInteractor;
    private GetTextOnlyModeInteractor mGetTextOnlyModeInteractor;
    private SettingsContract.EventDelegate mEventDelegate;

    /**
     * Package-private and annotated for injection, so instances are built by the injector, not by
     * outside callers.
     */
    @Inject
    SettingsPresenter(GetLanguagesInteractor getLanguagesInteractor,
                      GetCurrentLanguageInteractor getCurrentLanguageInteractor,
                      SetCurrentLanguageInteractor setCurrentLanguageInteractor,
                      ClearCacheInteractor clearCacheInteractor,
                      SettingsMapper settingsMapper,
                      CheckIfDeveloperLoggedInteractor checkIfDeveloperLoggedInteractor,
                      SelectApiEnvironemntInteractor selectApiEnvironemntInteractor,
                      GetApiEnvironmentInteractor getApiEnvironmentInteractor,
                      SetTextOnlyInteractor setTextOnlyInteractor,
                      GetTextOnlyModeInteractor getTextOnlyModeInteractor,
                      SettingsContract.EventDelegate eventDelegate) {
        mGetLanguagesInteractor = getLanguagesInteractor;
        mGetCurrentLanguageInteractor = getCurrentLanguageInteractor;
        mSetCurrentLanguageInteractor = setCurrentLanguageInteractor;
        mClearCacheInteractor = clearCacheInteractor;
        mSettingsMapper = settingsMapper;
        mCheckIfDeveloperLoggedInteractor = checkIfDeveloperLoggedInteractor;
        mSelectApiEnvironemntInteractor = selectApiEnvironemntInteractor;
        mGetApiEnvironmentInteractor = getApiEnvironmentInteractor;
        mSetTextOnlyInteractor = setTextOnlyInteractor;
        mGetTextOnlyModeInteractor = getTextOnlyModeInteractor;
        mEventDelegate = eventDelegate;
    }


    /**
     * super.attachView runs first, so that callbacks of the subscriptions below, which call
     * getView(), start only after the base presenter holds the view.
     */
    @Override
    public void attachView(SettingsContract.SettingsView view) {
        super.attachView(view);

        // Both language streams pass null as the interactor parameter and are mapped to UI models
        // with the same mapper, so the list entries and the current selection share one model
        // type.
        Observable<List<LanguageUiModel>> langs =
                mGetLanguagesInteractor.asObservable(null)
                        .map(mSettingsMapper::map);

        Observable<LanguageUiModel> currentLang =
                mGetCurrentLanguageInteractor.asObservable(null)
                        .map(mSettingsMapper::map);


        // combineLatest emits nothing until both streams have emitted, and then emits again
        // whenever either one does. Each emission therefore sets the list before the selection.
        // Errors are ignored, and passEvent is false here, unlike the user-driven path in
        // onLanguageSelected.
        RxUtils.manage(this, Observable.combineLatest(langs, currentLang, Pair::new)
                .compose(RxUtils.applySchedulers())
                .subscribe(pair -> {
                    setLanguages(pair.first);
                    setCurrentLanguage(pair.second, false);
                }, EmptyAction.ERROR));


        // If the developer check fails, the API environment selection is hidden, so an error
        // behaves the same as a false result.
        RxUtils.manage(this,
                mCheckIfDeveloperLoggedInteractor.asObservable(null)
                .compose(RxUtils.applySchedulers())
                .subscribe(aBoolean -> getView().setApiEnvironmentSelectionVisible(aBoolean),
                        throwable -> getView().setApiEnvironmentSelectionVisible(false)));

        // Each emitted environment value goes straight to the view, and errors are ignored.
        RxUtils.manage(this,
                mGetApiEnvironmentInteractor.asObservable(null)
                        .subscribe(apiEnvVer -> getView().updateApiEnvironmentState(apiEnvVer), EmptyAction.ERROR));


        // Each text-only value emitted is pushed to the view. Errors are ignored, leaving the
        // view's current state as it is.
        RxUtils.manage(this,
                mGetTextOnlyModeInteractor.asObservable(null)
                        .subscribe(textOnly -> getView().updateTextOnlyState(textOnly), EmptyAction.ERROR));
    }


    /**
     * Maps the chosen UI model back with the mapper and asks the interactor to store it. The
     * emitted value is ignored. On success the selection is applied with passEvent true, which
     * also hides the indicator. On error only the indicator is hidden, and the view's selection is
     * not changed.
     */
    void onLanguageSelected(LanguageUiModel langModel) {
        getView().showIndicator();
        RxUtils.manage(this,
                mSetCurrentLanguageInteractor.setLangModel(mSettingsMapper.map(langModel))
                        .compose(RxUtils.applySchedulers())
                        .subscribe(versionCode -> setCurrentLanguage(langModel, true),
                                throwable -> getView().hideIndicator()));

    }

    private void setLanguages(List<LanguageUiModel> languages) {
        getView().setLanguages(languages);
    }

    /**
     * Hides the indicator on every call, including the initial load through combineLatest, where
     * no indicator was shown.
     */
    private void setCurrentLanguage(LanguageUiModel langModel, boolean passEvent) {
        getView().hideIndicator();
        getView().setCurrentLanguage(langModel, passEvent);
    }

    /**
     * Shows the success message once for each item the interactor emits. Failures are only
     * printed, and the view is not told.
     */
    public void clearCache() {
        RxUtils.manage(this,
                mClearCacheInteractor.asObservable(null)
                        .compose(RxUtils.applySchedulers())
                        .subscribe(ignored -> getView().showClearCacheSuccess(), Throwable::printStackTrace));
    }


    /**
     * The option id is passed to the interactor unchanged. Success needs no view update; on
     * failure the view reverts its selection to the last value it held.
     */
    public void onApiEnvironmentSelected(int optionId) {
        manageSubscription(mSelectApiEnvironemntInteractor.asObservable(optionId)
                .compose(RxUtils.applySchedulers())
                .subscribe(aBoolean -> {}, throwable -> getView().resetApiEnvironmentToLastValue()));
    }

    /**
     * Same pattern as the environment selection: the checked flag goes to the interactor, and on
     * failure the view reverts the checkbox.
     */
    public void onTextOnlyChecked(boolean checked) {
        manageSubscription(mSetTextOnlyInteractor.asObservable(checked)
                .compose(RxUtils.applySchedulers())
                .subscribe(aBoolean -> {}, throwable -> getView().resetTextOnlyToLastValue()));
    }

    /**
     * Forwards straight to the event delegate without an interactor or subscription.
     */
    public void onShowDataUsageClicked() {
        mEventDelegate.onShowDataUsageClicked();
    }
}
