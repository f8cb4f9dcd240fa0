/*
 * Produces the carousel's navigation list. It requests the front page from the repository, passing
 * true, and takes that page's navigation items. It copies them into a new list that starts with
 * the overview item and ends with the weekly overview item.
 */
package ch.dorbero.mobilelite.domain.carousel;

import ch.dorbero.mobilelite.di.components.ActivityScope;
import ch.dorbero.mobilelite.domain.articles.ArticlesRepository;
import ch.dorbero.mobilelite.domain.articles.model.OverviewPageModel;
import ch.dorbero.mobilelite.domain.carousel.model.NavigationItem;
import ch.dorbero.mobilelite.domain.common.BaseInteractor;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;

@ActivityScope
public class GetCarouselItemsInteractor extends BaseInteractor<Void, List<NavigationItem>> {

    private ArticlesRepository mRepository;

    @Inject
    GetCarouselItemsInteractor(ArticlesRepository repository){
        mRepository = repository;
    }

    @Override
    protected Observable<List<NavigationItem>> createObservable(Void aVoid) {
        return mRepository.getArticlesForFrontPage(true)
                .map(OverviewPageModel::getNavigationItems)
                .map(navigationItems -> {
                    // A new list is built for each emission, so the page's own list is not
                    // changed. With n items from the page the result has n + 2 entries, and an
                    // empty page still yields the two fixed entries.
                    List<NavigationItem> itemList = new ArrayList<>();

                    //Add first overview item
                    itemList.add(NavigationItem.getOverviewItem());

                    //Add all elements
                    itemList.addAll(navigationItems);

                    //Add last weekly overview item
                    itemList.add(NavigationItem.getWeeklyOverviewItem());
                    return itemList;
                });
    }
}
