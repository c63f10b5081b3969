/*
 * Lists the user's addresses using the paged list base class, and refreshes on every resume so
 * that added or edited entries show on return. The add menu item opens the address editor. When
 * the screen is opened with type 1 through start(context, type), tapping an entry posts it on
 * rxBus as an AddressSelection and closes the list; other types ignore taps.
 */
package com.zenmeria.cloudclinic.me.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.zenmeria.base.ui.activity.BaseLoadMoreActivity;
import com.zenmeria.cloudclinic.wxpay.AddressSelection;
import com.zenmeria.cloudclinic.me.contract.AddressListContract;
import com.zenmeria.cloudclinic.me.injection.DaggerAddressManageActivityInjector;
import com.zenmeria.cloudclinic.me.di.module.AddressModule;
import com.zenmeria.cloudclinic.me.entity.AddressInfo;
import com.zenmeria.cloudclinic.patient.R;

/**
 * Description: 地址管理<br>
 */
public class MeAddressManageActivity extends BaseLoadMoreActivity<AddressListContract.Presenter, AddressInfo>
        implements AddressListContract.View2 {

    /**
     * Read from the "type_key" extra. It is 0 when absent, which is what the one-argument start
     * gives, so taps do nothing in that case.
     */
    private int sourceType;

    public static void start(Context context) {
        context.startActivity(new Intent(context, MeAddressManageActivity.class));
    }

    public static void start(Context context, int type) {
        context.startActivity(new Intent(context, MeAddressManageActivity.class)
        .putExtra("type_key", type));
    }

    @Override
    protected void initViews() {
        DaggerAddressManageActivityInjector.builder().appComponent(getComponentProvider())
                .addressManageModule(new AddressModule(this))
                .build().inject(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing here covers the first display and every return from the editor.
        presenter.refresh();
    }

    @Override
    protected void initRecycler() {
        super.initRecycler();
        setupToolbarText(true, "地址管理");
        sourceType = getIntent().getIntExtra("type_key", 0);
    }

    /**
     * Reloads through presenter.refresh, the same call onResume makes.
     */
    public void setupSwipeRefresh() {
        presenter.refresh();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_add, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_add) {//新增地址
            // Starts the editor without an "address" extra, so it opens in add mode.
            startActivity(new Intent(this, MeAddressAddActivity.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void initData() {
        super.initData();
        adapter.a(new com.dl7.recycler.a.b() {
            @Override
            public void a(View view, int position) {
                // Only type 1 treats a tap as a pick; the entry at the tapped position is sent
                // with 0 as the first AddressSelection argument.
                if (sourceType == 1) {
                    rxBus.post(new AddressSelection(0
                            , adapter.h().get(position)));
                    finish();
                }
            }
        });
    }
}
