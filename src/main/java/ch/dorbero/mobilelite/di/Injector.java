/*
 * Returns source's component cast to type; either cast failing throws ClassCastException.
 */
package ch.dorbero.mobilelite.di;

import ch.dorbero.mobilelite.di.components.HasComponent;

public class Injector {
  public static <C> C getComponent(Object source, Class<C> type) {
    return type.cast(((HasComponent) source).getComponent());
  }
}
