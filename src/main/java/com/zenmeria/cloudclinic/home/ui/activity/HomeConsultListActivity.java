/*
 * Paged list of ConsultInfo items built on BaseLoadMoreActivity, with its presenter injected
 * through ConsultListComponentImpl and ConsultListModule. For an item position, the callback given
 * to the adapter looks up that item and opens its id as a news page in BrowserActivity.
 */
package com.zenmeria.cloudclinic.home.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.zenmeria.base.config.UrlConfig;
import com.zenmeria.base.ui.activity.BaseLoadMoreActivity;
import com.zenmeria.base.ui.activity.BrowserActivity;
import com.zenmeria.cloudclinic.home.component.ConsultListComponentImpl;
import com.zenmeria.cloudclinic.home.contract.BaseContract;
import com.zenmeria.cloudclinic.home.inject.ConsultListModule;
import com.zenmeria.cloudclinic.entity.ConsultInfo;
import com.zenmeria.cloudclinic.patient.R;

import java.util.UUID;

public class HomeConsultListActivity extends BaseLoadMoreActivity<BaseContract.BasePresenter, ConsultInfo> implements BaseContract.BaseView {

    public static void start(Context context) {
        Intent intent = new Intent(context, HomeConsultListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initViews() {
        ConsultListComponentImpl.builder()
                .setBaseComponent(getComponentProvider())
                .setModule(new ConsultListModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initRecycler() {
        super.initRecycler();
        setupToolbarRes(true, R.string.home_consult_list);

        adapter.a(new com.dl7.recycler.a.b() {
            @Override
            public void a(View view, int position) {
                // position indexes into what adapter.h() returns, and only the item's id is used.
                String id = adapter.h().get(position).id;
                // The URL is newsUrl with query parameters id, tid and UrlConfig.baseUrl as
                // baseUrl. tid is a new random UUID each time, so two opens of the same item give
                // different URLs, and the page title is fixed.
                BrowserActivity.start(HomeConsultListActivity.this, UrlConfig.newsUrl + "?id=" + id + "&tid=" + UUID.randomUUID().toString() + "&baseUrl=" + UrlConfig.baseUrl, "资讯详情");
            }
        });
    }
}
