// Stand-in for ExoPlayer 2.4 (no registry serves that version): type only.
package com.google.android.exoplayer2.source;

public final class TrackGroupArray {
}
