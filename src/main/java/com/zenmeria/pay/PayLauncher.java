package com.zenmeria.pay;

/**
 * 支付启动器
 */

public class PayLauncher {
    /**
     * 启动支付宝支付
     *
     * @param orderId orderId
     * @param payType payType
     * @param source  source
     */
    public static final void launchAlipay(PayView view, String orderId, int payType, int source) {
        launch(view, PayProcessor.CHANNEL_ALIPAY, orderId, payType, source);
    }

    /**
     * 启动微信支付
     *
     * @param orderId orderId
     * @param payType payType
     * @param source  source
     */
    public static final void launchWxPay(PayView view, String orderId, int payType, int source) {
        launch(view, PayProcessor.CHANNEL_WXPAY, orderId, payType, source);
    }

    /**
     * 启动支付工具
     *
     * @param channel channel
     * @param orderId orderId
     * @param payType payType
     * @param source  source
     */
    public static final void launch(PayView view, int channel, String orderId, int payType, int source) {
        PayProcessor processor;
        // Any channel other than CHANNEL_ALIPAY, including unknown values, goes to WeChat.
        if (PayProcessor.CHANNEL_ALIPAY == channel) {
            processor = new AlipayProcessor(view, orderId, payType, source);
        } else {
            processor = new WxPayProcessor(view, orderId, payType, source);
        }

        // The processor is not stored. Its pending callbacks keep it reachable.
        processor.requestPayment();
    }
}
