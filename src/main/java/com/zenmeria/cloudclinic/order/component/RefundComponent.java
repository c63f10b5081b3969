/*
 * Wires a RefundActivity with an IllnessUpdatePresenter produced by AddressPresenterFactory from
 * an AddressModule. The Builder needs that module and an AppComponent, and build checks both
 * before constructing the component. initialize caches the presenter factory with DoubleCheck
 * before building RefundActivityInjector over it. Repeated inject calls on one component hand out
 * the same presenter instance.
 */
package com.zenmeria.cloudclinic.order.component;

import com.zenmeria.base.component.AppComponent;
import com.zenmeria.cloudclinic.order.mvp.IllnessUpdateContract.IllnessUpdatePresenter;
import com.zenmeria.cloudclinic.order.injection.AddressModule;
import com.zenmeria.cloudclinic.order.injection.AddressPresenterFactory;
import com.zenmeria.cloudclinic.order.ui.activity.RefundActivity;
import com.zenmeria.cloudclinic.order.ui.activity.RefundActivityInjector;
import dagger.MembersInjector;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RefundComponent implements RefundInjector {
  private Provider<IllnessUpdatePresenter> presenterProvider;

  private MembersInjector<RefundActivity> refundActivityInjectorMembersInjector;

  private RefundComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // DoubleCheck defers creation to the first get and reuses the result afterward.
    this.presenterProvider =
        dagger.internal.DoubleCheck.provider(AddressPresenterFactory.create(builder.module));

    this.refundActivityInjectorMembersInjector =
        RefundActivityInjector.create(presenterProvider);
  }

  @Override
  public void inject(RefundActivity activity) {
    refundActivityInjectorMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private AddressModule module;
    private AppComponent baseComponent;

    private Builder() {}

    /**
     * A missing module is reported before a missing AppComponent; each setter already blocks an
     * explicit null.
     */
    public RefundInjector build() {
      if (module == null) {
        throw new IllegalStateException(AddressModule.class.getCanonicalName() + " must be set");
      }
      if (baseComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new RefundComponent(this);
    }

    /**
     * Returns the builder itself so module and baseComponent calls can be chained in either order.
     */
    public Builder module(AddressModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder baseComponent(AppComponent baseComponent) {
      this.baseComponent = Preconditions.checkNotNull(baseComponent);
      return this;
    }
  }
}
