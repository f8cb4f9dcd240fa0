/*
 * Supplies Dagger with Mapper instances: one shared factory whose get() builds a new Mapper on
 * every call.
 */
package ch.dorbero.mobilelite.presentation.account.registration;

import dagger.internal.Factory;

public final class Mapper_Factory implements Factory<Mapper> {
  private static final Mapper_Factory INSTANCE = new Mapper_Factory();

  @Override
  public Mapper get() {
    return new Mapper();
  }

  public static Factory<Mapper> create() {
    return INSTANCE;
  }
}
