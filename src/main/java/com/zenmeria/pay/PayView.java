package com.zenmeria.pay;

import com.zenmeria.base.ui.BaseView;

/**
 * onPayComplete fires after the server report, even when that report fails. onCancel fires without
 * any report.
 */
public interface PayView extends BaseView {
    /**
     * 获取到支付数据
     *
     * @param data 支付数据
     */
    void onPayDataReady(PayDataInfo data);

    /**
     * 支付成功
     */
    void onPayComplete();

    /**
     * 支付失败
     */
    void onPayError();

    /**
     * 取消支付
     */
    void onCancel();
}
