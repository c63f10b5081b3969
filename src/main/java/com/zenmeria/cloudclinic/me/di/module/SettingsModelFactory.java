/*
 * Supplies an AboutMeContract.Presenter to Dagger by delegating to SettingsModule.provideModel on
 * each get; a new AboutMePresenter comes back every time and is null-checked before it is
 * returned.
 */
package com.zenmeria.cloudclinic.me.di.module;

import com.zenmeria.cloudclinic.me.contract.AboutMeContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SettingsModelFactory implements Factory<AboutMeContract.Presenter> {
  private final SettingsModule module;

  public SettingsModelFactory(SettingsModule module) {
    // This check runs only with assertions enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public AboutMeContract.Presenter get() {
    return provide();
  }

  public AboutMeContract.Presenter provide() {
    return Preconditions.checkNotNull(
        module.provideModel(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AboutMeContract.Presenter> create(SettingsModule module) {
    return new SettingsModelFactory(module);
  }
}
