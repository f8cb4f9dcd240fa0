/*
 * Forwards WebView zoom changes to an optional delegate, passing only the old and new scale
 * factors and dropping the WebView reference.
 */
package ch.dorbero.mobilelite.presentation.data_usage;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public class DataUsageWebViewClient extends WebViewClient {

    public interface DataUsageWebViewClientDelegate {
        void onScaleChanged(float oldScale, float newScale);
    }

    private DataUsageWebViewClientDelegate mDelegate;

    /**
     * A null delegate is accepted and simply turns forwarding off.
     */
    DataUsageWebViewClient(DataUsageWebViewClientDelegate delegate) {
        mDelegate = delegate;
    }

    @Override
    public void onScaleChanged(WebView view, float oldScale, float newScale) {
        super.onScaleChanged(view, oldScale, newScale);

        if (mDelegate != null) {
            mDelegate.onScaleChanged(oldScale, newScale);
        }
    }
}
