/*
 * Searches doctors for a paged list and loads the two levels of department lists used to filter
 * that search. searchDoctors only stores the filters, and createObservable reads them each time it
 * builds a page request, so the filters must be set before a list load for it to use them.
 * Department lists go to doctorListView, while doctor results flow through the inherited list
 * view. Department load errors are not passed to the view.
 */
package com.zenmeria.cloudclinic.home.presenter;

import android.support.v4.util.ArrayMap;

import com.zenmeria.base.net.ApiException;
import com.zenmeria.base.net.ResultCallback;
import com.zenmeria.base.ui.BaseListPresenter;
import com.zenmeria.base.ui.ListView;
import com.zenmeria.base.utils.EmptyUtils;
import com.zenmeria.cloudclinic.api.ReqBase;
import com.zenmeria.cloudclinic.api.ResList;
import com.zenmeria.cloudclinic.entity.DocInfo;
import com.zenmeria.cloudclinic.home.contract.DoctorListContract;
import com.zenmeria.cloudclinic.home.entity.DoctorDept;
import com.zenmeria.cloudclinic.home.api.DoctorRequest;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

/**
 * Doctor search list. doctorListView receives the department lists, and the inherited list view
 * receives the doctors.
 */
public class DoctorListPresenter extends BaseListPresenter<DocInfo> implements
        DoctorListContract.DoctorListPresenter {

    private String department;
    private String deptType;
    private String doctorName;
    private String regionId;
    /**
     * 0 means no service filter; createObservable leaves the serviceType key out in that case.
     */
    private int serviceType = 0;

    /**
     * Receives the first- and second-level department lists and is passed to both department
     * requests.
     */
    DoctorListContract.DoctorListView doctorListView;

    public DoctorListPresenter(ListView<DocInfo> listView, DoctorListContract.DoctorListView view) {
        super(listView);
        this.doctorListView = view;
    }

    /**
     * Only records the filters and sends no request, so a list load must follow to fetch results.
     */
    @Override
    public void searchDoctors(String department, String deptType,
            String doctorName, String regionId, int serviceType) {
        this.department = department;
        this.deptType = deptType;
        this.doctorName = doctorName;
        this.regionId = regionId;
        this.serviceType = serviceType;
    }

    @Override
    public void loadFirstDepts() {
        // Page 1 with a size of 10000 asks for the first-level department list in a single
        // request.
        ReqBase.ReqPaging paging = new ReqBase.ReqPaging(1, 10000);
        DoctorRequest.loadFirstDepts(paging, doctorListView, new ResultCallback<List<DoctorDept>>() {
            @Override
            public void onSuccess(List<DoctorDept> doctorDepts) {
                doctorListView.showFirstDepts(doctorDepts);
            }

            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onError(ApiException e) {
                super.onError(e);
                // The error goes only to super.onError and com.a.a.f.a; nothing on doctorListView
                // changes.
                com.a.a.f.a(e, e.getMessage());
            }
        });
    }

    @Override
    public void loadSecondDepts(String parentDeptCode) {
        // The second-level request carries the parent department code plus the same single large
        // page under the "paging" key.
        Map<String, Object> req = new ArrayMap<>();
        ReqBase.ReqPaging paging = new ReqBase.ReqPaging(1, 10000);
        req.put("paging", paging);
        req.put("parentCode", parentDeptCode);
        DoctorRequest.loadSecondDepts(req, doctorListView, new ResultCallback<List<DoctorDept>>() {
            @Override
            public void onSuccess(List<DoctorDept> doctorDepts) {
                doctorListView.showSecondDepts(doctorDepts);
            }

            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onError(ApiException e) {
                super.onError(e);
                com.a.a.f.a(e, e.getMessage());
            }
        });
    }

    @Override
    public Observable<ResList<DocInfo>> createObservable() {
        // Builds the search body: paging always, department, name and regionId only when
        // non-empty, and serviceType only when non-zero. For example, department "", name "Li", a
        // null regionId and serviceType 0 give the keys paging, deptType and name.
        Map<String, Object> req = new ArrayMap<>();

        req.put("paging", paging);
        if (!EmptyUtils.isEmpty(department)) {
            req.put("department", department);
        }
        // deptType is put without a check, so a null value is still stored under its key.
        req.put("deptType", deptType);
        if (!EmptyUtils.isEmpty(doctorName)) {
            req.put("name", doctorName);
        }
        if (!EmptyUtils.isEmpty(regionId)) {
            req.put("regionId", regionId);
        }
        if (serviceType != 0) {
            req.put("serviceType", serviceType);
        }
        // ReqBase.create wraps the map, and the observable comes from the service returned by
        // DoctorRequest.getApi().
        return DoctorRequest.getApi().searchDoctors(ReqBase.create(req));
    }
}
