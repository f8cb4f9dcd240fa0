/*
 * Lays out children inside the system window insets and paints a status bar background over the
 * top inset. On API 21+ with fitsSystemWindows set, a listener stores the insets, consumes them
 * and requests layout. On the next measure, each visible child either gets the insets dispatched
 * (if it fits system windows itself) or gets them as margins, with the right side zeroed in both
 * cases. draw then fills the area from the top down to the top inset with the status bar drawable.
 * A static strategy chosen by SDK level does the version-specific work; below 21 every step does
 * nothing and the top inset is 0.
 */
package com.ixlemex.android.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.widget.FrameLayout;

import ch.dorbero.mobilelite.R;

/**
 *
 * FrameLayout that draws a status bar background in the top window inset
 * and passes the window insets on to its children (API 21+)
 *
 *
 */

public class InsetWindowFrameLayout extends FrameLayout {

    /**
     * Typed as Object so the class needs no WindowInsets type below API 21. It holds WindowInsets
     * on 21+ and stays null until the listener delivers them.
     */
    private Object mLastInsets;
    private Drawable mStatusBarBackground;

    public InsetWindowFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public InsetWindowFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    @TargetApi(21)
    public InsetWindowFrameLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // The listener is installed only if fitsSystemWindows is already true at construction.
        if (ViewCompat.getFitsSystemWindows(this)) {
            IMPL.configureApplyInsets(this);
        }

        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(
                    attrs, R.styleable.InsetWindowFrameLayout);
            // -1 marks the colour attribute as unset; a set colour takes priority over the
            // drawable attribute.
            final int color = a.getColor(R.styleable.InsetWindowFrameLayout_iwfl_statusBarColor, -1);
            if (color != -1) {
                setStatusBarColor(color);
            } else {
                Drawable drawable = a.getDrawable(R.styleable.InsetWindowFrameLayout_iwfl_statusBarDrawable);
                if (drawable != null) {
                    setStatusBarDrawable(drawable);
                }
            }
            a.recycle();
        }

        // Ensures draw runs even without a background, so the status bar area can be painted.
        setWillNotDraw(false);
    }

    public void setChildInsets(Object insets, boolean drawStatusBar) {
        mLastInsets = insets;
        // Drawing stays on when the status bar should be painted or a background exists.
        setWillNotDraw(!drawStatusBar && getBackground() == null);
        requestLayout();
    }

    public int getTopInset() {
        return IMPL.getTopInset(mLastInsets);
    }

    /**
     * @param drawable
     *            Set drawable to draw in the insets area for the status bar.
     *            Note that this will only be active when this view is marked to fit system windows
     */
    public void setStatusBarDrawable(Drawable drawable) {
        // Resets the remembered colour so a later setStatusBarColor with the previous colour is
        // not skipped as unchanged.
        mStatusBarColor = 0;
        if (mStatusBarBackground == drawable) {
            return;
        }

        mStatusBarBackground = drawable;
        invalidate();
    }

    private int mStatusBarColor;

    /**
     * @param color
     *            Set color to draw in the insets area for the status bar.
     *            Note that this will only be active when this view is marked to fit system windows
     */
    public void setStatusBarColor(@ColorInt int color) {
        if (mStatusBarColor == color)
            return;

        // Replaces any drawable with a new ColorDrawable of that colour.
        mStatusBarColor = color;
        mStatusBarBackground = new ColorDrawable(mStatusBarColor);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Insets are applied only once some have been received and the view still fits system
        // windows.
        final boolean applyInsets = mLastInsets != null && ViewCompat.getFitsSystemWindows(this);

        // Pass the last insets on to every child that is not GONE
        final int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                // Don't set any insets on GONE views.
                continue;
            }

            // FrameLayout.LayoutParams is a MarginLayoutParams, which applyMarginInsets requires.
            LayoutParams lp = (LayoutParams)child.getLayoutParams();

            if (applyInsets) {
                // Children fitting system windows get the insets dispatched,
                // the others get them applied as margins
                if (ViewCompat.getFitsSystemWindows(child)) {
                    IMPL.dispatchChildInsets(child, mLastInsets);
                } else {
                    IMPL.applyMarginInsets(lp, mLastInsets);
                }
            }
        }

        // Measured after the margins are set, so the children are sized with them.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        // The status bar background is drawn after the children, so it covers them within the top
        // inset.
        super.draw(canvas);

        if (mStatusBarBackground != null) {
            int inset = IMPL.getTopInset(mLastInsets);
            if (inset > 0) {
                mStatusBarBackground.setBounds(0, 0, getWidth(), inset);
                mStatusBarBackground.draw(canvas);
            }
        }
    }

    /**
     * Chosen once when the class loads, before any constructor calls it from init.
     */
    static InsetFrameLayoutCompatImpl IMPL;

    static {
        if (Build.VERSION.SDK_INT >= 21) {
            IMPL = new InsetFrameLayoutCompatImplApi21();
        } else {
            IMPL = new InsetFrameLayoutCompatImplBase();
        }
    }

    interface InsetFrameLayoutCompatImpl {
        void configureApplyInsets(View view);
        void dispatchChildInsets(View child, Object insets);
        void applyMarginInsets(MarginLayoutParams lp, Object insets);
        int getTopInset(Object insets);
    }

    /**
     * Used below API 21, where insets are never received and nothing is drawn in the status bar
     * area.
     */
    static class InsetFrameLayoutCompatImplBase implements InsetFrameLayoutCompatImpl {
        @Override
        public void configureApplyInsets(View view) {
            // No-op
        }
        @Override
        public void dispatchChildInsets(View child, Object insets) {
            // No-op
        }
        @Override
        public void applyMarginInsets(MarginLayoutParams lp, Object insets) {
            // No-op
        }
        @Override
        public int getTopInset(Object insets) {
            return 0;
        }
    }

    @TargetApi(21)
    static class InsetFrameLayoutCompatImplApi21 extends InsetFrameLayoutCompatImplBase {
        @Override
        public void configureApplyInsets(View view) {
            if (view instanceof InsetWindowFrameLayout) {
                view.setOnApplyWindowInsetsListener(new InsetsListener());
                view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            }
        }

        @Override
        public void dispatchChildInsets(View view, Object insets) {
            // Passes the insets on with the right inset set to 0, so the child handles left, top
            // and bottom only.
            WindowInsets windowInsets = (WindowInsets) insets;
            windowInsets = windowInsets.replaceSystemWindowInsets(
                    windowInsets.getSystemWindowInsetLeft(),
                    windowInsets.getSystemWindowInsetTop(),
                    0, // right
                    windowInsets.getSystemWindowInsetBottom());
            view.dispatchApplyWindowInsets(windowInsets);
        }

        @Override
        public void applyMarginInsets(MarginLayoutParams lp, Object insets) {
            WindowInsets windowInsets = (WindowInsets) insets;
            windowInsets = windowInsets.replaceSystemWindowInsets(
                    windowInsets.getSystemWindowInsetLeft(),
                    windowInsets.getSystemWindowInsetTop(),
                    0, windowInsets.getSystemWindowInsetBottom()); // right

            // Copies the left, top and bottom insets into the child's margins. The right margin
            // ends up 0 because that inset was cleared above.
            lp.leftMargin = windowInsets.getSystemWindowInsetLeft();
            lp.topMargin = windowInsets.getSystemWindowInsetTop();
            lp.rightMargin = windowInsets.getSystemWindowInsetRight();
            lp.bottomMargin = windowInsets.getSystemWindowInsetBottom();
        }

        @Override
        public int getTopInset(Object insets) {
            // Null insets, before any were received, count as a zero top inset.
            return insets != null ? ((WindowInsets) insets).getSystemWindowInsetTop() : 0;
        }
    }

    @TargetApi(21)
    static class InsetsListener implements View.OnApplyWindowInsetsListener {
        @Override
        public WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
            ((InsetWindowFrameLayout)v).setChildInsets(insets,
                    insets.getSystemWindowInsetTop() > 0);
            // Consuming the insets stops the default pass from applying them; children get them
            // from onMeasure instead.
            return insets.consumeSystemWindowInsets();
        }
    }

}
