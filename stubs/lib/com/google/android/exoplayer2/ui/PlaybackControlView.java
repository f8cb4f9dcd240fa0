// Stand-in for ExoPlayer 2.4 (no registry serves that version): the controller visibility listener.
package com.google.android.exoplayer2.ui;

public final class PlaybackControlView {

    private PlaybackControlView() {
    }

    public interface VisibilityListener {

        void onVisibilityChange(int visibility);
    }
}
