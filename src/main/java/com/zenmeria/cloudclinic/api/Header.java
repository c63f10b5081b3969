/*
 * Header filled in from each response; BaseResponse reads resultCode, treating "0000"
 * (STATUS_SUCCEED) as success and "9003" (STATUS_USER_INVALID) as an expired login, and otherwise
 * returns resultMsg.
 */
package com.zenmeria.cloudclinic.api;

import java.io.Serializable;

public class Header implements Serializable {

    public static final String STATUS_SUCCEED = "0000";
    public static final String STATUS_TOKEN_LACK = "9001";
    public static final String STATUS_TOKEN_INVALID = "9002";
    public static final String STATUS_USER_INVALID = "9003";
    public static final String STATUS_ARAMETER_LACK = "9004";
    public static final String STATUS_FAIL = "9999";


    public String tid;

    public String rspTime;

    public String resultCode;

    public String resultMsg;
}
