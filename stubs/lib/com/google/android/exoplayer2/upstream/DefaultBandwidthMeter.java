// Stand-in for ExoPlayer 2.4 (no registry serves that version): the bandwidth meter; measures nothing.
package com.google.android.exoplayer2.upstream;

public final class DefaultBandwidthMeter {
}
