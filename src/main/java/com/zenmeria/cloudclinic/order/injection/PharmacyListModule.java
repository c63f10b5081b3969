/*
 * Supplies the shop-list presenter and the pharmacy list adapter from one list view of ShopInfo
 * items: the presenter gets the view itself, and the adapter gets the view's context.
 */
package com.zenmeria.cloudclinic.order.injection;

import com.dl7.recycler.adapter.BaseQuickAdapter;
import com.zenmeria.base.ui.ListView;
import com.zenmeria.cloudclinic.order.entity.ShopInfo;
import com.zenmeria.cloudclinic.order.mvp.ShopContract.ShopPresenter;
import com.zenmeria.cloudclinic.order.mvp.presenter.ShopListPresenterImpl;
import com.zenmeria.cloudclinic.order.ui.adapter.PharmacyListAdapter;

import dagger.Provides;

public class PharmacyListModule {

    /**
     * Shared by both providers; if it is null, providePharmacyListAdapter throws a
     * NullPointerException when it reads the context.
     */
    ListView<ShopInfo> listView;

    public PharmacyListModule(ListView<ShopInfo> listView) {
        this.listView = listView;
    }

    @Provides
    public ShopPresenter providePharmacyListPresenter() {
        // The presenter type is ShopPresenter, built as a ShopListPresenterImpl over the same view
        // the adapter's context comes from.
        return new ShopListPresenterImpl(listView);
    }

    @Provides
    public BaseQuickAdapter<ShopInfo> providePharmacyListAdapter() {
        return new PharmacyListAdapter(listView.getViewContext());
    }
}
