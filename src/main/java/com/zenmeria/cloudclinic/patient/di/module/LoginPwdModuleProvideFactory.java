/*
 * Turns LoginPwdModule into a Factory. get builds a presenter through the module on every call and
 * throws if the module returns null. The component's DoubleCheck wrapper is what keeps a single
 * instance.
 */
package com.zenmeria.cloudclinic.patient.di.module;

import com.zenmeria.cloudclinic.patient.contract.PasswordLoginContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoginPwdModuleProvideFactory implements Factory<PasswordLoginContract.PasswordLoginPresenter> {
  private final LoginPwdModule module;

  public LoginPwdModuleProvideFactory(LoginPwdModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public PasswordLoginContract.PasswordLoginPresenter get() {
    // The null check turns a null presenter into an immediate NullPointerException rather than an
    // empty field in the fragment.
    return Preconditions.checkNotNull(
        module.providePresenter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PasswordLoginContract.PasswordLoginPresenter> create(LoginPwdModule module) {
    return new LoginPwdModuleProvideFactory(module);
  }
}
