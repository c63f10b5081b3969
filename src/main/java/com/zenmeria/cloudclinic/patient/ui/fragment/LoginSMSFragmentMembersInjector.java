/*
 * Supplies LoginSMSFragment with its code login presenter: it keeps a presenter provider and, on
 * each injectMembers call, hands that provider to the base fragment's injection helper.
 */
package com.zenmeria.cloudclinic.patient.ui.fragment;

import com.zenmeria.base.ui.fragment.BaseFragment_MembersInjector;
import com.zenmeria.cloudclinic.patient.contract.CodeLoginContract;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class LoginSMSFragmentMembersInjector implements MembersInjector<LoginSMSFragment> {
  private final Provider<CodeLoginContract.CodeLoginPresenter> presenterProvider;

  public LoginSMSFragmentMembersInjector(
      Provider<CodeLoginContract.CodeLoginPresenter> presenterProvider) {
    // The assert runs only when Java assertions are enabled; otherwise a null provider is stored
    // as is.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LoginSMSFragment> create(
      Provider<CodeLoginContract.CodeLoginPresenter> presenterProvider) {
    return new LoginSMSFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LoginSMSFragment instance) {
    // A null fragment fails here with a NullPointerException before the helper is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
