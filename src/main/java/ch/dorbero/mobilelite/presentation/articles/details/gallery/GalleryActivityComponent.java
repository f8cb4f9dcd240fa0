/*
 * Dagger component for the gallery activity; it depends on AppComponent, uses ActivityModule, and
 * offers ImageViewComponent's members under ActivityScope.
 */
package ch.dorbero.mobilelite.presentation.articles.details.gallery;

import ch.dorbero.mobilelite.AppComponent;
import ch.dorbero.mobilelite.di.components.ActivityScope;
import ch.dorbero.mobilelite.di.components.ImageViewComponent;
import ch.dorbero.mobilelite.di.modules.ActivityModule;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = ActivityModule.class)
public interface GalleryActivityComponent extends ImageViewComponent
{
}
