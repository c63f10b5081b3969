/*
 * Injects an IllnessUpdateContract presenter into RefundActivity. It keeps the provider given to
 * create or the constructor, and in injectMembers it throws NullPointerException on a null
 * activity before delegating to BaseActivityMembersInjector.injectProvider.
 */
package com.zenmeria.cloudclinic.order.ui.activity;

import com.zenmeria.base.ui.activity.BaseActivityMembersInjector;
import com.zenmeria.cloudclinic.order.mvp.IllnessUpdateContract;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class RefundActivityInjector implements MembersInjector<RefundActivity> {
    private final Provider<IllnessUpdateContract.IllnessUpdatePresenter> presenterProvider;

    public RefundActivityInjector(Provider<IllnessUpdateContract.IllnessUpdatePresenter> presenterProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<RefundActivity> create(Provider<IllnessUpdateContract.IllnessUpdatePresenter> presenterProvider) {
        return new RefundActivityInjector(presenterProvider);
    }

    @Override
    public void injectMembers(RefundActivity refundActivity) {
        // The null check comes first, so a null activity fails here before the provider is handed
        // anywhere.
        if (refundActivity == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseActivityMembersInjector.injectProvider(refundActivity, this.presenterProvider);
    }
}
