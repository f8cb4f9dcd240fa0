// Stand-in for ExoPlayer 2.4 (no registry serves that version): load control; holds nothing.
package com.google.android.exoplayer2;

public class DefaultLoadControl {
}
