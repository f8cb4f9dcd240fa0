/*
 * Inflates widget_cache_alert into itself whichever constructor is used, and forwards clicks on
 * its reload button to the listener; clicks made while no listener is set do nothing.
 */
package ch.dorbero.mobilelite.presentation.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import ch.dorbero.mobilelite.R;

/**
 * A banner saying that the content shown is the saved copy, with a button to load it afresh.
 */
public class CacheAlertWidget extends FrameLayout {

    public interface Listener {
        void onReloadClicked();
    }

    private Listener mListener;

    public CacheAlertWidget(Context context) {
        super(context);
        init();
    }

    public CacheAlertWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CacheAlertWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // attachToRoot true makes the inflated views direct children of this FrameLayout, so the
        // reload button can be found on the widget itself right after.
        LayoutInflater.from(getContext()).inflate(R.layout.widget_cache_alert, this, true);
        findViewById(R.id.cache_alert_reload).setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onReloadClicked();
            }
        });
    }

    public void setListener(Listener listener) {
        mListener = listener;
    }
}
