// Stand-in for Twitter Kit's AccountService: verify_credentials answered from the session's
// account (id, first_name, last_name, email, picture), with no HTTP behind it.
package com.twitter.sdk.android.core.services;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.twitter.sdk.android.core.TwitterSession;
import com.twitter.sdk.android.core.models.User;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Calls made here never reach the network. Unlike Retrofit's calls, execute can run again without
 * an IllegalStateException. Cancel only drops a callback that has not yet run, where Retrofit
 * would report the cancellation to onFailure.
 */
public class AccountService {

    private final TwitterSession mSession;

    public AccountService(TwitterSession session) {
        mSession = session;
    }

    /**
     * Twitter has one name field: first and last name joined. The e-mail comes only when asked
     * for.
     */
    public Call<User> verifyCredentials(Boolean includeEntities, Boolean skipStatus, Boolean includeEmail) {
        return new UserCall(mSession, Boolean.TRUE.equals(includeEmail));
    }

    private static class UserCall implements Call<User> {
        private final TwitterSession mSession;
        private final boolean mIncludeEmail;
        private boolean mExecuted;
        private boolean mCanceled;

        UserCall(TwitterSession session, boolean includeEmail) {
            mSession = session;
            mIncludeEmail = includeEmail;
        }

        @Override
        public Response<User> execute() {
            mExecuted = true;
            List<String> names = new ArrayList<>();
            for (String field : new String[]{"first_name", "last_name"}) {
                if (!TextUtils.isEmpty(mSession.getAccountField(field))) {
                    names.add(mSession.getAccountField(field));
                }
            }
            return Response.success(new User(Long.parseLong(mSession.getAccountField("id")), TextUtils.join(" ", names),
                    mSession.getAccountField("picture"), mIncludeEmail ? mSession.getAccountField("email") : null));
        }

        /**
         * The callback runs later on the main thread; a malformed account fails the call.
         */
        @Override
        public void enqueue(Callback<User> callback) {
            new Handler(Looper.getMainLooper()).post(() -> {
                if (mCanceled) {
                    return;
                }
                try {
                    callback.onResponse(this, execute());
                } catch (RuntimeException e) {
                    callback.onFailure(this, e);
                }
            });
        }

        @Override
        public boolean isExecuted() {
            return mExecuted;
        }

        @Override
        public void cancel() {
            mCanceled = true;
        }

        @Override
        public boolean isCanceled() {
            return mCanceled;
        }

        @Override
        public Call<User> clone() {
            return new UserCall(mSession, mIncludeEmail);
        }

        @Override
        public Request request() {
            // Retrofit returns the call's OkHttp request here. This stub has none, so it throws.
            throw new UnsupportedOperationException("No HTTP request behind the stand-in");
        }
    }
}
