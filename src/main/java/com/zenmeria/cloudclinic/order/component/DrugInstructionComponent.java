/*
 * Wires a DrugInstructionActivity with a presenter built from an OrderDetailModule. A caller gets
 * a Builder, supplies the module and an AppComponent, and calls build, which constructs the
 * component and runs initialize once. inject then passes the activity to a members injector that
 * reads the presenter from a cached provider. Because that provider is wrapped in DoubleCheck,
 * every activity injected through one component instance receives the same presenter object.
 */
package com.zenmeria.cloudclinic.order.component;

import com.zenmeria.base.component.AppComponent;
import com.zenmeria.cloudclinic.order.mvp.DrugInstructionContract.DrugInstructionPresenter;
import com.zenmeria.cloudclinic.order.injection.OrderDetailModule;
import com.zenmeria.cloudclinic.order.injection.OrderDetailPresenterFactory;
import com.zenmeria.cloudclinic.order.ui.activity.DrugInstructionActivity;
import com.zenmeria.cloudclinic.order.ui.activity.DrugInstructionActivityMembersInjector;
import dagger.MembersInjector;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DrugInstructionComponent implements DrugInstructionInjector {
  private Provider<DrugInstructionPresenter> presenterProvider;

  private MembersInjector<DrugInstructionActivity> drugInstructionActivityMembersInjector;

  private DrugInstructionComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // This is assigned before the members injector is created because that factory takes this
    // provider as its argument. Reversing the two statements would pass null.
    this.presenterProvider =
        dagger.internal.DoubleCheck.provider(OrderDetailPresenterFactory.create(builder.module));

    this.drugInstructionActivityMembersInjector =
        DrugInstructionActivityMembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(DrugInstructionActivity activity) {
    drugInstructionActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private OrderDetailModule module;
    private AppComponent baseComponent;

    private Builder() {}

    /**
     * The module is checked before the AppComponent, so when both are missing the exception names
     * the module class.
     */
    public DrugInstructionInjector build() {
      if (module == null) {
        throw new IllegalStateException(OrderDetailModule.class.getCanonicalName() + " must be set");
      }
      if (baseComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DrugInstructionComponent(this);
    }

    public Builder module(OrderDetailModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder baseComponent(AppComponent baseComponent) {
      this.baseComponent = Preconditions.checkNotNull(baseComponent);
      return this;
    }
  }
}
