/*
 * Implements AppComponent by building one provider per exposed object from a single AppModule. The
 * Builder must receive an AppModule before build(), and the constructor hands it to initialize().
 * Each of the three getters then reads from its provider. Each provider is wrapped in DoubleCheck,
 * so the module's factory runs at most once per component, and later calls return that same cached
 * instance.
 */
package com.zenmeria.base.component;

import android.content.Context;

import com.zenmeria.base.module.AppModule;
import com.zenmeria.base.module.ContextFactory;
import com.zenmeria.base.module.LoginUserFactory;
import com.zenmeria.base.module.RxBusFactory;
import com.zenmeria.base.rxbus.RxBus;
import com.zenmeria.cloudclinic.entity.LoginUser;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

public final class DaggerAppComponent implements AppComponent {
  private Provider<Context> contextProvider;

  private Provider<RxBus> rxBusProvider;

  private Provider<LoginUser> loginUserProvider;

  private DaggerAppComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each factory reads from the same AppModule. DoubleCheck memoizes the first result, so a user
   * object swapped into the module later is not seen by getLoginUser() once it has been read.
   */
  private void initialize(final Builder builder) {

    this.contextProvider = DoubleCheck.provider(ContextFactory.create(builder.appModule));

    this.rxBusProvider = DoubleCheck.provider(RxBusFactory.create(builder.appModule));

    this.loginUserProvider = DoubleCheck.provider(LoginUserFactory.create(builder.appModule));
  }

  @Override
  public Context getContext() {
    return contextProvider.get();
  }

  @Override
  public RxBus getRxBus() {
    return rxBusProvider.get();
  }

  @Override
  public LoginUser getLoginUser() {
    return loginUserProvider.get();
  }

  public static final class Builder {
    private AppModule appModule;

    private Builder() {
    }

    /**
     * Fails fast when appModule() was never called, because every provider depends on the module.
     */
    public AppComponent build() {
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }

    /**
     * Rejects null right away through Preconditions, so build() only has to check whether the
     * setter was called at all.
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }
  }
}
