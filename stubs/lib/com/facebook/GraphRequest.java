// Stand-in for the Facebook SDK's GraphRequest, the "me" request only: answers with the fields
// asked for in the "fields" parameter, taken from the signed-in account. The e-mail comes only
// with the "email" permission, as on Facebook.
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

public class GraphRequest {

    private final AccessToken mAccessToken;
    private final GraphJSONObjectCallback mCallback;
    private Bundle mParameters = new Bundle();

    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object, GraphResponse response);
    }

    private GraphRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        mAccessToken = accessToken;
        mCallback = callback;
    }

    public static GraphRequest newMeRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        return new GraphRequest(accessToken, callback);
    }

    public void setParameters(Bundle parameters) {
        mParameters = parameters;
    }

    /**
     * The callback runs later on the main thread.
     */
    public void executeAsync() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (mAccessToken == null) {
                mCallback.onCompleted(null, new GraphResponse(new FacebookException("No access token")));
                return;
            }
            JSONObject me = new JSONObject();
            try {
                for (String field : mParameters.getString("fields", "id").split(",")) {
                    if (!field.equals("email") || mAccessToken.getPermissions().contains("email")) {
                        me.putOpt(field, mAccessToken.getAccountField(field));
                    }
                }
            } catch (JSONException e) {
                mCallback.onCompleted(null, new GraphResponse(new FacebookException(e.toString())));
                return;
            }
            mCallback.onCompleted(me, new GraphResponse(null));
        });
    }
}
