// Stand-in for ExoPlayer 2.4 (no registry serves that version): helpers VideoActivity calls.
package com.google.android.exoplayer2.util;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

import com.google.android.exoplayer2.C;

public final class Util {

    public static final int SDK_INT = Build.VERSION.SDK_INT;

    private Util() {
    }

    public static String getUserAgent(Context context, String applicationName) {
        return applicationName + " (Linux;Android " + Build.VERSION.RELEASE + ")";
    }

    /**
     * Tells the stream type from the path's file name: .mpd DASH, .m3u8 HLS, .ism/.isml
     * SmoothStreaming, anything else a plain file.
     */
    public static int inferContentType(Uri uri) {
        String path = uri.getLastPathSegment();
        String name = path == null ? "" : path.toLowerCase();
        if (name.endsWith(".mpd")) {
            return C.TYPE_DASH;
        } else if (name.endsWith(".m3u8")) {
            return C.TYPE_HLS;
        } else if (name.endsWith(".ism") || name.endsWith(".isml")) {
            return C.TYPE_SS;
        }
        return C.TYPE_OTHER;
    }
}
