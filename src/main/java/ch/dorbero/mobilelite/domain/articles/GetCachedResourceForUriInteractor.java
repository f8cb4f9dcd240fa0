/*
 * Looks up a cached resource for a URI in the resources storage and reduces the storage stream to
 * a single result.
 */
package ch.dorbero.mobilelite.domain.articles;

import autodagger.AutoExpose;

import ch.dorbero.mobilelite.App;
import ch.dorbero.mobilelite.data.articles.ResourcesStorage;
import ch.dorbero.mobilelite.domain.articles.caching.ResourceModel;
import ch.dorbero.mobilelite.domain.common.BaseInteractor;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;

@Singleton
@AutoExpose(App.class)
public class GetCachedResourceForUriInteractor extends BaseInteractor<String, ResourceModel> {
    private ResourcesStorage mResourcesStorage;

    @Inject
    GetCachedResourceForUriInteractor(ResourcesStorage resourcesStorage) {
        mResourcesStorage = resourcesStorage;
    }

    @Override
    protected Observable<ResourceModel> createObservable(String uri) {
        // firstOrDefault(null) makes the stream emit one value and complete. That value is the
        // first cached resource, or null if storage completes without emitting, so subscribers
        // must handle a null model.
        return mResourcesStorage.getCachedResource(uri).firstOrDefault(null);
    }
}
