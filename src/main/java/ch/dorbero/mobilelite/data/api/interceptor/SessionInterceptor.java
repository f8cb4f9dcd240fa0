/*
 * Adds the stored session to each outgoing request as a cookie. Session and server id are read
 * from SessionProvider on every request, so values stored elsewhere take effect on the next call.
 * If either is null or empty, the request passes through unchanged.
 */
package ch.dorbero.mobilelite.data.api.interceptor;

import android.text.TextUtils;

import ch.dorbero.mobilelite.data.api.SessionProvider;
import ch.dorbero.mobilelite.data.api.Utils;

import java.io.IOException;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

@Singleton
public class SessionInterceptor implements Interceptor {

    private SessionProvider mSessionProvider;

    @Inject
    public SessionInterceptor(final SessionProvider sessionProvider) {
        mSessionProvider = sessionProvider;
    }

    @Override
    public Response intercept(final Chain chain) throws IOException {
        String session = mSessionProvider.getSession();
        String serverId = mSessionProvider.getServerId();
        Request oldRequest = chain.request();
        if (TextUtils.isEmpty(session) || TextUtils.isEmpty(serverId)) {
            return chain.proceed(oldRequest);
        }
        String oldCookies = oldRequest.header("Cookie");
        String sessionCookie = Utils.createSessionCookie(session, serverId);
        if (!TextUtils.isEmpty(oldCookies)) {
            // An existing header such as "a=1" becomes "a=1;" followed by the session cookie, so
            // earlier cookies are kept.
            sessionCookie = oldCookies + ";" + sessionCookie;
        }
        // Removing first leaves a single Cookie header; addHeader alone would keep the old header
        // next to the merged one.
        Request newRequest = oldRequest.newBuilder()
                .removeHeader("Cookie")
                .addHeader("Cookie", sessionCookie)
                .build();
        return chain.proceed(newRequest);
    }
}
