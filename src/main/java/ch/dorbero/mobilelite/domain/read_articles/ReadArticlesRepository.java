/*
 * Contract for read article IDs: observe the whole ID set, or add one ID.
 */
package ch.dorbero.mobilelite.domain.read_articles;

import java.util.Set;

import rx.Observable;

public interface ReadArticlesRepository {

    Observable<Set<String>> observeReadArticles();

    Observable<Void> putReadArticle(String id);
}
