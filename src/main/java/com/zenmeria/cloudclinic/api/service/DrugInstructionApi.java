/*
 * Requests drug instruction sheets from DrugInstructionService for a given drug and provider. Both
 * methods send the same drugId and providerId map wrapped by ReqBase.create and differ only in
 * endpoint. Each adds the view's bindUntilDestroy() transformer when a view is given and otherwise
 * requests directly. The DrugInstructionInfo result reaches the caller through the callback.
 */
package com.zenmeria.cloudclinic.api.service;

import android.support.v4.util.ArrayMap;

import com.zenmeria.base.net.ApiClient;
import com.zenmeria.base.net.ResultCallback;
import com.zenmeria.base.ui.BaseView;
import com.zenmeria.cloudclinic.api.ReqBase;
import com.zenmeria.cloudclinic.order.entity.DrugInstructionInfo;

import java.util.Map;

/**
 * 药品说明书
 */
public class DrugInstructionApi {

    /**
     * Proxy lookup that both methods call for each request.
     */
    public static DrugInstructionService getDrugInstructionService() {
        return ApiClient.getService(DrugInstructionService.class);
    }

    /**
     * 获取中药说明书
     * @param providerId 供货商
     * @param drugId 药品ID
     */
    public static void getDrugChineseInstruction(String drugId, String providerId, BaseView view, ResultCallback<DrugInstructionInfo> callback) {
        // drugId comes first in the argument list even though the Javadoc lists providerId first;
        // check the order at call sites.
        Map<String, Object> reqData = new ArrayMap<>();
        reqData.put("drugId", drugId);
        reqData.put("providerId", providerId);
        // A null view means an unbound request; the Observable is built only in the chosen branch.
        if (view == null) {
            ApiClient.request(getDrugInstructionService().getDrugChineseById(ReqBase.create(reqData)), callback);
        } else {
            ApiClient.requestWithTransformer(getDrugInstructionService().getDrugChineseById(ReqBase.create(reqData)),
                    view.bindUntilDestroy(), callback);
        }
    }

    /**
     * 获取药品西药说明
     * @param providerId 供货商
     * @param drugId 药品ID
     */
    public static void getDrugWesternInstruction(String drugId, String providerId, BaseView view, ResultCallback<DrugInstructionInfo> callback) {
        // Same payload as the Chinese-medicine variant; only the endpoint differs.
        Map<String, Object> reqData = new ArrayMap<>();
        reqData.put("drugId", drugId);
        reqData.put("providerId", providerId);
        if (view == null) {
            ApiClient.request(getDrugInstructionService().getDrugWesternInstructionById(ReqBase.create(reqData)), callback);
        } else {
            ApiClient.requestWithTransformer(getDrugInstructionService().getDrugWesternInstructionById(ReqBase.create(reqData)),
                    view.bindUntilDestroy(), callback);
        }
    }

}
