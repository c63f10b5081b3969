/*
 * Supplies a DrugOrderFragment with a list presenter and a BaseQuickAdapter of DrugOrderListInfo,
 * both obtained from a DrugOrderModule. The Builder must receive the module and an AppComponent
 * before build. The constructor then runs initialize, which wraps both factories in DoubleCheck so
 * each object is created at most once per component and shared by every fragment injected through
 * it. inject delegates to a members injector that holds those two providers.
 */
package com.zenmeria.cloudclinic.order.component;

import com.dl7.recycler.adapter.BaseQuickAdapter;
import com.zenmeria.base.component.AppComponent;
import com.zenmeria.cloudclinic.order.mvp.OrderListContract.OrderListPresenter;
import com.zenmeria.cloudclinic.order.injection.DrugOrderAdapterFactory;
import com.zenmeria.cloudclinic.order.injection.DrugOrderModule;
import com.zenmeria.cloudclinic.order.injection.DrugOrderPresenterFactory;
import com.zenmeria.cloudclinic.order.entity.DrugOrderListInfo;
import com.zenmeria.cloudclinic.order.ui.fragment.DrugOrderFragment;
import com.zenmeria.cloudclinic.order.ui.fragment.DrugOrderFragment_MembersInjector;
import dagger.MembersInjector;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DrugOrderFragmentComponent implements DrugOrderFragmentInjector {
  private Provider<OrderListPresenter> presenterProvider;

  private Provider<BaseQuickAdapter<DrugOrderListInfo>> adapterProvider;

  private MembersInjector<DrugOrderFragment> drugOrderFragmentMembersInjector;

  private DrugOrderFragmentComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Both providers must be assigned before the members injector below is created, because they
    // are passed to it as arguments. Swapping the order would pass null.
    this.presenterProvider =
        dagger.internal.DoubleCheck.provider(DrugOrderPresenterFactory.create(builder.module));

    this.adapterProvider =
        dagger.internal.DoubleCheck.provider(DrugOrderAdapterFactory.create(builder.module));

    this.drugOrderFragmentMembersInjector =
        DrugOrderFragment_MembersInjector.create(presenterProvider, adapterProvider);
  }

  @Override
  public void inject(DrugOrderFragment fragment) {
    drugOrderFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private DrugOrderModule module;
    private AppComponent baseComponent;

    private Builder() {}

    /**
     * Each call constructs a separate component, so presenters and adapters are not shared between
     * components built from it.
     */
    public DrugOrderFragmentInjector build() {
      if (module == null) {
        throw new IllegalStateException(DrugOrderModule.class.getCanonicalName() + " must be set");
      }
      if (baseComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DrugOrderFragmentComponent(this);
    }

    /**
     * Preconditions.checkNotNull rejects null with a NullPointerException. Calling this again
     * replaces the earlier module.
     */
    public Builder module(DrugOrderModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder baseComponent(AppComponent baseComponent) {
      this.baseComponent = Preconditions.checkNotNull(baseComponent);
      return this;
    }
  }
}
