// Stand-in for ExoPlayer 2.4 (no registry serves that version): the player view. It draws no video; a tap
// shows or hides its (invisible) controls and tells the visibility listener, and the controls show
// when a player is set.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.SimpleExoPlayer;

public final class SimpleExoPlayerView extends FrameLayout {

    private PlaybackControlView.VisibilityListener mVisibilityListener;
    private int mControllerVisibility = View.GONE;

    public SimpleExoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> setControllerVisibility(
                mControllerVisibility == View.VISIBLE ? View.GONE : View.VISIBLE));
    }

    public void setPlayer(SimpleExoPlayer player) {
        if (player != null) {
            setControllerVisibility(View.VISIBLE);
        }
    }

    public void setControllerVisibilityListener(PlaybackControlView.VisibilityListener listener) {
        mVisibilityListener = listener;
    }

    private void setControllerVisibility(int visibility) {
        mControllerVisibility = visibility;
        if (mVisibilityListener != null) {
            mVisibilityListener.onVisibilityChange(visibility);
        }
    }
}
