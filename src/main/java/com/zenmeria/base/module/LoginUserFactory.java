/*
 * Factory that returns the module's login user on every get(). The component wraps it so the first
 * value is cached.
 */
package com.zenmeria.base.module;

import com.zenmeria.cloudclinic.entity.LoginUser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoginUserFactory implements Factory<LoginUser> {
  private final AppModule module;

  public LoginUserFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public LoginUser get() {
    // A module built with a null LoginUser fails here when the user is first requested, not when
    // the component is built.
    return Preconditions.checkNotNull(
        module.provideLoginUser(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LoginUser> create(AppModule module) {
    return new LoginUserFactory(module);
  }
}
