/*
 * Factory for the code-login presenter. get delegates to LoginSmsModule on each call and fails on
 * null. The component wraps this factory in DoubleCheck so that only one presenter is used.
 */
package com.zenmeria.cloudclinic.patient.di.module;

import com.zenmeria.cloudclinic.patient.contract.CodeLoginContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoginSmsModuleProvideFactory
    implements Factory<CodeLoginContract.CodeLoginPresenter> {
  private final LoginSmsModule module;

  public LoginSmsModuleProvideFactory(LoginSmsModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public CodeLoginContract.CodeLoginPresenter get() {
    // A null from the module fails here with this message instead of reaching LoginSMSFragment.
    return Preconditions.checkNotNull(
        module.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CodeLoginContract.CodeLoginPresenter> create(LoginSmsModule module) {
    return new LoginSmsModuleProvideFactory(module);
  }
}
