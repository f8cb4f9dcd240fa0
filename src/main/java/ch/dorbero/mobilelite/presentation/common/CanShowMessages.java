package ch.dorbero.mobilelite.presentation.common;

import android.support.annotation.StringRes;

/**
 * A view that can show a short message to the user.
 */
public interface CanShowMessages {
    void showMessage(String message);

    void showMessage(@StringRes int resId);
}
