package com.zenmeria.cloudclinic.home.contract;

import android.support.annotation.IntRange;

import com.zenmeria.base.ui.ListView;
import com.zenmeria.base.ui.LoadMorePresenter;
import com.zenmeria.cloudclinic.entity.DocInfo;
import com.zenmeria.cloudclinic.home.entity.DoctorDept;

import java.util.List;

/**
 * 医生列表契约类
 */
public class DoctorListContract {

    /**
     * Doctor results are delivered through the ListView<DocInfo> methods of DoctorListView.
     * Department lists use their own show methods.
     */
    public interface DoctorListPresenter extends LoadMorePresenter {

        /**
         * 查询医生列表
         *
         * @param lon            经度
         * @param lat            纬度
         * @param firstDeptCode  一级科室编码
         * @param secondDeptCode 二级科室编码
         * @param pageNo         页码
         */
        void searchDoctors(String lon, String lat, String firstDeptCode, String secondDeptCode,
                           @IntRange(from = 1) int pageNo);

        /**
         * 获取一级科室列表
         */
        void loadFirstDepts();

        /**
         * 获取二级科室列表
         *
         * @param parentId 一级科室id
         */
        void loadSecondDepts(String parentId);
    }

    public interface DoctorListView extends ListView<DocInfo> {

        /**
         * 显示一级科室
         *
         * @param result 科室列表
         */
        void showFirstDepts(List<DoctorDept> result);

        /**
         * 显示二级科室
         *
         * @param result 科室列表
         */
        void showSecondDepts(List<DoctorDept> result);
    }
}
