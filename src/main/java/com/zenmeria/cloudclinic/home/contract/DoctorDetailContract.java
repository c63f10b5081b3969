package com.zenmeria.cloudclinic.home.contract;

import android.support.annotation.NonNull;

import com.zenmeria.base.ui.BasePresenter;
import com.zenmeria.base.ui.BaseView;
import com.zenmeria.cloudclinic.entity.DocDetailInfo;

/**
 * 医生契约类
 */

public class DoctorDetailContract {

    /**
     * Results arrive on DoctorDetailView: loadDocDetail on showDocDetail, and the two attention
     * calls on their matching show methods.
     */
    public interface DoctorDetailPresenter extends BasePresenter {

        /**
         * 加载医生详细信息
         *
         * @param id 医生id
         */
        void loadDocDetail(@NonNull String id);

        /**
         * 添加关注
         *
         * @param id 医生id
         */
        void addAttention(@NonNull String id);

        /**
         * 取消关注
         *
         * @param id 医生id
         */
        void cancelAttention(@NonNull String id);


    }

    public interface DoctorDetailView extends BaseView {

        /**
         * 显示医生详细信息
         *
         * @param result 加载结果
         */
        void showDocDetail(DocDetailInfo result);

        /**
         * 添加关注结果
         *
         * @param result 添加结果
         */
        void showAddAttentionResult(boolean result);

        /**
         * 取消关注结果
         *
         * @param result 取消结果
         */
        void showCancelAttentionResult(boolean result);
    }

}
