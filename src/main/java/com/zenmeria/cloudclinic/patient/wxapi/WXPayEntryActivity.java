/*
 * Relays the outcome of a WeChat payment to the rest of the app. WXAPI passes each launching or
 * re-delivered intent back to this activity's onResp, which wraps a payment response in a
 * WxApiHolder and posts it on the app-wide RxBus. WxPayProcessor waits for that event on the bus.
 */
package com.zenmeria.cloudclinic.patient.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.zenmeria.base.BaseApplication;
import com.zenmeria.cloudclinic.wxpay.WxApiHolder;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // onNewIntent runs when the existing instance is reused, so setIntent makes later
        // getIntent() calls return this newer intent instead of the launching one.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // 5 为微信支付结果的回调类型
        if (resp.getType() == 5) {
            // The cast relies on type 5 responses being PayResp; any other type skips this block,
            // and the activity does not finish itself here.
            WxApiHolder wxApiHolder = new WxApiHolder((PayResp) resp);
            BaseApplication.getAppComponent().getRxBus().post(wxApiHolder);
            finish();
        }
    }
}
