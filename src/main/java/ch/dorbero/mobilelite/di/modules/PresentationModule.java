/*
 * Declares an empty Dagger module that adds no bindings to its component.
 */
package ch.dorbero.mobilelite.di.modules;

@dagger.Module
public class PresentationModule {

}
