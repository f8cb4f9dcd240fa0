/*
 * Declares what the registration screen must offer its presenter: the entered form as a
 * RegisterUiModel, toggles for the password-mismatch and duplicate name-or-email errors, the
 * profile image picker, and error display, on top of the base, message and indicator contracts.
 */
package ch.dorbero.mobilelite.presentation.account.registration;

import android.support.annotation.StringRes;

import ch.dorbero.mobilelite.presentation.account.model.RegisterUiModel;
import ch.dorbero.mobilelite.presentation.common.BaseView;
import ch.dorbero.mobilelite.presentation.common.CanShowMessages;
import ch.dorbero.mobilelite.presentation.common.IndicatorView;

interface RegistrationView extends BaseView, CanShowMessages, IndicatorView {
    RegisterUiModel getRegisterUiModel();

    void showPasswordMismatchErrorIfNeeded(boolean visible);

    void showDuplicateNameOrEmailErrorIfNeeded(boolean visible);

    void showSelectProfileImagePopup();

    void showGeneralError(@StringRes int message);

    void setError(int message);

    void clearError();
}
