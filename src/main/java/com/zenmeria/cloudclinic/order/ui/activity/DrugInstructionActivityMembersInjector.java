/*
 * Dagger members injector for DrugInstructionActivity. It keeps the presenter provider it was
 * built with and, on each injection, hands it to BaseActivityMembersInjector.injectProvider, so
 * the activity gets its presenter the same way every base activity does.
 */
package com.zenmeria.cloudclinic.order.ui.activity;

import com.zenmeria.base.ui.activity.BaseActivityMembersInjector;
import com.zenmeria.cloudclinic.order.mvp.DrugInstructionContract;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class DrugInstructionActivityMembersInjector implements MembersInjector<DrugInstructionActivity> {
  private final Provider<DrugInstructionContract.DrugInstructionPresenter> presenterProvider;

  public DrugInstructionActivityMembersInjector(Provider<DrugInstructionContract.DrugInstructionPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DrugInstructionActivity> create(Provider<DrugInstructionContract.DrugInstructionPresenter> presenterProvider) {
    return new DrugInstructionActivityMembersInjector(presenterProvider);}

  @Override
  public void injectMembers(DrugInstructionActivity instance) {
    // A null target fails fast with a NullPointerException before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    } else {
      BaseActivityMembersInjector.injectProvider(instance, presenterProvider);}}
}
