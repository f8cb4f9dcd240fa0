/*
 * Contract for bookmark storage keyed by article id. It offers listing all bookmarks, checking
 * whether one exists, adding, deleting and clearing a cache. Each operation returns an RxJava
 * Observable.
 */
package ch.dorbero.mobilelite.domain.bookmarks;

import ch.dorbero.mobilelite.domain.bookmarks.model.BookmarkModel;

import java.util.List;

import rx.Observable;

public interface BookmarkRepository {
    Observable<List<BookmarkModel>> get();

    Observable<Boolean> check(long articleId);

    Observable<Void> add(long articleId);

    Observable<Void> delete(long articleId);

    Observable<Void> clearCache();
}
