/*
 * Fetches a short URL for a given long URL by delegating straight to ApiProvider.getShortUrl, with
 * no transformation of its own.
 */
package ch.dorbero.mobilelite.domain.share;

import ch.dorbero.mobilelite.data.api.ApiProvider;
import ch.dorbero.mobilelite.di.components.ActivityScope;
import ch.dorbero.mobilelite.domain.common.BaseInteractor;

import javax.inject.Inject;

import rx.Observable;

/**
 * Obtains short URL for a given long URL.
 */
@ActivityScope
public class GetShortUrlInteractor extends BaseInteractor<String, String> {

	private ApiProvider mApiProvider;

	@Inject
	public GetShortUrlInteractor(ApiProvider apiProvider) {
		mApiProvider = apiProvider;
	}

	@Override
	protected Observable<String> createObservable(String url) {
		return mApiProvider.getShortUrl(url);
	}
}
