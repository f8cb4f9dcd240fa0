/*
 * Inflates widget_empty into itself whichever constructor is used, and forwards clicks on its
 * reload button to the listener; clicks made while no listener is set do nothing.
 */
package ch.dorbero.mobilelite.presentation.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import ch.dorbero.mobilelite.R;

/**
 * Shown in place of content that could not be loaded, with a button to try again.
 */
public class EmptyWidget extends FrameLayout {

    public interface Listener {
        void onReloadClicked();
    }

    private Listener mListener;

    public EmptyWidget(Context context) {
        super(context);
        init();
    }

    public EmptyWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public EmptyWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // attachToRoot true makes the layout's views children of this widget, so
        // empty_widget_reload is found on it directly.
        LayoutInflater.from(getContext()).inflate(R.layout.widget_empty, this, true);
        findViewById(R.id.empty_widget_reload).setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onReloadClicked();
            }
        });
    }

    public void setListener(Listener listener) {
        mListener = listener;
    }
}
