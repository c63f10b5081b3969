/*
 * Dagger module for the message center list, built around one ListView of MessageCenterInfo. The
 * presenter binding gets that view itself, while the adapter binding only takes its context, so
 * both are tied to the same screen.
 */
package com.zenmeria.cloudclinic.me.di.module;

import com.dl7.recycler.adapter.BaseQuickAdapter;
import com.zenmeria.base.ui.ListView;
import com.zenmeria.cloudclinic.me.contract.MessageCenterContract;
import com.zenmeria.cloudclinic.me.contract.impl.MessageCenterPresenter;
import com.zenmeria.cloudclinic.me.entity.MessageCenterInfo;
import com.zenmeria.cloudclinic.me.ui.adapter.MessageCenterAdapter;

import dagger.Module;
import dagger.Provides;

@Module
public class MessageCenterModule {
    MessageCenterContract.View2 presenter;
    ListView<MessageCenterInfo> listView;

    public MessageCenterModule(ListView<MessageCenterInfo> listView) {
        this.listView = listView;
    }

    @Provides
    public MessageCenterContract.Presenter providePresenter() {
        return new MessageCenterPresenter(listView, presenter);
    }

    /**
     * Each call creates a separate MessageCenterAdapter.
     */
    @Provides
    public BaseQuickAdapter<MessageCenterInfo> provideAdapter() {
        return new MessageCenterAdapter(listView.getContext());
    }
}
