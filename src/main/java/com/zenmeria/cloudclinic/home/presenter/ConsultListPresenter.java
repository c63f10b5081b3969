/*
 * Feeds a paged list of info articles (ConsultInfo) to a ListView by supplying the request
 * observable that BaseListPresenter asks for. The list view and all paging state are held by the
 * base class.
 */
package com.zenmeria.cloudclinic.home.presenter;

import com.zenmeria.base.ui.BaseListPresenter;
import com.zenmeria.base.ui.ListView;
import com.zenmeria.cloudclinic.api.ReqBase;
import com.zenmeria.cloudclinic.api.ResList;
import com.zenmeria.cloudclinic.api.service.CommonApi;
import com.zenmeria.cloudclinic.entity.ConsultInfo;
import com.zenmeria.cloudclinic.home.contract.BaseContract;

import io.reactivex.Observable;

public class ConsultListPresenter extends BaseListPresenter<ConsultInfo> implements BaseContract.BasePresenter {
    public ConsultListPresenter(ListView<ConsultInfo> listView) {
        super(listView);
    }

    @Override
    public Observable<ResList<ConsultInfo>> createObservable() {
        // Wraps the inherited paging state with ReqBase.createList, so each call requests the page
        // the base presenter currently holds.
        return CommonApi.getCommonService().listInfoArticles(ReqBase.createList(paging));
    }
}
