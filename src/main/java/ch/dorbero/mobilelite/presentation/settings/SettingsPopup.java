/*
 * Shows the settings panel as a popup dialog anchored to a view, and is the view half of a
 * presenter pair. User actions are forwarded to SettingsPresenter: language choice, API
 * environment option, text-only switch, clear cache and data usage. State the presenter pushes
 * back is applied to the widgets. Dependencies are injected in the constructor. show or showTablet
 * must run before any presenter callback that touches views, because they inflate the layout, bind
 * the widget fields, build the dialog and only then attach the presenter. Dismissing the dialog
 * detaches the presenter, and the environment group and text-only switch keep their last applied
 * value so a rejected change can be rolled back.
 */
package ch.dorbero.mobilelite.presentation.settings;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Point;
import android.os.Handler;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import ch.dorbero.mobilelite.R;
import ch.dorbero.mobilelite.data.api.SessionProvider;
import ch.dorbero.mobilelite.data.settings.URLConfig;
import ch.dorbero.mobilelite.di.Injector;
import ch.dorbero.mobilelite.di.components.ActivityScope;
import ch.dorbero.mobilelite.di.components.SettingsComponent;
import ch.dorbero.mobilelite.presentation.MainNavigationActivity;
import ch.dorbero.mobilelite.presentation.common.SwitchRadioGroup;
import ch.dorbero.mobilelite.presentation.settings.model.LanguageUiModel;
import ch.dorbero.mobilelite.utils.firebase.FireBaseScreenNameTrack;

import com.ixlemex.android.widget.SettingsPopupDialog;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.sufficientlysecure.htmltextview.HtmlTextView;

/**
 * Settings popup window
 */
@ActivityScope
public class SettingsPopup implements SettingsContract.SettingsView, SwitchRadioGroup.OnCheckedChangeListener {

  /**
   * Delay in milliseconds, the unit Handler.postDelayed uses, before intentMainScreen starts the
   * main screen.
   */
  private static final int SPLASH_TIMEOUT = 1;

  @Inject
  SettingsPresenter mSettingsPresenter;
  @Inject
  SessionProvider sessionProvider;

  /**
   * Host activity, serving as context, resource source and launcher for every intent here.
   */
  private Activity mActivity;
  /**
   * Built in the constructor with an empty list so it exists before show; the presenter fills it
   * through setLanguages.
   */
  private LanguagesListAdapter mLanguagesListAdapter;
  private TextView mLanguagesTitle;
  private RecyclerView mLanguagesList;
  private SettingsPopupDialog mSettingsPopupDialog;
  private SwitchRadioGroup mApiEnvironemntContainer;
  /**
   * Last environment code applied by updateApiEnvironmentState, replayed by
   * resetApiEnvironmentToLastValue.
   */
  private int mLastApiSelectionOption;
  private SwitchCompat mTextOnlySwitch;
  /**
   * Changes only inside updateTextOnlyState, so it holds the last presenter-confirmed state rather
   * than what the user last toggled.
   */
  private boolean mTextOnly = false;

