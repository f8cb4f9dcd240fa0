/*
 * Sends screen-view hits to a metrics endpoint over HTTP. The constructor builds the base URL and
 * User-Agent once, choosing phone or tablet from a resource flag, and the getInstance singleton
 * reuses them. Each track call appends the device language key and the encoded screen name, then
 * sends the request on a background thread. The request is a GET when there are no parameters and
 * a form POST when there are.
 */
package ch.dorbero.mobilelite.utils.analytics;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import ch.dorbero.mobilelite.App;
import ch.dorbero.mobilelite.R;
import ch.dorbero.mobilelite.data.settings.DeviceLanguageProvider;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class NetMetrics {

    private OkHttpClient mClient;
    private String mUrl;
    private String mAgent;
    /**
     * A failed hit is dropped without a retry. On success, closing the body releases the
     * connection so OkHttp can reuse it.
     */
    private Callback mCallback = new Callback() {
        @Override
        public void onFailure(Call call, IOException e) {
        }

        @Override
        public void onResponse(Call call, Response response) throws IOException {
            response.body().close();
        }
    };
    private DeviceLanguageProvider mDeviceLanguageProvider;

    private static NetMetrics sInstance;

    /**
     * Created lazily on the first call. The constructor reads App.get(), so the App must already
     * exist when any hit is tracked.
     */
    public static NetMetrics getInstance() {
        if (sInstance == null) {
            sInstance = new NetMetrics();
        }
        return sInstance;
    }

    public NetMetrics() {
        mClient = new OkHttpClient();
        Context context = App.get().getApplicationContext();
        mUrl = createUrl(context);
        mAgent = createUserAgent(context);
        mDeviceLanguageProvider = new DeviceLanguageProvider(context);
    }

    private String createUrl(Context context) {
        // The is_tablet resource chooses both the path segment here and the User-Agent, so the two
        // always agree for a device.
        String path = context.getResources().getBoolean(R.bool.is_tablet) ? "tablet" : "phone";
        String extra = "";

        Uri.Builder builder = new Uri.Builder()
                .scheme("https")
                .authority("sinf-ssl.wemfbox.ch")
                .appendEncodedPath("cgi-bin/ivw/CP/apps")
                .appendPath("dorbero")
                .appendPath("android")
                .appendPath(path);
        if (!TextUtils.isEmpty(extra)) {
            builder.appendPath(extra);
        }
        return builder.build().toString();
    }

    private String createUserAgent(Context context) {
        return context.getResources().getBoolean(R.bool.is_tablet) ? "Mozilla/5.0 (Linux; U; Android-tablet)" : "Mozilla/5.0 (Linux; U; Android-phone)";
    }

    public void track(String name) {
        track(null, name);
    }

    public void track(Map<String, String> params, String name) {
        String url = mUrl + "/" + mDeviceLanguageProvider.getLanguage().toBlocking().first().getUriKey();
        if (name != null) {

            // Uri.encode escapes reserved characters, so a name like "front page" becomes
            // "front%20page". A name containing "/" stays one segment.
            url += "/" + Uri.encode(name);
        }
        Log.d("NetMetrics", url);
        Request.Builder builder = new Request.Builder().url(url).addHeader("User-Agent", mAgent);
        // A null map gives a GET. A map, even an empty one, gives a POST form body built from its
        // entries.
        builder = params == null ? builder.get() : builder.post(createRequestBody(params));

        // enqueue returns at once, and the result goes to the shared callback on OkHttp's worker
        // thread.
        mClient.newCall(builder.build()).enqueue(mCallback);
    }

    private RequestBody createRequestBody(Map<String, String> params) {
        FormBody.Builder builder = new FormBody.Builder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            builder.add(entry.getKey(), entry.getValue());
        }
        return builder.build();
    }
}
