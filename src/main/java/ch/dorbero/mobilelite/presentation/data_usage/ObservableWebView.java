/*
 * A WebView that tells a listener when scrolling moves into or out of a zone near the bottom of
 * its content; it reports only these transitions, not every scroll event.
 */
package ch.dorbero.mobilelite.presentation.data_usage;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class ObservableWebView extends WebView {

    public interface ScrollToBottomListener {
        void onScrolledToBottom(boolean bottomReached);
    }

    private ScrollToBottomListener mScrollToBottomListener;

    /**
     * Tolerance in scroll units; for example, with a range of 5000 and an extent of 1000, an
     * offset of 3800 or more counts as the bottom, since 5000 <= 3800 + 1000 + 200.
     */
    private int paddingOffset = 200;

    public ObservableWebView(Context context) {
        super(context);
    }

    public ObservableWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ObservableWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Last reported state; it starts false so the first scroll into the bottom zone fires true,
     * and repeats of the same state are suppressed.
     */
    private boolean bottomReached;

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // A listener set while bottomReached is already true hears nothing until the state flips
        // back.
        if (computeVerticalScrollRange() <= computeVerticalScrollOffset() + computeVerticalScrollExtent() + paddingOffset) {
            if (!bottomReached) {
                bottomReached = true;
                if (mScrollToBottomListener != null) {
                    mScrollToBottomListener.onScrolledToBottom(true);
                }
            }
        } else {
            if (bottomReached) {
                bottomReached = false;
                if (mScrollToBottomListener != null) {
                    mScrollToBottomListener.onScrolledToBottom(false);
                }
            }
        }
        super.onScrollChanged(l, t, oldl, oldt);
    }

    public void setOnScrolledToBottomListener(ScrollToBottomListener listener) {
        mScrollToBottomListener = listener;
    }

}
