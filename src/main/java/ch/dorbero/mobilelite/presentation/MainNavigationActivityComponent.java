/*
 * Declares the Dagger component for the main navigation activity. It takes bindings from
 * AppComponent and from MainNavigationModule and ActivityModule, and injects fields into eleven
 * fragment types. It also extends four other component interfaces, so their methods are part of
 * this one and must be satisfiable from the same bindings.
 */
package ch.dorbero.mobilelite.presentation;

import ch.dorbero.mobilelite.AppComponent;
import ch.dorbero.mobilelite.di.components.ActivityScope;
import ch.dorbero.mobilelite.di.components.DataUsageComponent;
import ch.dorbero.mobilelite.di.components.ImageViewComponent;
import ch.dorbero.mobilelite.di.components.SettingsComponent;
import ch.dorbero.mobilelite.di.modules.ActivityModule;
import ch.dorbero.mobilelite.di.modules.MainNavigationModule;
import ch.dorbero.mobilelite.presentation.articles.ArticlesFragment;
import ch.dorbero.mobilelite.presentation.articles.details.ArticleDetailsFragment;
import ch.dorbero.mobilelite.presentation.calendar.CalendarFragment;
import ch.dorbero.mobilelite.presentation.carousel.CarouselFragment;
import ch.dorbero.mobilelite.presentation.common.BaseActivityComponent;
import ch.dorbero.mobilelite.presentation.dossiers.DossiersFragment;
import ch.dorbero.mobilelite.presentation.dossiers.details.DossierDetailsFragment;
import ch.dorbero.mobilelite.presentation.feed.FeedFragment;
import ch.dorbero.mobilelite.presentation.menu.MenuFragment;
import ch.dorbero.mobilelite.presentation.newsincourse.AllNewsInCourseFragment;
import ch.dorbero.mobilelite.presentation.search.SearchFragment;
import ch.dorbero.mobilelite.presentation.search.SearchResultsFragment;

import dagger.Component;

@ActivityScope
@Component(
	dependencies = {
		AppComponent.class
	},
	modules = {
		MainNavigationModule.class,
		ActivityModule.class
	}
)
public interface MainNavigationActivityComponent extends BaseActivityComponent, ImageViewComponent, SettingsComponent, DataUsageComponent {

	// Each inject overload is chosen by the argument's static type and fills only the @Inject
	// members visible for that type.
	void inject(ArticleDetailsFragment fragment);

	void inject(ArticlesFragment fragment);

	void inject(CarouselFragment fragment);

	void inject(MenuFragment fragment);

	void inject(FeedFragment fragment);

	void inject(SearchFragment fragment);

	void inject(SearchResultsFragment fragment);

	void inject(AllNewsInCourseFragment fragment);

	void inject(DossiersFragment fragment);

	void inject(DossierDetailsFragment fragment);

	void inject(CalendarFragment fragment);

}
