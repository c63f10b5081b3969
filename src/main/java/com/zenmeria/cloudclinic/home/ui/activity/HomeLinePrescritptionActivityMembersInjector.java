/*
 * A Dagger members injector that, on each injectMembers call, hands the order-price presenter
 * provider to the base activity's injector for the given activity.
 */
package com.zenmeria.cloudclinic.home.ui.activity;

import com.zenmeria.base.ui.activity.BaseActivityMembersInjector;
import com.zenmeria.cloudclinic.home.contract.OrderPriceContract.OrderPricePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeLinePrescritptionActivityMembersInjector implements MembersInjector<HomeLinePrescritptionActivity> {
  private final Provider<OrderPricePresenter> presenterProvider;

  public HomeLinePrescritptionActivityMembersInjector(Provider<OrderPricePresenter> presenterProvider) {
    // The assert runs only when assertions are enabled, so otherwise a null provider is accepted
    // and stored.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<HomeLinePrescritptionActivity> create(Provider<OrderPricePresenter> presenterProvider) {
      return new HomeLinePrescritptionActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(HomeLinePrescritptionActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Only the presenter is injected, and that goes through the base activity's injector instead
    // of a field set in this class.
    BaseActivityMembersInjector.injectProvider(instance, presenterProvider);
}

}
