package com.zenmeria.cloudclinic.patient.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.zenmeria.base.BaseApplication;
import com.zenmeria.cloudclinic.wxpay.WxApiHolder;
import com.tencent.mm.opensdk.b.a;
import com.tencent.mm.opensdk.f.b;
import com.tencent.mm.opensdk.f.c;
import com.tencent.mm.opensdk.f.e;

/**
 * Receives WeChat responses. Only pay results are forwarded, over the app rx bus as a WxApiHolder,
 * which WxPayProcessor subscribes to.
 */
public class WXPayEntryActivity extends Activity implements c {

    private b api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Uses the same app id string as WxPayProcessor. Keep the two in step.
        api = e.a(this, "YOUR_WECHAT_APP_ID");
        api.a(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent, so a later getIntent() returns this newest one rather than
        // the launch intent.
        setIntent(intent);
        api.a(intent, this);
    }

    @Override
    public void a(a req) {
    }

    @Override
    public void a(com.tencent.mm.opensdk.b.b resp) {
        // 5 为微信支付结果的回调类型
        if (resp.a() == 5) {
            // The cast relies on the type 5 check above. Other response types must not reach it.
            WxApiHolder wxApiHolder = new WxApiHolder((com.tencent.mm.opensdk.e.c) resp);
            BaseApplication.getAppComponent().getRxBus().post(wxApiHolder);
            // Only a pay result closes this screen. Other responses leave it open.
            finish();
        }
    }
}
