/*
 * Supplies a ShareContract.Presenter to Dagger by delegating to AboutModule.provideModel, which
 * builds a new SharePresenter on every get call; nothing is cached.
 */
package com.zenmeria.cloudclinic.me.di.module;

import com.zenmeria.cloudclinic.me.contract.ShareContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AboutModelFactory implements Factory<ShareContract.Presenter> {
  private final AboutModule module;

  public AboutModelFactory(AboutModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ShareContract.Presenter get() {
    return provide();
  }

  /**
   * Throws NullPointerException with the message below if the module hands back null.
   */
  public ShareContract.Presenter provide() {
    return Preconditions.checkNotNull(
        module.provideModel(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ShareContract.Presenter> create(AboutModule module) {
    return new AboutModelFactory(module);
  }
}
