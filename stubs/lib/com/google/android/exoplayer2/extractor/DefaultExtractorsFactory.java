// Stand-in for ExoPlayer 2.4 (no registry serves that version): extractors factory; holds nothing.
package com.google.android.exoplayer2.extractor;

public final class DefaultExtractorsFactory {
}
