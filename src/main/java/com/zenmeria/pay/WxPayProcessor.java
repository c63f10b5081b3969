package com.zenmeria.pay;

import com.zenmeria.base.BaseApplication;
import com.zenmeria.base.utils.JsonUtils;
import com.zenmeria.base.utils.ToastUtils;
import com.zenmeria.cloudclinic.wxpay.WxApiHolder;

import io.reactivex.c.g;
import io.reactivex.disposables.Disposable;

/**
 * 微信支付
 */
public class WxPayProcessor extends PayProcessor {
    com.tencent.mm.opensdk.f.b wxApi = null;
    com.tencent.mm.opensdk.e.b payReq = null;

    Disposable subscription;

    public WxPayProcessor(PayView view, String orderId, int payType, int source) {
        super(view, orderId, payType, CHANNEL_WXPAY, source);

        // Same app id string as WXPayEntryActivity. Keep the two in step.
        wxApi = com.tencent.mm.opensdk.f.e.a(view.getContext(), "YOUR_WECHAT_APP_ID");
        // 将该app注册到微信
        wxApi.a("YOUR_WECHAT_APP_ID");
    }

    @Override
    void startPay(PayDataInfo payData) {
        // A null result is treated as failure in sendPayRequest.
        WxPayData wxPayData = JsonUtils.fromJson(payData.orderBody, WxPayData.class);
        sendPayRequest(wxPayData);
    }


    /**
     * 发送微信支付请求
     *
     * @param data WxPayData
     */
    public void sendPayRequest(WxPayData data) {
        if (!wxApi.a()) {
            ToastUtils.showToast("您还没安装微信客户端");
            view.hideLoadingDialog();
            return;
        }

        if (data == null) {
            ToastUtils.showToast("支付失败");
            view.hideLoadingDialog();
            return;
        }

        payReq = new com.tencent.mm.opensdk.e.b();
        payReq.c_3 = data.appid;            // 应用ID
        payReq.d = data.partnerid;          // 商户号
        payReq.e = data.prepayid;           // 预支付交易会话ID
        // Filled from the JSON key "package", not from packageX.
        payReq.h = data.packageName;        // 扩展字段
        payReq.f = data.noncestr;           // 随机字符串
        payReq.g = data.timestamp;          // 时间戳
        payReq.i = data.sign;               // 签名

        boolean result = wxApi.a(payReq); // 调用微信支付组件进行支付

        if (!result) {
            ToastUtils.showToast("支付失败");
        } else {
            // Subscribes only after the request was sent. WXPayEntryActivity posts the result, and
            // bindUntilDestroy ends the subscription when the view is destroyed.
            subscription = BaseApplication.getAppComponent().getRxBus()
                    .toObservable(WxApiHolder.class)
                    .compose(view.bindUntilDestroy())
                    .subscribe(new g<WxApiHolder>() {
                        @Override
                        public void accept(WxApiHolder item) throws Exception {
                            handleResp(item);
                        }

                        public void handleResp(WxApiHolder holder) {
                            // Disposed first, so only the first result posted is handled.
                            if (!subscription.isDisposed()) {
                                subscription.dispose();
                            }

                            com.tencent.mm.opensdk.e.c resp = holder.wxApi;

                            // 0 is taken as success, -2 as cancellation, and any other value as
                            // failure.
                            if (resp.a == 0) {
                                onPaySuccess(JsonUtils.toJson(resp));
                            } else if (resp.a == -2) {
                                onCancel(JsonUtils.toJson(resp));
                            } else {
                                onPayFailure(JsonUtils.toJson(resp));
                            }
                        }
                    });
        }
    }
}
