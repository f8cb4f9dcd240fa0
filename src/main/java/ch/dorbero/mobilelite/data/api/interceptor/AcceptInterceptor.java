/*
 * Replaces any existing header of that name on each outgoing request, rather than adding a second
 * one, and passes the rebuilt request down the OkHttp chain, returning its response unchanged.
 */
package ch.dorbero.mobilelite.data.api.interceptor;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Asks every API call for JSON.
 */
public class AcceptInterceptor implements Interceptor {

    @Override
    public Response intercept(final Chain chain) throws IOException {
        return chain.proceed(chain.request().newBuilder()
                .header("Accept", "application/json")
                .build());
    }
}
