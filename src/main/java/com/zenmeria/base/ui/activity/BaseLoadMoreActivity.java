package com.zenmeria.base.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import com.dl7.recycler.adapter.BaseQuickAdapter;
import com.zenmeria.base.ui.ListView;
import com.zenmeria.base.ui.LoadMorePresenter;
import com.zenmeria.cloudclinic.patient.R;

import java.util.List;

/**
 * A screen with a toolbar and a paged list: the presenter loads the pages, the adapter shows them
 * and asks for the next page at the list's end. Subclasses inject presenter and adapter in
 * initViews.
 */
public abstract class BaseLoadMoreActivity<T extends LoadMorePresenter, M> extends BaseActivity<T> implements ListView<M> {

    protected RecyclerView recyclerview;
    protected Toolbar toolbar;
    protected BaseQuickAdapter<M> adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.layout_toolbar_recyclerview;
    }

    @Override
    protected void initRecycler() {
        com.dl7.recycler.helper.c.a(this, recyclerview, false, adapter, new com.dl7.recycler.a.e() {
            @Override
            public void a() {
                presenter.loadMore();
            }
        });
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void loadData(boolean refresh) {
        presenter.loadData(refresh);
    }

    protected void setupToolbarText(boolean displayHome, String title) {
        setupToolbar(toolbar, displayHome, title);
    }

    protected void setupToolbarTextRes(boolean displayHome, int titleRes) {
        setupToolbarRes(toolbar, displayHome, titleRes);
    }

    protected void setupToolbarRes(boolean displayHome, int titleRes) {
        setupToolbarRes(toolbar, displayHome, titleRes);
    }

    @Override
    public void setData(List<M> list) {
        adapter.a(list);
        adapter.c();
    }

    @Override
    public void appendData(List<M> list) {
        adapter.b(list);
        adapter.c();
    }

    @Override
    public void noMoreData() {
        adapter.d();
    }

    @Override
    public void loadMoreFailed() {
        adapter.e();
    }
}
