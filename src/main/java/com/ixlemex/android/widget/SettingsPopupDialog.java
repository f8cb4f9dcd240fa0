/*
 * Builds and shows a full-window popup, with chained setters that only store options. show()
 * creates a root frame in the outside colour and a clickable box holding the layout and a hidden
 * progress bar. The box's top margin comes from an anchor view's screen position plus a dp margin,
 * and the frames go into a translucent full-screen Dialog. setLayout must come before show, which
 * uses the layout directly. Each show builds a new dialog and progress bar, and dismiss and the
 * indicator methods act on the latest ones.
 */
package com.ixlemex.android.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.ColorInt;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * A popup over the whole window: the outside takes the outside colour (a tap there dismisses it
 * when allowed), the content sits in a box with the background colour, placed under the attached
 * view or level with the top of the align view. Margins are given in dp, fixed sizes in pixels.
 */
public class SettingsPopupDialog {

    public interface OnPopupDialogDismissedListener {
        void onDismissed();
    }

    private final Context mContext;
    private View mLayout;
    private int mBackgroundColor = Color.WHITE;
    private int mOutsideColor = Color.TRANSPARENT;
    private View mAlignTopWithView;
    private View mAttachedView;
    private int mGravity = Gravity.NO_GRAVITY;
    private boolean mTouchOutsideDismiss = true;
    private boolean mMatchParentWidth;
    private boolean mMatchParentHeight;
    /**
     * -1 means no fixed size; any value of 0 or more, including 0, counts as fixed and overrides
     * match-parent.
     */
    private int mFixedWidth = -1;
    private int mFixedHeight = -1;
    private int mMarginTop;
    private int mMarginBottom;
    private int mMarginLeft;
    private int mMarginRight;
    private OnPopupDialogDismissedListener mOnDismissedListener;
    /**
     * Set only by show, so it is null until the first show.
     */
    private Dialog mDialog;
    private View mIndicator;

    public SettingsPopupDialog(Context context) {
        mContext = context;
    }

    public SettingsPopupDialog setLayout(View layout) {
        mLayout = layout;
        return this;
    }

    public SettingsPopupDialog setBackgroundColor(@ColorInt int color) {
        mBackgroundColor = color;
        return this;
    }

    public SettingsPopupDialog setOutsideColor(@ColorInt int color) {
        mOutsideColor = color;
        return this;
    }

    /**
     * The top of the popup is level with the top of this view.
     */
    public SettingsPopupDialog alignTopWithView(View view) {
        mAlignTopWithView = view;
        return this;
    }

    /**
     * Without an align view, the popup starts right under this view.
     */
    public SettingsPopupDialog setLocationByAttachedView(View view) {
        mAttachedView = view;
        return this;
    }

    /**
     * Horizontal placement of the box; NO_GRAVITY keeps it at the start.
     */
    public SettingsPopupDialog setGravity(int gravity) {
        mGravity = gravity;
        return this;
    }

    public SettingsPopupDialog setTouchOutsideDismiss(boolean dismiss) {
        mTouchOutsideDismiss = dismiss;
        return this;
    }

    public SettingsPopupDialog setMatchParent(boolean width, boolean height) {
        mMatchParentWidth = width;
        mMatchParentHeight = height;
        return this;
    }

    public SettingsPopupDialog setFixedWidth(int widthPx) {
        mFixedWidth = widthPx;
        return this;
    }

    public SettingsPopupDialog setFixedHeight(int heightPx) {
        mFixedHeight = heightPx;
        return this;
    }

    public SettingsPopupDialog setMarginTopAndBottom(int topDp, int bottomDp) {
        mMarginTop = topDp;
        mMarginBottom = bottomDp;
        return this;
    }

    public SettingsPopupDialog setMarginLeftAndRight(int leftDp, int rightDp) {
        mMarginLeft = leftDp;
        mMarginRight = rightDp;
        return this;
    }

    public SettingsPopupDialog setOnPopupDialogDismissed(OnPopupDialogDismissedListener listener) {
        mOnDismissedListener = listener;
        return this;
    }

