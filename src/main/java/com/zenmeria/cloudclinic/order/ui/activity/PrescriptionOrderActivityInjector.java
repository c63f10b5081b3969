/*
 * Injects a ConfirmOrderContract presenter into PrescriptionOrderActivity. create or the
 * constructor stores the provider, and injectMembers rejects a null activity with a
 * NullPointerException before it passes the activity and provider to
 * BaseActivityMembersInjector.injectProvider.
 */
package com.zenmeria.cloudclinic.order.ui.activity;

import com.zenmeria.base.ui.activity.BaseActivityMembersInjector;
import com.zenmeria.cloudclinic.order.mvp.ConfirmOrderContract;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class PrescriptionOrderActivityInjector implements MembersInjector<PrescriptionOrderActivity> {
    private final Provider<ConfirmOrderContract.ConfirmOrderPresenter> presenterProvider;

    public PrescriptionOrderActivityInjector(Provider<ConfirmOrderContract.ConfirmOrderPresenter> presenterProvider) {
        // The assert only checks when assertions are enabled; without them a null provider is
        // stored with no check.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<PrescriptionOrderActivity> create(Provider<ConfirmOrderContract.ConfirmOrderPresenter> presenterProvider) {
        return new PrescriptionOrderActivityInjector(presenterProvider);
    }

    @Override
    public void injectMembers(PrescriptionOrderActivity prescriptionOrderActivity) {
        if (prescriptionOrderActivity == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseActivityMembersInjector.injectProvider(prescriptionOrderActivity, this.presenterProvider);
    }
}
