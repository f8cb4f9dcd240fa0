/*
 * Shows a short bookmark confirmation screen that closes itself about one second after it is
 * created.
 */
package ch.dorbero.mobilelite.presentation.articles.details;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;

import ch.dorbero.mobilelite.R;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class BookmarkSuccessOverlayActivity extends AppCompatActivity {

    /**
     * Starts the overlay from the given activity with an explicit intent that carries no extras.
     */
    public static void showActivity(Activity activity) {
        activity.startActivity(new Intent(activity, BookmarkSuccessOverlayActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.overlay_bookmark_success_feedback);

        // The Handler is bound to the looper of the thread running onCreate, the main thread, so
        // finish runs there after 1000 ms.
        new Handler().postDelayed(this::finish, 1000);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context so Calligraphy can apply its configured fonts to the views this
        // activity inflates.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

}
