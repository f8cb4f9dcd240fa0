/*
 * Lets the presenter read typed credentials, on top of the inherited indicator and message
 * methods.
 */
package ch.dorbero.mobilelite.presentation.account.login;

import ch.dorbero.mobilelite.presentation.common.CanShowMessages;
import ch.dorbero.mobilelite.presentation.common.IndicatorView;

interface LoginView extends IndicatorView, CanShowMessages {
    String getUsername();

    String getPassword();
}
