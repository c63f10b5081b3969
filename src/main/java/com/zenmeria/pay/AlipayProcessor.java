/*
 * Handles the Alipay step of a payment. startPay passes PayDataInfo.orderBody to PayTask.payV2 on
 * a new thread, and the result map comes back to handler as a SDK_PAY_FLAG message. The handler
 * sends "9000" to onPaySuccess, "6001" to onCancel and any other resultStatus to onPayFailure.
 * Each call receives the whole result map serialized to JSON.
 */
package com.zenmeria.pay;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.zenmeria.base.utils.JsonUtils;

import java.util.Map;

public class AlipayProcessor extends PayProcessor {
    public AlipayProcessor(PayView view, String orderInfo, int payType, int source) {
        super(view, orderInfo, payType, CHANNEL_ALIPAY, source);
    }

    private static final int SDK_PAY_FLAG = 1;

    /**
     * The no-argument Handler constructor binds to the looper of the thread that creates the
     * processor, so results are handled there and not on the pay thread.
     */
    private Handler handler = new Handler() {
        @SuppressWarnings("unused")
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    AlipayResult result = new AlipayResult((Map<String, String>) msg.obj);
                    result.getResult();
                    String resultStatus = result.getResultStatus();

                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        onPaySuccess(JsonUtils.toJson(msg.obj));
                    } else if (TextUtils.equals(resultStatus, "6001")) {
                        onCancel(JsonUtils.toJson(msg.obj));
                    } else {
                        onPayFailure(JsonUtils.toJson(msg.obj));
                    }
                    break;
                }
            }
        }
    };

    @Override
    void startPay(PayDataInfo payData) {
        payWithAlipay(payData.orderBody);
    }

    /**
     * 支付宝支付
     */
    private void payWithAlipay(final String payInfo) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(view.getActivity2());
                Map<String, String> result = alipay.payV2(payInfo, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                handler.sendMessage(msg);
            }
        };
        // 在子线程中调用支付
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }
}
