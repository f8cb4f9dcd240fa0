// Stand-in for ExoPlayer 2.4 (no registry serves that version): a media source.
package com.google.android.exoplayer2.source;

public interface MediaSource {
}
