package com.zenmeria.cloudclinic.wxpay;

/**
 * Holds one WeChat pay result (PayResp), posted on the rx bus by WXPayEntryActivity.
 */
public class WxApiHolder {
    public com.tencent.mm.opensdk.modelpay.PayResp wxApi;

    public WxApiHolder(com.tencent.mm.opensdk.modelpay.PayResp wxApi) {
        this.wxApi = wxApi;
    }
}
