/*
 * Supplies the CollectDoctorInfo list and handles cancelling. createObservable turns the inherited
 * paging field into a getCollectDoctors request. cancelAttention sends a cancel request, updates
 * the item on success and tells the view either way.
 */
package com.zenmeria.cloudclinic.doctor.presenter;

import com.zenmeria.base.net.ApiException;
import com.zenmeria.base.net.ResultCallback;
import com.zenmeria.base.ui.BaseListPresenter;
import com.zenmeria.base.ui.ListView;
import com.zenmeria.cloudclinic.api.ReqBase;
import com.zenmeria.cloudclinic.api.ResList;
import com.zenmeria.cloudclinic.doctor.api.DoctorApiProvider;
import com.zenmeria.cloudclinic.doctor.contract.CollectDoctorContract;
import com.zenmeria.cloudclinic.doctor.entity.CollectDoctorInfo;
import com.zenmeria.cloudclinic.home.api.DoctorRequest;

import io.reactivex.Observable;

/**
 * 我收藏的医生的Presenter
 */
public class CollectDoctorPresenterImpl extends BaseListPresenter<CollectDoctorInfo> implements CollectDoctorContract.CollectDoctorView {

    CollectDoctorContract.CollectDoctorPresenter collectView;

    /**
     * The cast throws ClassCastException unless the view also implements CollectDoctorPresenter,
     * which the cancel callbacks need.
     */
    public CollectDoctorPresenterImpl(ListView<CollectDoctorInfo> view) {
        super(view);
        this.collectView = (CollectDoctorContract.CollectDoctorPresenter) view;
    }

    @Override
    public Observable<ResList<CollectDoctorInfo>> createObservable() {
        // Built fresh on each call from the current paging value, so the page requested follows
        // whatever paging holds at that moment.
        return DoctorApiProvider.getDoctorApi().getCollectDoctors(ReqBase.createList(paging));
    }

    /**
     * Cancels the follow on info.id and reports the result to collectView.
     */
    @Override
    public void cancelAttention(final CollectDoctorInfo info) {
        DoctorRequest.cancelAttention(info.id, collectView, new ResultCallback<Void>() {
            @Override
            public void onSuccess(Void result) {
                // Flag cleared on the same instance before notifying, so the view already sees
                // attention false when it updates the row.
                info.attention = false;
                collectView.onAttentionCancelled(info);
                collectView.showToast("取消成功");
            }

            @Override
            public void onError(ApiException ex) {
                super.onError(ex);
                collectView.showToast(ex.getMessage());
                collectView.onAttentionCancelFailed(info);
            }
        });
    }
}
