package ch.dorbero.mobilelite.data.api.interceptor;

import android.content.Context;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Sends the device locale as Accept-Language. The content language itself travels in the path
 * (swi-{language}-2.0), so the server may ignore this header.
 */
public class LocaleInterceptor implements Interceptor {

    private final Context mContext;

    public LocaleInterceptor(final Context context) {
        mContext = context;
    }

    @Override
    public Response intercept(final Chain chain) throws IOException {
        String language = mContext.getResources().getConfiguration().locale.getLanguage();
        return chain.proceed(chain.request().newBuilder()
                .header("Accept-Language", language)
                .build());
    }
}
