/*
 * Injects a DrugOrderInfoContract presenter into PurchaseMedicineOrderDetailActivity. create and
 * the constructor only store the provider. injectMembers throws NullPointerException for a null
 * activity; otherwise it passes the activity and the provider to
 * BaseActivityMembersInjector.injectProvider.
 */
package com.zenmeria.cloudclinic.order.ui.activity;

import com.zenmeria.base.ui.activity.BaseActivityMembersInjector;
import com.zenmeria.cloudclinic.order.mvp.DrugOrderInfoContract;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class PurchaseMedicineOrderDetailActivityInjector implements MembersInjector<PurchaseMedicineOrderDetailActivity> {
    private final Provider<DrugOrderInfoContract.DrugOrderInfoPresenter> presenterProvider;

    public PurchaseMedicineOrderDetailActivityInjector(Provider<DrugOrderInfoContract.DrugOrderInfoPresenter> presenterProvider) {
        // This assert is skipped unless assertions are enabled, and in that case a null provider
        // is kept without any check.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<PurchaseMedicineOrderDetailActivity> create(Provider<DrugOrderInfoContract.DrugOrderInfoPresenter> presenterProvider) {
        return new PurchaseMedicineOrderDetailActivityInjector(presenterProvider);
    }

    @Override
    public void injectMembers(PurchaseMedicineOrderDetailActivity purchaseMedicineOrderDetailActivity) {
        if (purchaseMedicineOrderDetailActivity == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseActivityMembersInjector.injectProvider(purchaseMedicineOrderDetailActivity, this.presenterProvider);
    }
}
