// Stand-in for ExoPlayer 2.4 (no registry serves that version): the player. It decodes and plays nothing;
// it keeps the state it is given (source, play flag, window, position) and reports each change to
// its listeners, so the activity's own code runs.
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.source.MediaSource;

import java.util.ArrayList;
import java.util.List;

public class SimpleExoPlayer implements ExoPlayer {

    private final List<EventListener> mListeners = new ArrayList<>();
    private MediaSource mMediaSource;
    private boolean mPlayWhenReady;
    private int mWindowIndex;
    private long mPositionMs;

    SimpleExoPlayer() {
    }

    public void addListener(EventListener listener) {
        mListeners.add(listener);
    }

    public void prepare(MediaSource mediaSource) {
        mMediaSource = mediaSource;
        notifyState();
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        mPlayWhenReady = playWhenReady;
        notifyState();
    }

    public boolean getPlayWhenReady() {
        return mPlayWhenReady;
    }

    public void seekTo(int windowIndex, long positionMs) {
        mWindowIndex = windowIndex;
        mPositionMs = positionMs;
    }

    public int getCurrentWindowIndex() {
        return mWindowIndex;
    }

    public long getCurrentPosition() {
        return mPositionMs;
    }

    public void release() {
        mMediaSource = null;
        mListeners.clear();
    }

    private int getPlaybackState() {
        return mMediaSource == null ? STATE_IDLE : STATE_READY;
    }

    private void notifyState() {
        for (EventListener listener : new ArrayList<>(mListeners)) {
            listener.onPlayerStateChanged(mPlayWhenReady, getPlaybackState());
        }
    }
}
