/*
 * Abstract ArticlesRepository stub that serves a fixed list of four sample articles, built once in
 * a static initializer. Its one concrete method wraps that list in a new OverviewPageModel and
 * emits it once. No interface method is overridden here, so a concrete subclass has to supply
 * them.
 */
package ch.dorbero.mobilelite.data.articles;

import ch.dorbero.mobilelite.domain.articles.ArticlesRepository;
import ch.dorbero.mobilelite.domain.articles.model.ArticleModel;
import ch.dorbero.mobilelite.domain.articles.model.OverviewPageModel;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Singleton;

import rx.Observable;

@Singleton
public abstract class FakeArticlesRepositoryImpl implements ArticlesRepository {

    /**
     * Static and shared by every instance. It is filled once when the class loads and holds the
     * articles with ids "0" to "3" in insertion order.
     */
    private static final List<ArticleModel> ARTICLES = new ArrayList<>();

    static {
        // Each sample is given an id, title, text, image URI and comment count; the third and
        // fourth differ only in id.
        ArticleModel article1 = new ArticleModel();
        article1.setId("0");
        article1.setTitle("FIFA-KRISE UND KEIN ENDE");
        article1.setText("79 Mio. Franken - soviel haben Blatter & Co. bei der Fifa seit 2010 abgezügelt");
        article1.setImageUri("http://images.example/image/sample-photo.jpg");
        article1.setCommentariesCount(3);

        ArticleModel article2 = new ArticleModel();
        article2.setId("1");
        article2.setTitle("SERVICE PUBLIC");
        article2.setText("Pro Service Public: Überraschend klares Nein");
        article2.setImageUri("http://images.example/image/sample-photo.jpg");
        article2.setCommentariesCount(12);

        ArticleModel article3 = new ArticleModel();
        article3.setId("2");
        article3.setTitle("KRIEGSVERBRECHEN");
        article3.setText("Lektionen aus Habré-Prozess aus Sicht eines Schweizer Opferanwalts");
        article3.setImageUri("http://images.example/image/sample-photo.jpg");
        article3.setCommentariesCount(11);

        ArticleModel article4 = new ArticleModel();
        article4.setId("3");
        article4.setTitle("KRIEGSVERBRECHEN");
        article4.setText("Lektionen aus Habré-Prozess aus Sicht eines Schweizer Opferanwalts");
        article4.setImageUri("http://images.example/image/sample-photo.jpg");
        article4.setCommentariesCount(11);

        ARTICLES.add(article1);
        ARTICLES.add(article2);
        ARTICLES.add(article3);
        ARTICLES.add(article4);
    }

    /**
     * Takes no URL, so it is a separate overload and not an override of getArticlesForUrl(String).
     * Each call builds a new page model but passes it the static list.
     */
    public Observable<OverviewPageModel> getArticlesForUrl() {
        OverviewPageModel model = new OverviewPageModel();
        model.setArticleModels(ARTICLES);
        return Observable.just(model);
    }

}
