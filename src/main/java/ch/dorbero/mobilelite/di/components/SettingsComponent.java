/*
 * Contract through which a component injects a SettingsPopup's members.
 */
package ch.dorbero.mobilelite.di.components;

import ch.dorbero.mobilelite.presentation.settings.SettingsPopup;

public interface SettingsComponent {
  void inject(SettingsPopup popup);
}
