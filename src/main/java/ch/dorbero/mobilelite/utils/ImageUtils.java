package ch.dorbero.mobilelite.utils;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;

public class ImageUtils {

    private static final String PREVIEW_AVATAR_FILE = "preview_avatar.jpg";

    private ImageUtils() {
    }

    /**
     * The file the chosen profile picture is written to before it is uploaded.
     */
    public static String getPreviewAvatarPath(Context context) {
        return new File(context.getCacheDir(), PREVIEW_AVATAR_FILE).getAbsolutePath();
    }

    /**
     * The largest centred square of the bitmap.
     */
    public static Bitmap cropToSquare(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int size = Math.min(width, height);
        return Bitmap.createBitmap(bitmap, (width - size) / 2, (height - size) / 2, size, size);
    }
}
