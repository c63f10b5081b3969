/*
 * Supplies LoginPWDFragment with its password login presenter: it keeps a presenter provider and,
 * on each injectMembers call, hands that provider to the base fragment's injection helper.
 */
package com.zenmeria.cloudclinic.patient.ui.fragment;

import com.zenmeria.base.ui.fragment.BaseFragment_MembersInjector;
import com.zenmeria.cloudclinic.patient.contract.PasswordLoginContract;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class LoginPWDFragmentMembersInjector implements MembersInjector<LoginPWDFragment> {
  private final Provider<PasswordLoginContract.PasswordLoginPresenter> presenterProvider;

  public LoginPWDFragmentMembersInjector(
      Provider<PasswordLoginContract.PasswordLoginPresenter> presenterProvider) {
    // The assert runs only when Java assertions are enabled; otherwise a null provider is stored
    // as is.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LoginPWDFragment> create(
      Provider<PasswordLoginContract.PasswordLoginPresenter> presenterProvider) {
    return new LoginPWDFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LoginPWDFragment instance) {
    // A null fragment fails here with a NullPointerException before the helper is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
