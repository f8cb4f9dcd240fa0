package ch.dorbero.mobilelite.data.api.interceptor;

import ch.dorbero.mobilelite.data.api.SessionProvider;

import java.io.IOException;
import java.util.HashSet;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

@Singleton
public class ServerIdInterceptor implements Interceptor {

    private SessionProvider mSessionProvider;

    @Inject
    public ServerIdInterceptor(final SessionProvider sessionProvider) {
        mSessionProvider = sessionProvider;
    }

    @Override
    public Response intercept(final Chain chain) throws IOException {
        Request original = chain.request();
        Response response = chain.proceed(original);
        if (!(response.headers("Set-Cookie").isEmpty())) {
            // Identical Set-Cookie values collapse into one entry, so a repeated ServerID cookie
            // is stored once per response.
            HashSet<String> cookies = new HashSet<>();
            for (String header : response.headers("Set-Cookie")) {
                cookies.add(header);
            }
            if (cookies.size() != 0) {
                for (String cookie : cookies) {
                    // Only the cookie's value is stored (Utils adds the "ServerID=" name back),
                    // e.g. "abc" from "ServerID=abc; Path=/". When several match, the last one
                    // iterated wins, and HashSet order is unspecified.
                    if (cookie.contains("ServerID=")) {
                        mSessionProvider.putServerId(cookie.replaceFirst("^.*?ServerID=([^;]*).*$", "$1"));
                    }
                }
            }
        }
        return response;
    }
}
