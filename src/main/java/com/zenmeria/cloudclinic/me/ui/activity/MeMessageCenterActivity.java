/*
 * Shows message notices as a paged list that is refreshed on every resume. The recycler callback
 * asks the presenter for more with loadMore. Tapping a notice marks it read through the presenter
 * and opens the detail screen with that notice.
 */
package com.zenmeria.cloudclinic.me.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.zenmeria.base.ui.activity.BaseLoadMoreActivity;
import com.zenmeria.cloudclinic.me.contract.MessageCenterContract;
import com.zenmeria.cloudclinic.me.injection.DaggerMessageCenterActivityInjector;
import com.zenmeria.cloudclinic.me.di.module.MessageCenterModule;
import com.zenmeria.cloudclinic.me.entity.MessageCenterInfo;
import com.zenmeria.cloudclinic.patient.R;

/**
 * Description: 消息中心<br>
 */
public class MeMessageCenterActivity extends BaseLoadMoreActivity<MessageCenterContract.Presenter, MessageCenterInfo>
        implements MessageCenterContract.View2 {

    public static void start(Context context) {
        context.startActivity(new Intent(context, MeMessageCenterActivity.class));
    }

    @Override
    protected void initViews() {
        DaggerMessageCenterActivityInjector.builder().appComponent(getComponentProvider())
                .messageCenterModule(new MessageCenterModule(this))
                .build().inject(this);
    }

    @Override
    protected void initRecycler() {
        setupToolbarTextRes(true, R.string.me_message_center);
        com.dl7.recycler.helper.c.a(this, recyclerview, false, adapter, new com.dl7.recycler.a.e() {
            @Override
            public void a() {
                presenter.loadMore();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing on each resume picks up read states changed by markRead after returning from
        // the detail screen.
        presenter.refresh();
    }

    @Override
    protected void loadData(boolean needRefresh) {
        // Only a refresh request is passed to the base class; a call with false does nothing,
        // leaving paging to loadMore.
        if (needRefresh) {
            super.loadData(needRefresh);
        }
    }

    @Override
    public void initData() {
        super.initData();
        adapter.a(new com.dl7.recycler.a.b() {
            @Override
            public void a(View view, int position) {
                MessageCenterInfo msgInfo = adapter.h().get(position);
                // A null entry is skipped. For a real entry, markRead is sent with its id before
                // the detail screen opens.
                if (msgInfo != null) {
                    presenter.markRead(msgInfo.id);
                    MeMessageDetailActivity.start(MeMessageCenterActivity.this, msgInfo);
                }
            }
        });
    }

}
