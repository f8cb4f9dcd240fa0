/*
 * Turns any Throwable into a short Toast on the given activity, choosing a fixed network message,
 * the exception's own message, or a general fallback.
 */
package ch.dorbero.mobilelite.presentation.common;

import android.app.Activity;
import android.support.annotation.StringRes;
import android.widget.Toast;

import ch.dorbero.mobilelite.R;
import ch.dorbero.mobilelite.domain.common.AppException;

import java.net.UnknownHostException;

import javax.inject.Inject;

public class DefaultErrorHandler implements ErrorHandler {
  private Activity mActivity;

  @Inject
  public DefaultErrorHandler(Activity activity) {
    mActivity = activity;
  }

  @Override
  public void handleError(Throwable t) {
    if (t instanceof UnknownHostException) {
      showAlert(R.string.GENERAL_ERROR_NETWORK);
    } else if (t instanceof AppException) {
      showAlert(t.getMessage());
    } else {
      showAlert(R.string.GENERAL_ERROR_MESSAGE);
    }
  }

  /**
   * Protected, and the resource overload funnels into it, so a subclass that overrides this
   * changes how every branch is shown.
   */
  protected void showAlert(String msg) {
    Toast.makeText(mActivity, msg, Toast.LENGTH_SHORT).show();
  }

  private void showAlert(@StringRes int msgResId) {
    showAlert(mActivity.getString(msgResId));
  }

}
