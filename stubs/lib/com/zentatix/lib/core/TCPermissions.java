// Stand-in for the zentatix analytics SDK (no registry serves it): the permission check.
package com.zentatix.lib.core;

import android.content.Context;
import android.content.pm.PackageManager;

public class TCPermissions {

    public static boolean checkForPermission(Context context, String permission) {
        return context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }
}
