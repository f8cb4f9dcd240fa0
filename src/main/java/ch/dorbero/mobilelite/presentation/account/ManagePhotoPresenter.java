package ch.dorbero.mobilelite.presentation.account;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import ch.dorbero.mobilelite.di.components.ActivityScope;
import ch.dorbero.mobilelite.utils.ImageUtils;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import javax.inject.Inject;

import rx.Observable;

/**
 * Turns a photo picked from the gallery or taken with the camera into the profile picture: cropped
 * to a square and saved as a JPEG at the preview avatar path, the file that registration and
 * profile edit send.
 */
@ActivityScope
public class ManagePhotoPresenter {

    @Inject
    ManagePhotoPresenter() {
    }

    /**
     * The gallery answers with the picture's URI, the camera with a small bitmap in the "data"
     * extra. The work runs when subscribed; callers choose the threads.
     */
    Observable<Bitmap> saveProfilePhoto(Context context, Intent data) {
        return Observable.fromCallable(() -> {
            Bitmap photo;
            if (data.getData() != null) {
                try (InputStream in = context.getContentResolver().openInputStream(data.getData())) {
                    photo = BitmapFactory.decodeStream(in);
                }
            } else {
                photo = (Bitmap) data.getExtras().get("data");
            }
            Bitmap square = ImageUtils.cropToSquare(photo);
            try (OutputStream out = new FileOutputStream(ImageUtils.getPreviewAvatarPath(context))) {
                square.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            return square;
        });
    }
}
