/*
 * Adapts ForgetPwdModule to Dagger's Factory. Each get call asks the module for a fresh presenter
 * and rejects null. Caching is done outside this class, by the DoubleCheck wrapper the component
 * places around it.
 */
package com.zenmeria.cloudclinic.patient.di.module;

import com.zenmeria.cloudclinic.patient.contract.ForgetPasswordContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ForgetPwdModuleProvideFactory implements Factory<ForgetPasswordContract.ForgetPasswordPresenter> {
  private final ForgetPwdModule module;

  public ForgetPwdModuleProvideFactory(ForgetPwdModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ForgetPasswordContract.ForgetPasswordPresenter get() {
    // A null from providePresenter becomes a NullPointerException with this message and never
    // reaches the injected field.
    return Preconditions.checkNotNull(
        module.providePresenter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ForgetPasswordContract.ForgetPasswordPresenter> create(ForgetPwdModule module) {
    return new ForgetPwdModuleProvideFactory(module);
  }
}
