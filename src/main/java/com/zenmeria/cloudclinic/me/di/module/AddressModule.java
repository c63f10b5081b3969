/*
 * Dagger module for the address list screen, built around one ListView of AddressInfo. That view
 * feeds both bindings: the presenter receives it directly, and the adapter takes its context plus
 * the RxBus that Dagger supplies.
 */
package com.zenmeria.cloudclinic.me.di.module;

import com.dl7.recycler.adapter.BaseQuickAdapter;
import com.zenmeria.base.rxbus.RxBus;
import com.zenmeria.base.ui.ListView;
import com.zenmeria.cloudclinic.me.contract.AddressListContract;
import com.zenmeria.cloudclinic.me.contract.impl.AddressListPresenter;
import com.zenmeria.cloudclinic.me.entity.AddressInfo;
import com.zenmeria.cloudclinic.me.ui.adapter.AddressManagerAdapter;

import dagger.Module;
import dagger.Provides;

@Module
public class AddressModule {
    AddressListContract.View2 presenter;
    ListView<AddressInfo> adapterList;

    public AddressModule(ListView<AddressInfo> adapterList) {
        this.adapterList = adapterList;
    }

    @Provides
    public AddressListContract.Presenter providePresenter() {
        return new AddressListPresenter(adapterList, presenter);
    }

    /**
     * The RxBus parameter comes from another binding in the graph, not from a field of this
     * module.
     */
    @Provides
    public BaseQuickAdapter<AddressInfo> provideAdapter(RxBus rxBus) {
        return new AddressManagerAdapter(adapterList.getContext(), rxBus);
    }
}
