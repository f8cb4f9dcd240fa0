/*
 * Produces a blurred, downscaled Bitmap from a View or an existing Bitmap using RenderScript's
 * intrinsic blur. The View overload first draws the view into a bitmap and then reuses the Bitmap
 * overload. Each blur call creates its own RenderScript context and releases it before returning.
 */
package ch.dorbero.mobilelite.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.view.View;

public class BlurBuilder {
    /**
     * Shrinking before blurring cuts the pixel work, and the result keeps this size, e.g. a
     * 1080x1920 image comes back as 432x768.
     */
    private static final float BITMAP_SCALE = 0.4f;
    private static final float BLUR_RADIUS = 7.5f;

    public static Bitmap blur(View view) {
        Bitmap image = getScreenshot(view);
        return blur(view.getContext(), image);
    }

    public static Bitmap blur(Context context, Bitmap image) {
        // A dimension that rounds to 0 makes createScaledBitmap throw IllegalArgumentException.
        int width = Math.round(image.getWidth() * BITMAP_SCALE);
        int height = Math.round(image.getHeight() * BITMAP_SCALE);

        final Bitmap scaledImage = Bitmap.createScaledBitmap(image, width, height, false);
        final Bitmap blurredImage = Bitmap.createBitmap(scaledImage);

        RenderScript rs = RenderScript.create(context);

        ScriptIntrinsicBlur intrinsicBlur = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));

        Allocation tmpIn = Allocation.createFromBitmap(rs, scaledImage);
        Allocation tmpOut = Allocation.createFromBitmap(rs, blurredImage);

        // ScriptIntrinsicBlur accepts radii above 0 and up to 25.
        intrinsicBlur.setRadius(BLUR_RADIUS);
        intrinsicBlur.setInput(tmpIn);
        intrinsicBlur.forEach(tmpOut);
        tmpOut.copyTo(blurredImage);
        // Allocations, script and context are destroyed only after copyTo has moved the result
        // into the bitmap.
        tmpIn.destroy();
        tmpOut.destroy();
        intrinsicBlur.destroy();
        rs.destroy();

        return blurredImage;
    }

    private static Bitmap getScreenshot(View v) {
        // A view not yet laid out has width or height 0, which makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        v.draw(canvas);
        return bitmap;
    }
}
