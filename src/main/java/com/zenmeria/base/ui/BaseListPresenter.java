package com.zenmeria.base.ui;

import com.zenmeria.base.net.ApiClient;
import com.zenmeria.base.net.ApiException;
import com.zenmeria.base.net.ResultCallback;
import com.zenmeria.base.widget.EmptyLayout;
import com.zenmeria.cloudclinic.api.ReqBase;
import com.zenmeria.cloudclinic.api.ResList;

import io.reactivex.Observable;

import java.util.List;

/**
 * Pages a list from the server into a ListView. Subclasses build the request for the current
 * paging in createObservable; a page shorter than the page size is the last one.
 */
public abstract class BaseListPresenter<T> implements LoadMorePresenter {

    protected ListView<T> listView;
    protected ReqBase.ReqPaging paging = new ReqBase.ReqPaging();

    public BaseListPresenter(ListView<T> listView) {
        this.listView = listView;
    }

    public abstract Observable<ResList<T>> createObservable();

    @Override
    public void loadData(boolean refresh) {
        refresh(refresh);
    }

    /**
     * Loads the first page again; without refresh the loading view shows meanwhile.
     */
    public void refresh(final boolean refresh) {
        paging.currentPage = 1;
        if (!refresh) {
            listView.showLoading();
        }
        request(new ResultCallback<List<T>>() {
            @Override
            public void onSuccess(List<T> result) {
                if (result == null || result.isEmpty()) {
                    listView.showNoData(retry);
                } else {
                    listView.showContent();
                }
                listView.setData(result);
                if (result == null || result.size() < paging.pageSize) {
                    listView.noMoreData();
                }
            }

            @Override
            public void onError(ApiException e) {
                listView.showError(e.getMessage(), retry);
            }
        });
    }

    @Override
    public void loadMore() {
        paging.currentPage++;
        request(new ResultCallback<List<T>>() {
            @Override
            public void onSuccess(List<T> result) {
                listView.appendData(result);
                if (result == null || result.size() < paging.pageSize) {
                    listView.noMoreData();
                }
            }

            @Override
            public void onError(ApiException e) {
                paging.currentPage--;
                listView.loadMoreFailed();
            }
        });
    }

    private void request(ResultCallback<List<T>> callback) {
        ApiClient.requestWithTransformer(createObservable(), listView.bindUntilDestroy(), callback);
    }

    private final EmptyLayout.OnRetryListener retry = new EmptyLayout.OnRetryListener() {
        @Override
        public void onRetry() {
            refresh(false);
        }
    };
}
