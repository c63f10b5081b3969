/*
 * Hands out the DoctorApi service from ApiClient.getService on each call.
 */
package com.zenmeria.cloudclinic.doctor.api;

import com.zenmeria.base.net.ApiClient;

/**
 * 医生相关接口服务层
 */
public class DoctorApiProvider {

    public static DoctorApi getDoctorApi() {
        return ApiClient.getService(DoctorApi.class);
    }
}
