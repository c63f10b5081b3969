/*
 * Load-more list of the user's prescriptions built on BaseLoadMoreActivity. initViews injects the
 * list presenter through RecipeComponent with a RecipeModule bound to this view, and initRecycler
 * titles the toolbar after the base recycler setup. initData hands the adapter a callback that
 * opens the details of whichever item was tapped.
 */
package com.zenmeria.cloudclinic.order.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.zenmeria.base.ui.activity.BaseLoadMoreActivity;
import com.zenmeria.cloudclinic.order.mvp.RecipeListContract;
import com.zenmeria.cloudclinic.order.component.RecipeComponent;
import com.zenmeria.cloudclinic.order.entity.RecipeInfo;
import com.zenmeria.cloudclinic.order.injection.RecipeModule;

/**
 * 我的处方列表
 */
public class RecipeActivity extends BaseLoadMoreActivity<RecipeListContract.RecipeListPresenter, RecipeInfo>
        implements RecipeListContract.RecipeListView {


    public static void start(Context context) {
        context.startActivity(new Intent(context, RecipeActivity.class));
    }

    @Override
    protected void initViews() {
        RecipeComponent.builder()
                .baseComponent(getComponentProvider())
                .module(new RecipeModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initRecycler() {
        super.initRecycler();
        setupToolbarText(true, "我的处方");
    }

    @Override
    public void initData() {
        super.initData();
        adapter.a(new com.dl7.recycler.a.b() {
            @Override
            public void a(View view, int position) {
                // The item for the tapped position is cast to RecipeInfo, so the list must hold
                // only that type.
                RecipeInfo item = (RecipeInfo) adapter.b(position);
                // The order id is null here, so the detail screen's SubmitModule receives only the
                // prescription id.
                RecipeDetailsActivity.start(getActivity2(), item.id,null);
            }
        });
    }
}
