/*
 * Dagger members injector for HomeFragment. It holds one provider for the presenter and one for
 * the consult list adapter. injectMembers fills the presenter through the base fragment's
 * injector, then sets consultAdapter from its own provider.
 */
package com.zenmeria.cloudclinic.home.ui.fragment;

import com.zenmeria.base.ui.fragment.BaseFragment_MembersInjector;
import com.zenmeria.cloudclinic.home.contract.SimpleContract;
import com.zenmeria.cloudclinic.home.ui.adapter.ConsultListHomeAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeFragmentMembersInjector implements MembersInjector<HomeFragment> {
  private final Provider<SimpleContract.SimplePresenter> presenterProvider;

  private final Provider<ConsultListHomeAdapter> adapterProvider;

  public HomeFragmentMembersInjector(Provider<SimpleContract.SimplePresenter> presenterProvider, Provider<ConsultListHomeAdapter> adapterProvider) {  
    // These asserts run only when assertions are enabled. Otherwise a null provider is stored and
    // fails later, at injection.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<HomeFragment> create(Provider<SimpleContract.SimplePresenter> presenterProvider, Provider<ConsultListHomeAdapter> adapterProvider) {
    return new HomeFragmentMembersInjector(presenterProvider, adapterProvider);
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    injectFragment(instance);
  }

  public void injectFragment(HomeFragment instance) {
    // A null instance is rejected with an explicit NullPointerException before any provider is
    // touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
      // The base-class field is set first through the shared base injector. Then the field
      // declared on HomeFragment is set.
      BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider);
    
    // get() is called on every injection, so each injected fragment receives whatever the provider
    // returns at that moment.
    instance.consultAdapter = adapterProvider.get();
  }
}
