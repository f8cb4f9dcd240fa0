/*
 * Lists what the reset presenter needs from its screen: the typed email and a success notice, plus
 * the inherited indicator and message display.
 */
package ch.dorbero.mobilelite.presentation.account.reset;

import ch.dorbero.mobilelite.presentation.common.CanShowMessages;
import ch.dorbero.mobilelite.presentation.common.IndicatorView;

public interface PasswordResetView extends IndicatorView, CanShowMessages {
    String getEmail();

    void showPasswordResetSuccessMessage();
}
