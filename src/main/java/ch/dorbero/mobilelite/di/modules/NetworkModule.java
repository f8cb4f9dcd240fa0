/*
 * Builds the networking stack as app-wide singletons: an OkHttpClient with four interceptors and
 * 60-second timeouts, a Retrofit built on that client with the injected Gson, and the ApiInterface
 * service that Retrofit implements. Dagger creates each one after its dependencies.
 */
package ch.dorbero.mobilelite.di.modules;

import autodagger.AutoExpose;

import ch.dorbero.mobilelite.App;
import ch.dorbero.mobilelite.data.api.ApiInterface;
import ch.dorbero.mobilelite.data.api.interceptor.AcceptInterceptor;
import ch.dorbero.mobilelite.data.api.interceptor.LocaleInterceptor;
import ch.dorbero.mobilelite.data.api.interceptor.ServerIdInterceptor;
import ch.dorbero.mobilelite.data.api.interceptor.SessionInterceptor;

import com.google.gson.Gson;

import dagger.Provides;

import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

@dagger.Module
public final class NetworkModule {

	private static final boolean LOGGING = false;

	public NetworkModule() {
	}

	@Provides
	@Singleton
	@AutoExpose(App.class)
	public ApiInterface provideApiInterface(Retrofit retrofit) {
		return retrofit.create(ApiInterface.class);
	}

	@Provides
	@Singleton
	public Retrofit provideRetrofit(OkHttpClient okHttpClient, Gson gson) {
		// Retrofit tries converters in the order they are added. With the scalars converter placed
		// before Gson, String and primitive bodies are handled as plain text and all other types
		// go to Gson.
		Retrofit.Builder bbuilder = new Retrofit.Builder()
			.baseUrl("https://www.newsportal.example")
			.addConverterFactory(ScalarsConverterFactory.create())
			.addConverterFactory(GsonConverterFactory.create(gson))
			.addCallAdapterFactory(RxJavaCallAdapterFactory.create());

		bbuilder.client(okHttpClient);
		return bbuilder.build();
	}

	@Provides
	@Singleton
	@AutoExpose(App.class)
	public OkHttpClient provideOkHttpClient(
		SessionInterceptor sessionInterceptor, ServerIdInterceptor promocodeInterceptor,
		AcceptInterceptor acceptInterceptor, LocaleInterceptor localeInterceptor) {
		OkHttpClient.Builder builder = new OkHttpClient.Builder();
		// Only the read and connect timeouts are set; the write timeout keeps OkHttp's default.
		builder.readTimeout(60, TimeUnit.SECONDS);
		builder.connectTimeout(60, TimeUnit.SECONDS);

		// OkHttp runs application interceptors in the order they are added, so the session
		// interceptor sees each request first and the locale interceptor last. Reordering these
		// lines changes what each later interceptor receives.
		builder.addInterceptor(sessionInterceptor);
		builder.addInterceptor(promocodeInterceptor);
		builder.addInterceptor(acceptInterceptor);
		builder.addInterceptor(localeInterceptor);

		return builder.build();
	}
}
