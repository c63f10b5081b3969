/*
 * Wires a MeFragment with a ShareContract presenter made from an AboutModule and with the
 * LoginUser taken from the AppComponent. initialize creates a cached presenter provider and an
 * uncached user provider, then hands both to the fragment's members injector. build must find both
 * the module and the component set first.
 */
package com.zenmeria.cloudclinic.me.injection;

import com.zenmeria.base.component.AppComponent;
import com.zenmeria.cloudclinic.entity.LoginUser;
import com.zenmeria.cloudclinic.me.contract.ShareContract;
import com.zenmeria.cloudclinic.me.di.module.AboutModelFactory;
import com.zenmeria.cloudclinic.me.di.module.AboutModule;
import com.zenmeria.cloudclinic.me.ui.fragment.MeFragment;
import com.zenmeria.cloudclinic.me.ui.fragment.MeFragmentMembersInjector;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerMeFragmentInjector implements MeFragmentInjector {

  private MembersInjector<MeFragment> fragmentInjector;

  private Provider<ShareContract.Presenter> meModelProvider;

  private Provider<LoginUser> userProvider;

  private DaggerMeFragmentInjector(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.meModelProvider =
        DoubleCheck.provider(AboutModelFactory.create(builder.meModule));

    // Not cached: every get asks the AppComponent again, so each injection takes whatever
    // LoginUser the component returns at that moment; a null user triggers NullPointerException
    // with the message.
    this.userProvider =
        new Factory<LoginUser>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public LoginUser get() {
            return Preconditions.checkNotNull(
                appComponent.getLoginUser(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Both providers must be assigned before this line; the presenter provider goes first and the
    // user provider second.
    this.fragmentInjector =
        MeFragmentMembersInjector.create(meModelProvider, userProvider);
  }

  @Override
  public void inject(MeFragment fragment) {
    fragmentInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private AboutModule meModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Checks the module before the component, so when both are missing the message names
     * AboutModule.
     */
    public MeFragmentInjector build() {
      if (meModule == null) {
        throw new IllegalStateException(AboutModule.class.getCanonicalName()
          + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName()
          + " must be set");
      }
      return new DaggerMeFragmentInjector(this);
    }

    public Builder meModule(AboutModule meModule) {
      this.meModule = Preconditions.checkNotNull(meModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
