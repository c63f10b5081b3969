package com.zenmeria.cloudclinic.wxpay;

/**
 * Holds one wxApi instance in a public, reassignable field.
 */
public class WxApiHolder {
    public com.tencent.mm.opensdk.e.c wxApi;

    public WxApiHolder(com.tencent.mm.opensdk.e.c wxApi) {
        this.wxApi = wxApi;
    }
}
