/*
 * Keeps read article ids on disk and lets observers follow changes. observeReadArticles reads the
 * stored list and reads it again whenever putReadArticle signals the shared reload subject. That
 * signal comes after the write, so readers and writers are linked only through the subject and the
 * disk storage.
 */
package ch.dorbero.mobilelite.data.read_articles;

import ch.dorbero.mobilelite.domain.read_articles.ReadArticlesRepository;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;

@Singleton
public class ReadArticlesRepositoryImpl implements ReadArticlesRepository {
    /**
     * Only the emission matters; the value itself is never read.
     */
    private static final Object NEXT_OBJECT = new Object();
    private ReadArticlesDiskStorage mReadArticlesDiskStorage;
    private SerializedSubject<Object, Object> mReloadSubject;

    @Inject
    ReadArticlesRepositoryImpl(ReadArticlesDiskStorage readArticlesDiskStorage) {
        mReadArticlesDiskStorage = readArticlesDiskStorage;
        // Serialized, so onNext calls from different threads reach subscribers one at a time. A
        // PublishSubject drops any signal sent before an observer subscribes.
        mReloadSubject = PublishSubject.create().toSerialized();
    }

    @Override
    public Observable<Set<String>> observeReadArticles() {
        // Each reload signal resubscribes to the storage read. An empty store becomes an empty
        // set, and duplicate ids collapse in the set.
        return mReadArticlesDiskStorage
                .get()
                .switchIfEmpty(Observable.just(new ArrayList<>()))
                .repeatWhen(observable -> mReloadSubject)
                .map(HashSet::new);
    }

    @Override
    public Observable<Void> putReadArticle(String id) {
        return mReadArticlesDiskStorage
                .get()
                .switchIfEmpty(Observable.just(new ArrayList<>()))
                .map(strings -> {
                    // The stored list is copied before the add. The id is appended even if it is
                    // already present.
                    List<String> updatedIds = new ArrayList<>(strings);
                    updatedIds.add(id);
                    mReadArticlesDiskStorage.put(updatedIds);
                    // Sent after the put, so a repeated read in observeReadArticles sees the
                    // updated list.
                    mReloadSubject.onNext(NEXT_OBJECT);
                    return null;
                });
    }
}
