package ch.dorbero.mobilelite.utils;

import android.app.Activity;
import android.content.Intent;

public class ShareUtils {

    private ShareUtils() {
    }

    /**
     * Offers the text to the apps that can share it; the title heads the chooser and is the
     * subject.
     */
    public static void share(Activity activity, String title, String message) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        intent.putExtra(Intent.EXTRA_TEXT, message);
        activity.startActivity(Intent.createChooser(intent, title));
    }
}
