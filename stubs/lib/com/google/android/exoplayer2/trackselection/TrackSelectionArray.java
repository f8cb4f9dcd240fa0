// Stand-in for ExoPlayer 2.4 (no registry serves that version): type only.
package com.google.android.exoplayer2.trackselection;

public final class TrackSelectionArray {
}