  /**
   * Forwards user toggles to the presenter; updateTextOnlyState unhooks it while setting the
   * switch so programmatic changes are not echoed back.
   */
  private CompoundButton.OnCheckedChangeListener mTextOnlyChangeListener = new CompoundButton.OnCheckedChangeListener() {
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
      mSettingsPresenter.onTextOnlyChecked(isChecked);
    }
  };

  /**
   * Injection runs first so both fields are set before anything else; the screen-view event is
   * tracked when the popup is constructed, not when shown.
   */
  public SettingsPopup(final Activity activity) {
    Injector.getComponent(activity, SettingsComponent.class).inject(this);
    mActivity = activity;
    mLanguagesListAdapter = new LanguagesListAdapter(getLanguagesList());
    FireBaseScreenNameTrack.trackWithScreenNameFirebase(mActivity, "Settings");
  }

  @Override
  public void setLanguages(final List<LanguageUiModel> languages) {
    mLanguagesListAdapter.setLanguages(languages);
    mLanguagesListAdapter.notifyDataSetChanged();
  }

  @Override
  public void setCurrentLanguage(final LanguageUiModel languageUiModel, boolean restart) {
    FireBaseScreenNameTrack.firebaseSetUserProperty(getActivity(), "app_language", languageUiModel.getTitle(), 1);
    if (restart) {
      Intent intent = MainNavigationActivity.getRestartIntent(getActivity());
      getActivity().startActivity(intent);
    } else {
      mLanguagesListAdapter.setCurrentLanguageId(languageUiModel.getId());
      mLanguagesListAdapter.notifyDataSetChanged();
    }
  }

  @Override
  public void showClearCacheSuccess() {

    AlertDialog alertDialog = new AlertDialog.Builder(getActivity())
        .setMessage(R.string.SETTINGS_CLEAR_CACHE_POPUP)
        .setPositiveButton(R.string.GERERAL_BTN_OK, (dialog, which) -> {
          dialog.dismiss();
          intentMainScreen();
        })
        .create();

    alertDialog.show();
  }

  /**
   * Uses a Handler on the calling thread's looper, so the start runs after the current message
   * finishes.
   */
  public void intentMainScreen() {
    new Handler().postDelayed(() -> mActivity.startActivity(MainNavigationActivity.getIntent(getActivity())), SPLASH_TIMEOUT);
  }

  @Override
  public void hideLanguages() {
    mLanguagesList.setVisibility(View.GONE);
    mLanguagesTitle.setVisibility(View.GONE);
  }

  @Override
  public void setApiEnvironmentSelectionVisible(boolean visible) {
    int visibility = visible ? View.VISIBLE : View.GONE;
    mApiEnvironemntContainer.setVisibility(visibility);
  }

  @Override
  public void updateApiEnvironmentState(int environmentOptionState) {
    mApiEnvironemntContainer.setOnCheckedChangeListener(null);
    mLastApiSelectionOption = environmentOptionState;
    int optionId;
    // The codes must match the mapping in onCheckedChanged. Unknown codes show the live option.
    switch (environmentOptionState) {
      case URLConfig.OPTION_NO_CACHE:
        optionId = R.id.popup_settings_api_environment_acp_without_cache;
        break;
      case URLConfig.OPTION_CDN:
        optionId = R.id.popup_settings_api_environment_acp_cdn;
        break;
      case URLConfig.OPTION_CM_10:
        optionId = R.id.popup_settings_api_environment_acp_cm_10;
        break;
      case URLConfig.OPTION_PROD_CM_10:
        optionId = R.id.popup_settings_api_environment_prod_cm_10;
        break;
      case URLConfig.OPTION_DEFAULT:
      default:
        optionId = R.id.popup_settings_api_environment_live;
    }
    mApiEnvironemntContainer.check(optionId);
    mApiEnvironemntContainer.setOnCheckedChangeListener(this);
  }

  @Override
  public void resetApiEnvironmentToLastValue() {
    updateApiEnvironmentState(mLastApiSelectionOption);
  }

  @Override
  public void updateTextOnlyState(boolean isActive) {
    mTextOnlySwitch.setOnCheckedChangeListener(null);
    mTextOnly = isActive;
    mTextOnlySwitch.setChecked(mTextOnly);
    mTextOnlySwitch.setOnCheckedChangeListener(mTextOnlyChangeListener);
  }

  @Override
  public void resetTextOnlyToLastValue() {
    updateTextOnlyState(mTextOnly);
  }

  @Override
  public void closeView() {
    dismiss();
  }

  @Override
  public void onCheckedChanged(SwitchRadioGroup group, int checkedId) {
    switch (checkedId) {
      case R.id.popup_settings_api_environment_live:
        mSettingsPresenter.onApiEnvironmentSelected(URLConfig.OPTION_DEFAULT);
        break;
      case R.id.popup_settings_api_environment_acp_cm_10:
        mSettingsPresenter.onApiEnvironmentSelected(URLConfig.OPTION_CM_10);
        break;
      case R.id.popup_settings_api_environment_acp_without_cache:
        mSettingsPresenter.onApiEnvironmentSelected(URLConfig.OPTION_NO_CACHE);
        break;
      case R.id.popup_settings_api_environment_acp_cdn:
        mSettingsPresenter.onApiEnvironmentSelected(URLConfig.OPTION_CDN);
        break;
      case R.id.popup_settings_api_environment_prod_cm_10:
        mSettingsPresenter.onApiEnvironmentSelected(URLConfig.OPTION_PROD_CM_10);
      default:
        break;
    }
  }

  /**
   * Phone layout: the dialog fills the width but not the height, its top is aligned with
   * alignTopWithView, and it has 24 bottom and side margins. Each call inflates a fresh layout and
   * rebinds all view fields; attachView comes last so presenter callbacks find the views and
   * dialog already built.
   */
  public void show(View anchor, View alignTopWithView) {

    LayoutInflater inflater = getActivity().getLayoutInflater();
    View contentView = inflater.inflate(R.layout.popup_settings, null);
    mLanguagesTitle = (TextView) contentView.findViewById(R.id.language_settings_section_header);
    mLanguagesList = (RecyclerView) contentView.findViewById(R.id.popup_settings_languages_list);
    mApiEnvironemntContainer = (SwitchRadioGroup) contentView.findViewById(R.id.popup_settings_api_environment_selection_container);
    mTextOnlySwitch = (SwitchCompat) contentView.findViewById(R.id.popup_settings_text_only_mode_switch);

    mLanguagesList.setLayoutManager(new LinearLayoutManager(getContext()));
    mLanguagesList.setAdapter(mLanguagesListAdapter);
    mLanguagesList.setNestedScrollingEnabled(false);
    // Row taps go straight to the presenter, which answers through setCurrentLanguage.
    mLanguagesListAdapter.setCallback(mSettingsPresenter::onLanguageSelected);
    setupContactUsBody(contentView);
    contentView.findViewById(R.id.popup_settings_clear_cache).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Clear stored pop-up sessions, then the cache
        sessionProvider.clearAllPopUpSession();
        mSettingsPresenter.clearCache();
      }
    });
    contentView.findViewById(R.id.popup_settings_show_data_usage_button)
        .setOnClickListener(v -> mSettingsPresenter.onShowDataUsageClicked());
    contentView.findViewById(R.id.popup_settings_close_button).setOnClickListener(v -> {
      dismiss();
    });
    // The dismiss callback detaches the presenter, pairing with the attachView call after show.
    mSettingsPopupDialog = new SettingsPopupDialog(getContext())
        .setLayout(contentView)
        .setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.settings_popup_window_bg, null))
        .alignTopWithView(alignTopWithView)
        .setLocationByAttachedView(anchor)
        .setGravity(Gravity.NO_GRAVITY)
        .setTouchOutsideDismiss(true)
        .setMatchParent(true, false)
        .setMarginTopAndBottom(0, 24)
        .setMarginLeftAndRight(24, 24)
        .setOutsideColor(ResourcesCompat.getColor(getResources(), android.R.color.transparent, null))
        .setOnPopupDialogDismissed(() -> mSettingsPresenter.detachView())
        .show();
    mSettingsPresenter.attachView(this);
  }

  /**
   * Tablet layout: same content and listeners as show, but horizontally centered with a fixed
   * width from a dimension resource and a fixed height derived from the display.
   */
  public void showTablet(View anchor) {

    LayoutInflater inflater = getActivity().getLayoutInflater();
    View contentView = inflater.inflate(R.layout.popup_settings, null);
    mLanguagesTitle = (TextView) contentView.findViewById(R.id.language_settings_section_header);
    mLanguagesList = (RecyclerView) contentView.findViewById(R.id.popup_settings_languages_list);
    mApiEnvironemntContainer = (SwitchRadioGroup) contentView.findViewById(R.id.popup_settings_api_environment_selection_container);
    mTextOnlySwitch = (SwitchCompat) contentView.findViewById(R.id.popup_settings_text_only_mode_switch);

    mLanguagesList.setLayoutManager(new LinearLayoutManager(getContext()));
    mLanguagesList.setAdapter(mLanguagesListAdapter);
    mLanguagesListAdapter.setCallback(mSettingsPresenter::onLanguageSelected);

    setupContactUsBody(contentView);
    contentView.findViewById(R.id.popup_settings_clear_cache).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Clear stored pop-up sessions, then the cache
        sessionProvider.clearAllPopUpSession();
        mSettingsPresenter.clearCache();
      }
    });
    contentView.findViewById(R.id.popup_settings_show_data_usage_button)
        .setOnClickListener(v -> mSettingsPresenter.onShowDataUsageClicked());
    contentView.findViewById(R.id.popup_settings_close_button).setOnClickListener(v -> {
      dismiss();
    });

    // Display size in pixels, used only for the height below.
    Display display = mActivity.getWindowManager().getDefaultDisplay();
    Point size = new Point();
    display.getSize(size);
    int screenHeight = size.y;

    // Seventy percent of the screen height, truncated by the cast; a 1000 px tall display gives
    // 700.
    int height = (int) (screenHeight * 0.7);

    mSettingsPopupDialog = new SettingsPopupDialog(getContext())
        .setLayout(contentView)
        .setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.settings_popup_window_bg, null))
        .setLocationByAttachedView(anchor)
        .setGravity(Gravity.CENTER_HORIZONTAL)
        .setTouchOutsideDismiss(true)
        .setMatchParent(false, false)
        .setFixedWidth((int) getResources().getDimension(R.dimen.settings_popup_width_tablet))
        .setFixedHeight(height)
        .setMarginTopAndBottom(0, 100)
        .setMarginLeftAndRight(10, 24)
        .setOutsideColor(ResourcesCompat.getColor(getResources(), android.R.color.transparent, null))
        .setOnPopupDialogDismissed(() -> mSettingsPresenter.detachView())
        .show();
    mSettingsPresenter.attachView(this);
  }

  private Activity getActivity() {
    return mActivity;
  }

  private Context getContext() {
    return mActivity;
  }

  private Resources getResources() {
    return getContext().getResources();
  }

  /**
   * Always empty; the real languages arrive later through setLanguages.
   */
  private List<LanguageUiModel> getLanguagesList() {
    return new ArrayList<>();
  }

  /**
   * Needs the dialog built by show or showTablet.
   */
  private void dismiss() {
    mSettingsPopupDialog.dismiss();
  }

  @Override
  public void showIndicator() {
    // The loading indicator belongs to the dialog, so it also needs show or showTablet first.
    mSettingsPopupDialog.showIndicator();
  }

  @Override
  public void hideIndicator() {
    mSettingsPopupDialog.hideIndicator();
  }

  /**
   * Renders the contact string resource as HTML, so links and markup in it display formatted.
   */
  private void setupContactUsBody(View contentView) {
    HtmlTextView htmlTextView = (HtmlTextView) contentView.findViewById(R.id.settings_contact_us_body);
    htmlTextView.setHtml(mActivity.getString(R.string.SETTINGS_CONTACT_US_BODY));
  }

}
