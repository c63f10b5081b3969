/*
 * Dagger members injector for HomeCashierDeskActivity: the constructor or create captures the
 * presenter provider, and injectMembers rejects a null activity before handing the activity and
 * that provider to BaseActivityMembersInjector.injectProvider.
 */
package com.zenmeria.cloudclinic.home.ui.activity;

import com.zenmeria.base.ui.activity.BaseActivityMembersInjector;
import com.zenmeria.cloudclinic.home.contract.OrderDetailContract;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class CashierDeskActivityInjector implements MembersInjector<HomeCashierDeskActivity> {
  private final Provider<OrderDetailContract.OrderDetailPresenter> presenterProvider;

  public CashierDeskActivityInjector(Provider<OrderDetailContract.OrderDetailPresenter> presenterProvider) {
    // The assert only runs when the JVM has assertions enabled; otherwise a null provider is
    // stored without complaint.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<HomeCashierDeskActivity> create(Provider<OrderDetailContract.OrderDetailPresenter> presenterProvider) {
      return new CashierDeskActivityInjector(presenterProvider);
  }

  @Override
  public void injectMembers(HomeCashierDeskActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityMembersInjector.injectProvider(instance, presenterProvider);
  }
}
