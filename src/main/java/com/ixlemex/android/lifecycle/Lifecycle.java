package com.ixlemex.android.lifecycle;

import android.content.Intent;
import android.os.Bundle;

/**
 * Activity callbacks, forwarded by the activity to the objects registered with it, including the
 * saving and restoring of their state.
 */
public interface Lifecycle {
    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onStart();

    void onResume();

    void onPause();

    void onPostResume();

    void onStop();

    void onDestroy();

    void saveState(Bundle outState);

    void restoreState(Bundle savedInstanceState);
}
