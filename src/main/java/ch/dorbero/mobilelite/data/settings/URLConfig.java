/*
 * Holds the selected backend option, persisted in private shared preferences, and builds the
 * Retrofit client and ApiInterface for the matching base URL. The constructor reads the stored
 * option and builds the client right away. setOption saves a new option, rebuilds the client and
 * then triggers a reload. Base URLs come from fixed constants for the default option, and for the
 * other options from strings looked up through LokaliseResources with Android resources as the
 * fallback. The tvs build flavour has its own default host.
 */
package ch.dorbero.mobilelite.data.settings;

import android.content.Context;
import android.content.SharedPreferences;

import autodagger.AutoExpose;

import ch.dorbero.mobilelite.App;
import ch.dorbero.mobilelite.BuildConfig;
import ch.dorbero.mobilelite.R;
import ch.dorbero.mobilelite.data.api.ApiInterface;
import ch.dorbero.mobilelite.domain.account.profile.ReloadProvider;

import co.lokalise.android.sdk.LokaliseResources;

import com.google.gson.Gson;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

@Singleton
@AutoExpose(App.class)
public class URLConfig {
    /**
     * Integer option codes, saved under CONFIG_OPTION. getBaseUrl switches on these values.
     */
    public final static int OPTION_DEFAULT = 0;
    public final static int OPTION_NO_CACHE = 1;
    public final static int OPTION_CDN = 2;
    public final static int OPTION_CM_10 = 3;
    public final static int OPTION_PROD_CM_10 = 4;

    public final static String BASE_URL_DEFAULT = "https://www.news-portal.example";
    public final static String BASE_URL_NO_CACHE = "https://origin-acp.news-portal.example";
    public final static String BASE_URL_CDN = "https://www-acp.news-portal.example";
    public final static String BASE_URL_CM_10 = "https://www.acp.media-group.example";
    public final static String BASE_URL_PROD_CM_10 = "https://www.prod.media-group.example";

    public final static String TVS_URL_DEFAULT = "https://www.tv-portal.example";
    public final static String TVS_URL_NO_CACHE = "https://origin-acp.tv-portal.example";
    public final static String TVS_URL_CDN = "https://www-acp.tv-portal.example";
    public final static String TVS_URL_CM_10 = "https://www.acp.media-group.example";
    public final static String TVS_URL_PROD_CM_10 = "https://www.prod.media-group.example";
    /**
     * Preference key under which the chosen option is persisted.
     */
    private final static String CONFIG_OPTION = "url_option";

    private SharedPreferences mSharedPreferences;
    private OkHttpClient mOkHttpClient;
    private Gson mGson;
    private Retrofit mRetrofit;
    private ApiInterface mApiInterface;
    private int mOption;
    private Context context;
    private ReloadProvider mReloadProvider;

    @Inject
    URLConfig(Context context, OkHttpClient okHttpClient, Gson gson, ReloadProvider reloadProvider) {
        mSharedPreferences = context.getSharedPreferences("URL_CONFIG", Context.MODE_PRIVATE);
        // With no stored value, the option starts at OPTION_DEFAULT.
        mOption = mSharedPreferences.getInt(CONFIG_OPTION, OPTION_DEFAULT);
        mOkHttpClient = okHttpClient;
        mGson = gson;
        this.context = context;
        this.mReloadProvider = reloadProvider;
        // Must come last, because getBaseUrl and createRetrofit read mOption, mGson, mOkHttpClient
        // and context. If context were still null here, building the client for a non-default
        // option would fail.
        createRetrofit();
    }

    /**
     * Builds a new LokaliseResources on every call. A null lookup falls back to the app's own
     * string resource with the same id.
     */
    private String lockaliseApi(int resource) {
        LokaliseResources lokaliseResources = new LokaliseResources(context);
        String result = lokaliseResources.getString(resource);
        result = (result == null ? context.getResources().getString(resource) : result);
        return result;
    }

    public String getBaseUrl() {
        // Build flavour check; the TV flavour uses its own hosts
        if (BuildConfig.FLAVOR.equals("tvs")) {
            switch (mOption) {
                // default sits above OPTION_DEFAULT, so an unknown stored option value also gets
                // the default host.
                default:
                case OPTION_DEFAULT:
                    return TVS_URL_DEFAULT;
                case OPTION_NO_CACHE:
                    return lockaliseApi(R.string.WebserviceTestingUrl1);
                case OPTION_CDN:
                    return lockaliseApi(R.string.WebserviceTestingUrl2);
                case OPTION_CM_10:
                    return lockaliseApi(R.string.WebserviceTestingUrl3);
                case OPTION_PROD_CM_10:
                    return lockaliseApi(R.string.WebserviceTestingUrl4);
            }
        }
        switch (mOption) {
            // Any option value outside the five known codes falls through to the default base URL.
            default:
            case OPTION_DEFAULT:
                return BASE_URL_DEFAULT;
            case OPTION_NO_CACHE:
                return lockaliseApi(R.string.WebserviceTestingUrl1);
            case OPTION_CDN:
                return lockaliseApi(R.string.WebserviceTestingUrl2);
            case OPTION_CM_10:
                return lockaliseApi(R.string.WebserviceTestingUrl3);
            case OPTION_PROD_CM_10:
                return lockaliseApi(R.string.WebserviceTestingUrl4);
        }
    }

    /**
     * Returns whichever instance the latest createRetrofit built. A reference a caller kept from
     * before setOption still targets the old base URL.
     */
    public ApiInterface getApiInterface() {
        return mApiInterface;
    }

    public Retrofit getRetrofit() {
        return mRetrofit;
    }

    /**
     * The option is set in memory before anything is rebuilt, so createRetrofit sees the new value
     * at once. The preference write through apply is asynchronous.
     */
    public void setOption(int option) {
        mOption = option;
        mSharedPreferences
                .edit()
                .putInt(CONFIG_OPTION, option)
                .apply();
        // The client is rebuilt before reload is called, so anything calling getApiInterface
        // during the reload gets the new instance.
        createRetrofit();
        mReloadProvider.reload();
    }

    public int getOption() {
        return mOption;
    }

    private void createRetrofit() {
        // Retrofit asks converters in the order they are added. The scalars converter therefore
        // handles String and primitive bodies before Gson sees them.
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(getBaseUrl()).
                        addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(mGson))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create());
        // Every rebuild reuses the same injected OkHttpClient, so only the base URL and derived
        // objects change.
        builder.client(mOkHttpClient);
        mRetrofit = builder.build();
        // ApiInterface is recreated from the new Retrofit, so it always matches the current base
        // URL.
        mApiInterface = mRetrofit.create(ApiInterface.class);
    }

    /**
     * Goes through setOption, so resetting also persists the option, rebuilds the client and
     * triggers a reload.
     */
    public void resetToDefault() {
        setOption(OPTION_DEFAULT);
    }
}
