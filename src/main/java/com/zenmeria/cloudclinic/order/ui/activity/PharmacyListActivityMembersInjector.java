/*
 * Injects a pharmacy list activity with a shop presenter and a quick adapter for ShopInfo items.
 * Both providers are stored at construction. injectActivity, reached through injectMembers, throws
 * on a null activity and then hands each provider unchanged to a base-class injector: the
 * presenter to the activity one and the adapter to the load-more one, in that order.
 */
package com.zenmeria.cloudclinic.order.ui.activity;

import com.dl7.recycler.adapter.BaseQuickAdapter;
import com.zenmeria.base.ui.activity.BaseActivityMembersInjector;
import com.zenmeria.base.ui.activity.BaseLoadMoreActivityMembersInjector;
import com.zenmeria.cloudclinic.order.mvp.ShopContract;
import com.zenmeria.cloudclinic.order.entity.ShopInfo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PharmacyListActivityMembersInjector implements MembersInjector<PharmacyListActivity> {
    private final Provider<ShopContract.ShopPresenter> presenter;
    private final Provider<BaseQuickAdapter<ShopInfo>> shopAdapter;

    /**
     * The assert checks run only when assertions are enabled, so otherwise null providers are
     * stored as given.
     */
    public PharmacyListActivityMembersInjector(Provider<ShopContract.ShopPresenter> presenter, Provider<BaseQuickAdapter<ShopInfo>> shopAdapter) {
        assert presenter != null;
        this.presenter = presenter;
        assert shopAdapter != null;
        this.shopAdapter = shopAdapter;
    }

    @Override
    public void injectMembers(PharmacyListActivity pharmacyListActivity) {
        injectActivity(pharmacyListActivity);
    }

    public static MembersInjector<PharmacyListActivity> create(Provider<ShopContract.ShopPresenter> presenter, Provider<BaseQuickAdapter<ShopInfo>> shopAdapter) {
        return new PharmacyListActivityMembersInjector(presenter, shopAdapter);
    }

    public void injectActivity(PharmacyListActivity pharmacyListActivity) {
        if (pharmacyListActivity == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            BaseActivityMembersInjector.injectProvider(pharmacyListActivity, this.presenter);
            // Unlike the order detail injectors, no get() is called here; the load-more base
            // injector receives the provider itself.
            BaseLoadMoreActivityMembersInjector.injectProvider(pharmacyListActivity, this.shopAdapter);
        }
    }
}
