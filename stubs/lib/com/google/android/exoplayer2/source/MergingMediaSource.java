// Stand-in for ExoPlayer 2.4 (no registry serves that version): sources played together.
package com.google.android.exoplayer2.source;

public final class MergingMediaSource implements MediaSource {

    public MergingMediaSource(MediaSource... mediaSources) {
    }
}
