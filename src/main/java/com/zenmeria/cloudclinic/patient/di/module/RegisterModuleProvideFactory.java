/*
 * Factory that asks RegisterModule for a presenter on each get and rejects null. The component
 * wraps it in DoubleCheck so RegisterActivity receives a single cached presenter.
 */
package com.zenmeria.cloudclinic.patient.di.module;

import com.zenmeria.cloudclinic.patient.contract.RegisterContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RegisterModuleProvideFactory
    implements Factory<RegisterContract.RegisterPresenter> {
  private final RegisterModule module;

  public RegisterModuleProvideFactory(RegisterModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public RegisterContract.RegisterPresenter get() {
    // The module must not return null. If it does, a NullPointerException carrying this message is
    // thrown here.
    return Preconditions.checkNotNull(
        module.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RegisterContract.RegisterPresenter> create(RegisterModule module) {
    return new RegisterModuleProvideFactory(module);
  }
}
