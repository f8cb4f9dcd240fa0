// Stand-in for ExoPlayer 2.4 (no registry serves that version): MIME type names.
package com.google.android.exoplayer2.util;

public final class MimeTypes {

    public static final String TEXT_VTT = "text/vtt";

    private MimeTypes() {
    }
}
