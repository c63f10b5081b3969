/*
 * Injects InquiryTabUpdateActivity's dependencies: injectMembers() passes the presenter provider
 * to BaseActivityMembersInjector, then fills imageAdapter with one value from adapterProvider.
 */
package com.zenmeria.cloudclinic.doctor.ui.activity;

import com.zenmeria.base.ui.activity.BaseActivityMembersInjector;
import com.zenmeria.cloudclinic.doctor.contract.IllnessUpdateContract;
import com.zenmeria.cloudclinic.home.ui.adapter.ImageViewAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InquiryTabUpdateActivity_MembersInjector implements MembersInjector<InquiryTabUpdateActivity> {
  private final Provider<IllnessUpdateContract.IllnessUpdateView> presenterProvider;
  private final Provider<ImageViewAdapter> adapterProvider;

  public InquiryTabUpdateActivity_MembersInjector(Provider<IllnessUpdateContract.IllnessUpdateView> presenterProvider, Provider<ImageViewAdapter> adapterProvider) {
    // These asserts run only when Java assertions are enabled; otherwise a null provider is not
    // rejected here.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<InquiryTabUpdateActivity> create(Provider<IllnessUpdateContract.IllnessUpdateView> presenterProvider, Provider<ImageViewAdapter> adapterProvider) {
      return new InquiryTabUpdateActivity_MembersInjector(presenterProvider, adapterProvider);
  }

  @Override
  public void injectMembers(InquiryTabUpdateActivity instance) {
    // A null activity is rejected before either provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityMembersInjector.injectProvider(instance, presenterProvider);
    // Fetched once per injection; the activity keeps this instance for all later grid work.
    instance.imageAdapter = adapterProvider.get();
  }
}
