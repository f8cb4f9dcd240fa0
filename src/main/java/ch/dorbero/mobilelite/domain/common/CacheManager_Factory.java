/*
 * Supplies CacheManager instances through one shared factory object that holds no state.
 */
package ch.dorbero.mobilelite.domain.common;

import dagger.internal.Factory;

public final class CacheManager_Factory implements Factory<CacheManager> {
  private static final CacheManager_Factory INSTANCE = new CacheManager_Factory();

  @Override
  public CacheManager get() {  
    // Builds a new CacheManager on every call; this class keeps no instance.
    return new CacheManager();
  }

  public static Factory<CacheManager> create() {  
    return INSTANCE;
  }
}
