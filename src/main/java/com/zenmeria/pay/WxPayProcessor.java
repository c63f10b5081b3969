/*
 * Handles the WeChat step of a payment. The constructor creates and registers an IWXAPI, startPay
 * parses PayDataInfo.orderBody into WxPayData, and sendPayRequest copies it into a PayReq and
 * sends it. The result does not return here directly: WXPayEntryActivity posts it on the app RxBus
 * as a WxApiHolder. The subscription made after a successful send maps errCode 0 to onPaySuccess,
 * -2 to onCancel and any other code to onPayFailure.
 */
package com.zenmeria.pay;

import com.zenmeria.base.BaseApplication;
import com.zenmeria.base.utils.JsonUtils;
import com.zenmeria.base.utils.ToastUtils;
import com.zenmeria.cloudclinic.wxpay.WxApiHolder;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;

/**
 * 微信支付
 */
public class WxPayProcessor extends PayProcessor {
    IWXAPI wxApi = null;
    PayReq payReq = null;

    Disposable subscription;

    public WxPayProcessor(PayView view, String orderId, int payType, int source) {
        super(view, orderId, payType, CHANNEL_WXPAY, source);

        wxApi = WXAPIFactory.createWXAPI(view.getContext(), "YOUR_WECHAT_APP_ID");
        // 将该app注册到微信
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
    }

    @Override
    void startPay(PayDataInfo payData) {
        // If fromJson yields null, sendPayRequest treats it as a failure.
        WxPayData wxPayData = JsonUtils.fromJson(payData.orderBody, WxPayData.class);
        sendPayRequest(wxPayData);
    }


    /**
     * 发送微信支付请求
     *
     * @param data WxPayData
     */
    public void sendPayRequest(WxPayData data) {
        // These early returns dismiss the loading dialog themselves, because no outcome method
        // runs on them, so reportPayResult is never reached.
        if (!wxApi.isWXAppInstalled()) {
            ToastUtils.showToast("您还没安装微信客户端");
            loadingDialog.dismiss();
            return;
        }

        if (data == null) {
            ToastUtils.showToast("支付失败");
            loadingDialog.dismiss();
            return;
        }

        payReq = new PayReq();
        payReq.appId = data.appid;            // 应用ID
        payReq.partnerId = data.partnerid;          // 商户号
        payReq.prepayId = data.prepayid;           // 预支付交易会话ID
        payReq.packageValue = data.packageName;        // 扩展字段
        payReq.nonceStr = data.noncestr;           // 随机字符串
        payReq.timeStamp = data.timestamp;          // 时间戳
        payReq.sign = data.sign;               // 签名

        boolean result = wxApi.sendReq(payReq); // 调用微信支付组件进行支付

        // When sendReq returns false, the failure is shown and the dialog dismissed locally,
        // without calling onPayFailure or the server.
        if (!result) {
            ToastUtils.showToast("支付失败");
            loadingDialog.dismiss();
        } else {
            // Subscribing only after a successful send, and disposing on the first WxApiHolder,
            // limits each request to at most one handled result. The stream also passes through
            // view.bindUntilDestroy().
            subscription = BaseApplication.getAppComponent().getRxBus()
                    .observe(WxApiHolder.class)
                    .compose(view.bindUntilDestroy())
                    .subscribe(new Consumer<WxApiHolder>() {
                        @Override
                        public void accept(WxApiHolder item) throws Exception {
                            handleResp(item);
                        }

                        public void handleResp(WxApiHolder holder) {
                            if (!subscription.isDisposed()) {
                                subscription.dispose();
                            }

                            PayResp resp = holder.wxApi;

                            if (resp.errCode == 0) {
                                onPaySuccess(JsonUtils.toJson(resp));
                            } else if (resp.errCode == -2) {
                                onCancel(JsonUtils.toJson(resp));
                            } else {
                                onPayFailure(JsonUtils.toJson(resp));
                            }
                        }
                    });
        }
    }
}