    public SettingsPopupDialog show() {
        // The root fills the window, so its click listener gets every tap that falls outside the
        // box.
        FrameLayout root = new FrameLayout(mContext);
        root.setBackgroundColor(mOutsideColor);
        root.setOnClickListener(v -> {
            if (mTouchOutsideDismiss) {
                dismiss();
            }
        });

        FrameLayout box = new FrameLayout(mContext);
        box.setBackgroundColor(mBackgroundColor);
        // Taps inside the box must not reach the outside listener.
        box.setClickable(true);
        // A view can have only one parent. Detaching it first lets the same layout be shown again
        // after an earlier show; otherwise addView throws.
        if (mLayout.getParent() instanceof ViewGroup) {
            ((ViewGroup) mLayout.getParent()).removeView(mLayout);
        }
        // The content always spans the box's width. It fills the box's height only when that
        // height is definite (fixed or match-parent); otherwise it wraps, so a wrap-content box is
        // not stretched.
        box.addView(mLayout, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                mMatchParentHeight || mFixedHeight >= 0 ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT));
        // A new progress bar each show, centred over the content and hidden until showIndicator.
        mIndicator = new ProgressBar(mContext);
        mIndicator.setVisibility(View.GONE);
        box.addView(mIndicator, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        // A fixed size wins over match-parent: setFixedWidth(300) with setMatchParent(true, false)
        // gives a 300px-wide box of wrapped height.
        int width = mFixedWidth >= 0 ? mFixedWidth
                : mMatchParentWidth ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT;
        int height = mFixedHeight >= 0 ? mFixedHeight
                : mMatchParentHeight ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT;
        // Only the horizontal bits are kept. Vertical placement is always TOP, because the top
        // margin does the positioning: Gravity.CENTER becomes CENTER_HORIZONTAL, and NO_GRAVITY
        // (0) becomes START.
        int horizontalGravity = mGravity & Gravity.HORIZONTAL_GRAVITY_MASK;
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height,
                Gravity.TOP | (horizontalGravity == 0 ? Gravity.START : horizontalGravity));
        // The anchor top is in screen pixels and the margin is in dp. For example, an attached
        // view at y=200 and 48px tall, with an 8dp margin at density 2, gives 248 + 16 = 264px.
        params.topMargin = getAnchorTop() + dp(mMarginTop);
        params.bottomMargin = dp(mMarginBottom);
        params.leftMargin = dp(mMarginLeft);
        params.rightMargin = dp(mMarginRight);
        root.addView(box, params);

        mDialog = new Dialog(mContext, android.R.style.Theme_Translucent_NoTitleBar);
        mDialog.setContentView(root);
        // Mirrors the flag on the dialog. The dialog stays cancelable, so the back key still
        // dismisses it when outside taps are disabled.
        mDialog.setCanceledOnTouchOutside(mTouchOutsideDismiss);
        // Runs on every dismissal: dismiss(), a tap on the root, or the back key.
        mDialog.setOnDismissListener(dialog -> {
            if (mOnDismissedListener != null) {
                mOnDismissedListener.onDismissed();
            }
        });
        Window window = mDialog.getWindow();
        if (window != null) {
            // Screen coordinates of the anchor views apply inside the window unchanged.
            window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // The window spans the screen so the root, and with it the outside colour and tap
            // area, covers everything.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        mDialog.show();
        return this;
    }

    public void dismiss() {
        // Does nothing before show or once the dialog is gone, so repeated calls are harmless.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    public void showIndicator() {
        // The indicator is null before the first show, so indicator calls made earlier are
        // ignored.
        if (mIndicator != null) {
            mIndicator.setVisibility(View.VISIBLE);
        }
    }

    public void hideIndicator() {
        if (mIndicator != null) {
            mIndicator.setVisibility(View.GONE);
        }
    }

    /**
     * The align view wins over the attached view. With neither set, the box starts at the top of
     * the window.
     */
    private int getAnchorTop() {
        int[] location = new int[2];
        if (mAlignTopWithView != null) {
            mAlignTopWithView.getLocationOnScreen(location);
            return location[1];
        }
        if (mAttachedView != null) {
            mAttachedView.getLocationOnScreen(location);
            return location[1] + mAttachedView.getHeight();
        }
        return 0;
    }

    /**
     * The cast truncates: 5dp at density 1.5 is 7.5, which becomes 7px.
     */
    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                mContext.getResources().getDisplayMetrics());
    }
}
