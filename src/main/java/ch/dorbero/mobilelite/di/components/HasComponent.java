/*
 * Exposes an object's component; Injector casts sources to this type.
 */
package ch.dorbero.mobilelite.di.components;

public interface HasComponent<C> {
  C getComponent();
}
