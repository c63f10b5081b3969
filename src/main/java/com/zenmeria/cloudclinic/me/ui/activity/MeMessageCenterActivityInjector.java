/*
 * Dagger members injector for MeMessageCenterActivity: it holds a provider for the message-center
 * presenter and one for a BaseQuickAdapter of MessageCenterInfo, and hands each to a base-class
 * injector helper when an activity is injected. Callers obtain it through create, and
 * injectMembers then delegates to injectActivity.
 */
package com.zenmeria.cloudclinic.me.ui.activity;

import com.zenmeria.base.ui.activity.BaseActivityMembersInjector;
import com.zenmeria.base.ui.activity.BaseLoadMoreActivityMembersInjector;
import com.zenmeria.cloudclinic.me.entity.MessageCenterInfo;

public final class MeMessageCenterActivityInjector implements dagger.MembersInjector<MeMessageCenterActivity> {
  private final javax.inject.Provider<com.zenmeria.cloudclinic.me.contract.MessageCenterContract.Presenter> presenter;

  private final javax.inject.Provider<com.dl7.recycler.adapter.BaseQuickAdapter<MessageCenterInfo>> adapter;

  public MeMessageCenterActivityInjector(
      javax.inject.Provider<com.zenmeria.cloudclinic.me.contract.MessageCenterContract.Presenter> presenter, 
      javax.inject.Provider<com.dl7.recycler.adapter.BaseQuickAdapter<MessageCenterInfo>> adapter) {  
    // The null checks are Java asserts, so they run only when assertions are enabled in the JVM;
    // otherwise a null provider is stored as is.
    assert presenter != null;
    this.presenter = presenter;  
    assert adapter != null;
    this.adapter = adapter;
  }

  public static dagger.MembersInjector<MeMessageCenterActivity> create(
      javax.inject.Provider<com.zenmeria.cloudclinic.me.contract.MessageCenterContract.Presenter> presenter, 
      javax.inject.Provider<com.dl7.recycler.adapter.BaseQuickAdapter<MessageCenterInfo>> adapter) {  return new MeMessageCenterActivityInjector(presenter, adapter);
  }

  @Override
  public void injectMembers(MeMessageCenterActivity instance) {
    injectActivity(instance);
  }

  public void injectActivity(MeMessageCenterActivity instance) {
    // A null activity is rejected with NullPointerException before either helper is called.
    if (instance == null) {      
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter goes in first through the base activity helper, then the adapter through the
    // load-more helper.
    BaseActivityMembersInjector.injectProvider(instance, presenter);    
    BaseLoadMoreActivityMembersInjector.injectProvider(instance, adapter);  }

}
