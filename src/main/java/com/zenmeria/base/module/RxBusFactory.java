/*
 * Factory that returns the module's RxBus on each get(), and DaggerAppComponent caches it.
 */
package com.zenmeria.base.module;

import com.zenmeria.base.rxbus.RxBus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RxBusFactory implements Factory<RxBus> {
  private final AppModule module;

  public RxBusFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public RxBus get() {
    // Throws with this message if the module was given a null bus, so callers never receive null.
    return Preconditions.checkNotNull(
        module.provideRxBus(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RxBus> create(AppModule module) {
    return new RxBusFactory(module);
  }
}
