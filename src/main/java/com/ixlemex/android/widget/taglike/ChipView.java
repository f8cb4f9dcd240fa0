/*
 * Chip-style text view whose right compound drawable acts as a clear button. setCompoundDrawables
 * remembers the latest non-null right drawable, and the visibility flag decides whether it is
 * shown. onTouchEvent treats a release inside the drawable's strip as a clear click and reports it
 * to the listener.
 */
package com.ixlemex.android.widget.taglike;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorInt;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.ixlemex.android.utils.DrawableUtils;

public class ChipView extends AppCompatTextView {

    /**
     * Holds the latest non-null right drawable, kept even while hidden so it can be shown again.
     */
    private Drawable mCleanDrawable;
    private boolean mCleanDrawableVisible = true;
    /**
     * Receives clear clicks, and setting it also toggles clickability.
     */
    private ClearListener mListener;

    public ChipView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The parent constructor set the XML drawables before mCleanDrawableVisible was true.
        setCleanDrawableVisible(mCleanDrawableVisible);
    }

    public ChipView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Reapplies the flag for the same reason as the two-argument constructor.
        setCleanDrawableVisible(mCleanDrawableVisible);
    }

    public void setListener(ClearListener listener) {
        mListener = listener;
        // The view becomes clickable only while a listener is set.
        setClickable(mListener != null);
    }

    public void setCleanDrawableVisible(boolean visible) {
        mCleanDrawableVisible = visible;
        // Until a right drawable has been set, only the flag is recorded.
        if (mCleanDrawable != null) {
            setCompoundDrawables(null, null, visible ? mCleanDrawable : null, null);
        }
    }

    public void setBackgroundTint(@ColorInt int color) {
        Drawable background = getBackground();
        if (background != null) {
            // Mutating first keeps the tint off other views that share the background's constant
            // state.
            setBackground(DrawableUtils.tint(background.mutate(), color));
        }
    }

    @Override
    public void setCompoundDrawables(@Nullable Drawable left,
                                     @Nullable Drawable top,
                                     @Nullable Drawable right,
                                     @Nullable Drawable bottom) {
        // A null right drawable does not clear the remembered one, so hiding and showing keeps it.
        if (right != null) {
            mCleanDrawable = right;
        }
        // While the flag is false, the right slot stays empty even though the drawable was stored
        // above.
        super.setCompoundDrawables(left, top, mCleanDrawableVisible ? right : null, bottom);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // a release over the right drawable counts as a clear click
        if (mCleanDrawableVisible && event.getAction() == MotionEvent.ACTION_UP && mCleanDrawable != null) {

            float xPosition = event.getX();
            // The hit strip is the drawable's bound width inside the right padding: width 200,
            // padding 12 and drawable 24 accept x of 164 or more.
            if ((int)xPosition >= (getWidth() - getPaddingRight() - mCleanDrawable.getBounds().width())) {
                if (mListener != null) {
                    mListener.onClearClicked(this);
                }
                // The release is consumed even without a listener, so it never reaches the normal
                // click handling; the press it began ends here.
                setPressed(false);
                cancelLongPress();
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

    public interface ClearListener {
        void onClearClicked(View v);
    }
}
