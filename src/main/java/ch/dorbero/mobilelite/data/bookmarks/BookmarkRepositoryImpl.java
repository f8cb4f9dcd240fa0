/*
 * Serves the user's bookmark list from memory, disk or the API, and copies whatever it finds into
 * the faster tiers. add and delete call the API, empty both caches and then reload the list
 * through get(). check asks the API directly and scans the list only when that call fails.
 */
package ch.dorbero.mobilelite.data.bookmarks;

import ch.dorbero.mobilelite.data.api.ApiProvider;
import ch.dorbero.mobilelite.domain.bookmarks.BookmarkRepository;
import ch.dorbero.mobilelite.domain.bookmarks.model.BookmarkModel;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;
import rx.functions.Action1;

@Singleton
public class BookmarkRepositoryImpl implements BookmarkRepository {

    private ApiProvider mApiProvider;
    private BookmarkMemoryStorage mBookmarkMemoryStorage;
    private BookmarkDiskStorage mBookmarkDiskStorage;

    @Inject
    public BookmarkRepositoryImpl(ApiProvider apiProvider,
                                  BookmarkDiskStorage bookmarkDiskStorage,
            BookmarkMemoryStorage bookmarkMemoryStorage) {
        mApiProvider = apiProvider;
        mBookmarkDiskStorage = bookmarkDiskStorage;
        mBookmarkMemoryStorage = bookmarkMemoryStorage;
    }

    @Override
    public Observable<List<BookmarkModel>> get() {
        // concat subscribes to each source only after the previous one completes, and take(1)
        // stops after the first list. So disk is read only if memory emits nothing, and the API
        // only if disk is empty too. A disk hit is copied into memory; an API hit goes to disk,
        // then memory.
        return Observable.concat(mBookmarkMemoryStorage.get(), mBookmarkDiskStorage.get().doOnNext(mBookmarkMemoryStorage::put), mApiProvider.getUserBookmarkList()
                .doOnNext(bookmarkList -> {
                    mBookmarkDiskStorage.put(bookmarkList);
                    mBookmarkMemoryStorage.put(bookmarkList);
                }))
                .take(1)
                .map(this::filterBookmarkModels);
    }

    @Override
    public Observable<Boolean> check(long teasableId) {
        return mApiProvider.checkBookmark(teasableId)
                .onErrorResumeNext(throwable -> get()
                        .map(bookmarkModels -> {
                            for(BookmarkModel bookmarkModel: bookmarkModels) {
                                if (bookmarkModel.getTeasableId() == teasableId) {
                                    return true;
                                }
                            }
                                return false;
                        }));
    }

    @Override
    public Observable<Void> add(long teasableId) {
        // Both caches are cleared for each item the API emits, before flatMap calls get(). That
        // reload therefore finds the caches empty and refills them from the API, and each list is
        // then mapped to null.
        return mApiProvider.newBookmark(teasableId)
                .doOnNext(mClearAction)
                .flatMap(item -> get())
                .map(item -> null);
    }

    @Override
    public Observable<Void> delete(long teasableId) {
        return mApiProvider.deleteBookmark(teasableId)
                .doOnNext(mClearAction)
                .flatMap(item -> get())
                .map(item -> null);
    }

    @Override
    public Observable<Void> clearCache() {
        // fromCallable defers the clearing until subscription, so a result nobody subscribes to
        // clears nothing.
        return Observable.fromCallable(() -> {
            mClearAction.call(null);
            return null;
        });
    }

    private Observable<List<BookmarkModel>> getLocal() {
        return Observable
                .concat(mBookmarkMemoryStorage.get(),
                        mBookmarkDiskStorage.get().doOnNext(mBookmarkMemoryStorage::put))
                .take(1);
    }

    private List<BookmarkModel> filterBookmarkModels(List<BookmarkModel> src) {
        return src;
    }

    /**
     * Empties disk before memory; the Void argument is ignored, so callers pass null.
     */
    private Action1<Void> mClearAction = item -> {
        mBookmarkDiskStorage.clear();
        mBookmarkMemoryStorage.clear();
    };
}
