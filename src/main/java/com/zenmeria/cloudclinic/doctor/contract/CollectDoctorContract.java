/*
 * Pairs the two sides of the CollectDoctorInfo list: CollectDoctorPresenterImpl implements
 * CollectDoctorView and casts its list view to CollectDoctorPresenter to report cancel results.
 */
package com.zenmeria.cloudclinic.doctor.contract;

import com.zenmeria.base.ui.BaseView;
import com.zenmeria.base.ui.LoadMorePresenter;
import com.zenmeria.cloudclinic.doctor.entity.CollectDoctorInfo;

/**
 * 收藏的医生Contract
 */
public interface CollectDoctorContract {

    interface CollectDoctorPresenter extends BaseView {

        /**
         * Called after a cancel request fails; info keeps its attention flag.
         */
        void onAttentionCancelFailed(CollectDoctorInfo info);

        void onAttentionCancelled(CollectDoctorInfo info);
    }

    /**
     * The presenter implements this side; it adds cancelAttention to LoadMorePresenter.
     */
    interface CollectDoctorView extends LoadMorePresenter {

        void cancelAttention(CollectDoctorInfo info);
    }
}
