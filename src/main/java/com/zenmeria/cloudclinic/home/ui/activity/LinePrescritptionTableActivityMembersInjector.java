/*
 * A Dagger members injector for the prescription form activity. On each injectMembers call it
 * hands the presenter provider to the base activity's injector and sets the activity's image
 * adapter from a second provider. Both providers are fixed when the injector is constructed.
 */
package com.zenmeria.cloudclinic.home.ui.activity;

import com.zenmeria.base.ui.activity.BaseActivityMembersInjector;
import com.zenmeria.cloudclinic.home.contract.OrderPriceContract.OrderPricePresenter;
import com.zenmeria.cloudclinic.home.ui.adapter.ImageViewAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LinePrescritptionTableActivityMembersInjector implements MembersInjector<LinePrescritptionTableActivity> {
  private final Provider<OrderPricePresenter> presenterProvider;

  /**
   * Supplies the adapter written into instance.imageAdapter on each injection.
   */
  private final Provider<ImageViewAdapter> imageViewAdapterProvider;

  public LinePrescritptionTableActivityMembersInjector(Provider<OrderPricePresenter> presenterProvider, Provider<ImageViewAdapter> imageViewAdapterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    // Asserts check only when assertions are enabled, so otherwise either provider may be stored
    // as null.
    assert imageViewAdapterProvider != null;
    this.imageViewAdapterProvider = imageViewAdapterProvider;
  }

  public static MembersInjector<LinePrescritptionTableActivity> create(Provider<OrderPricePresenter> presenterProvider, Provider<ImageViewAdapter> imageViewAdapterProvider) {
      return new LinePrescritptionTableActivityMembersInjector(presenterProvider, imageViewAdapterProvider);
  }

  @Override
  public void injectMembers(LinePrescritptionTableActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter goes through the base activity's injector, while the adapter is assigned
    // directly below.
    BaseActivityMembersInjector.injectProvider(instance, presenterProvider);
    // get() is called once per injectMembers call; whether each activity gets a new adapter
    // depends on how the provider is bound.
    instance.imageAdapter = imageViewAdapterProvider.get();
  }

}
