/*
 * Loads the first six info articles for the home fragment and switches the fragment between its
 * loading, content, empty and network-error states. The empty and error states each get a retry
 * listener that calls loadData again, so a retry repeats the whole request from page one.
 */
package com.zenmeria.cloudclinic.home.presenter;

import com.zenmeria.base.net.ApiException;
import com.zenmeria.base.net.ResultCallback;
import com.zenmeria.base.utils.EmptyUtils;
import com.zenmeria.base.widget.EmptyLayout;
import com.zenmeria.cloudclinic.api.ReqBase;
import com.zenmeria.cloudclinic.api.service.CommonApi;
import com.zenmeria.cloudclinic.entity.ConsultInfo;
import com.zenmeria.cloudclinic.home.contract.SimpleContract;
import com.zenmeria.cloudclinic.home.ui.fragment.HomeFragment;

import java.util.List;

public class HomeConsultPresenter implements SimpleContract.SimplePresenter {

    /**
     * Held as the concrete HomeFragment; the callbacks call its showLoading, showContent,
     * showNoData, showNetError and setConsults.
     */
    HomeFragment view;

    public HomeConsultPresenter(HomeFragment view) {
        this.view = view;
    }

    @Override
    public void loadData() {
        // Page 1 with size 6 caps the home section at six articles.
        CommonApi.listInfoArticles(view, ReqBase.createList(new ReqBase.ReqPaging(1, 6)),
                new ResultCallback<List<ConsultInfo>>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        view.showLoading();
                    }

                    @Override
                    public void onSuccess(List<ConsultInfo> info) {
                        // showContent runs first so the loading state ends before the empty check;
                        // a null or empty list shows the no-data state instead of calling
                        // setConsults.
                        view.showContent();
                        if (EmptyUtils.isEmpty(info)) {
                            view.showNoData(new EmptyLayout.OnRetryListener() {
                                @Override
                                public void onRetry() {
                                    HomeConsultPresenter.this.loadData();
                                }
                            });
                        } else {
                            view.setConsults(info);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        // Leaves the loading state before showing the network error view, whose
                        // retry calls loadData again.
                        view.showContent();
                        view.showNetError(new EmptyLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                HomeConsultPresenter.this.loadData();
                            }
                        });
                    }
                });
    }
}
