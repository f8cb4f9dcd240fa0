// Stand-in for the Facebook SDK's ImageRequest: the profile picture of the signed-in account is
// the "picture" URL of the account setting (see login/LoginManager), asked for at the given size.
package com.facebook.internal;

import android.net.Uri;

import com.facebook.AccessToken;

public class ImageRequest {

    public static Uri getProfilePictureUri(String userId, int width, int height) {
        AccessToken token = AccessToken.getCurrentAccessToken();
        String picture = token != null && userId.equals(token.getUserId()) ? token.getAccountField("picture") : null;
        return Uri.parse(picture == null ? "" : picture).buildUpon()
                .appendQueryParameter("width", String.valueOf(width))
                .appendQueryParameter("height", String.valueOf(height))
                .build();
    }
}
