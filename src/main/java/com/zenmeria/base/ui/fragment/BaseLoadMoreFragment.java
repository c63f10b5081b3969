/*
 * List fragment base that shows a RecyclerView driven by a load-more presenter. initData hands the
 * activity, list and adapter to a recycler helper whose callback calls presenter.loadMore.
 * loadData forwards refresh requests with their clear-cache flag, and the ListView callbacks pass
 * pages and end-of-list or failure signals to the adapter.
 */
package com.zenmeria.base.ui.fragment;

import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.dl7.recycler.adapter.BaseQuickAdapter;
import com.zenmeria.base.ui.ListView;
import com.zenmeria.base.ui.LoadMorePresenter;
import com.zenmeria.cloudclinic.patient.R;

import java.util.List;

public abstract class BaseLoadMoreFragment<T extends LoadMorePresenter, M> extends BaseFragment<T> implements ListView<M> {
    @Nullable
    @BindView(R.id.recyclerview)
    protected RecyclerView recyclerview;
    /**
     * Must be assigned by the subclass before onCreateView reaches initData, for example in
     * initViews, because initData passes it to the helper.
     */
    protected BaseQuickAdapter<M> adapter;

    @Override
    public void afterViewCreated() {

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
    public void initData() {
        com.dl7.recycler.helper.c.a(getActivity(), recyclerview, false,
                adapter, new com.dl7.recycler.a.e() {
                    @Override
                    public void a() {
                        presenter.loadMore();
                    }
                });
    }

    @Override
    protected void loadData(boolean clearCache) {
        presenter.loadData(clearCache);
    }

    @Override
    public void noMoreData() {
        adapter.d();
    }

    @Override
    public void loadMoreFailed() {
        adapter.e();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_swip_recyclerview;
    }
}
