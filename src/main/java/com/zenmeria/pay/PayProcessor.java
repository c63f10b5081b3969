/*
 * Base of both payment channels. requestPayment asks the server to pay orderId through the
 * channel, then hands the returned PayDataInfo to view.onPayDataReady and to the subclass's
 * startPay. Subclasses report the outcome through onPaySuccess, onPayFailure or onCancel. The
 * first two call reportPayResult, and the server's reply dismisses the loading dialog and, for a
 * success, calls view.onPayComplete. The dialog shows from the request's onStart until an error, a
 * cancel or that reply dismisses it.
 */
package com.zenmeria.pay;

import android.app.Dialog;

import com.zenmeria.base.net.ApiException;
import com.zenmeria.base.net.ResultCallback;
import com.zenmeria.base.utils.ToastUtils;
import com.zenmeria.cloudclinic.api.service.DrugOrderApi;
import com.zenmeria.cloudclinic.api.service.OrderApi;
import com.zenmeria.cloudclinic.patient.R;

/**
 * 处理 Alipay/WxPay 支付的创建订单请求的处理类
 */
abstract public class PayProcessor {
    /**
     * Only this payType goes through DrugOrderApi.payDrugOrder; every other value uses
     * OrderApi.payOrder, with the same callback body.
     */
    public static final int PAY_TYPE_DRUG = 3;

    public static final int CHANNEL_ALIPAY = 1;     // 支付宝
    public static final int CHANNEL_WXPAY = 2;      // 微信

    protected int payType;
    public PayView view;
    Dialog loadingDialog;
    public int channel;
    public int source;
    protected String orderId;

    public PayProcessor(PayView view, String orderId, int payType, int channel, int source) {
        this.view = view;
        this.orderId = orderId;
        this.payType = payType;
        this.channel = channel;
        this.source = source;

        this.loadingDialog = new Dialog(view.getActivity2(), R.style.dialog);
        // With both cancel flags off, only code can close the dialog, so every path that ends the
        // flow must call dismiss.
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setCancelable(false);
        loadingDialog.getWindow().setContentView(R.layout.load_dialog);
    }

    /**
     * 请求支付
     */
    public void requestPayment() {
        if (payType == PAY_TYPE_DRUG) {
            DrugOrderApi.payDrugOrder(orderId, channel, source, view, new ResultCallback<PayDataInfo>() {
                @Override
                public void onSuccess(PayDataInfo result) {
                    view.onPayDataReady(result);
                    // The dialog is not dismissed here; it stays up through startPay and the
                    // external pay app until an outcome method runs.
                    startPay(result);
                }

                @Override
                public void onStart() {
                    super.onStart();
                    loadingDialog.show();
                }

                @Override
                public void onError(ApiException e) {
                    super.onError(e);
                    loadingDialog.dismiss();
                    view.showToast(e.getMessage());
                }
            });
        } else {
            OrderApi.payOrder(view, orderId, payType, channel, source, new ResultCallback<PayDataInfo>() {
                @Override
                public void onSuccess(PayDataInfo result) {
                    view.onPayDataReady(result);
                    startPay(result);
                }

                @Override
                public void onStart() {
                    super.onStart();
                    loadingDialog.show();
                }

                @Override
                public void onError(ApiException e) {
                    super.onError(e);
                    loadingDialog.dismiss();
                    view.showToast(e.getMessage());
                }
            });
        }
    }

    /**
     * 开始支付
     */
    abstract void startPay(PayDataInfo payData);

    /**
     * 支付成功
     */
    public void onPaySuccess(final String recordId) {
        ToastUtils.showToast("支付成功");
        reportPayResult(recordId, true);
    }

    /**
     * 支付失败
     */
    public void onPayFailure(final String recordId) {
        // The failure path notifies the view first; reportPayResult later dismisses the dialog
        // without calling onPayComplete.
        view.onPayError();
        ToastUtils.showToast("支付失败");
        reportPayResult(recordId, false);
    }

    /**
     * 取消支付
     */
    public void onCancel(final String recordId) {
        // Cancel reports nothing to the server, so it dismisses the dialog itself.
        loadingDialog.dismiss();
        ToastUtils.showToast("支付取消");
        view.onCancel();
    }

    /**
     * 告知服务器支付回调
     *
     * @param recordId 支付记录id
     * @param success  支付是否成功
     */
    public void reportPayResult(final String recordId, final boolean success) {
        OrderApi.payCallback(null, orderId, payType, channel, recordId,
                success, new ResultCallback<Void>() {
                    @Override
                    public void onSuccess(Void result) {
                        loadingDialog.dismiss();
                        if (success) {
                            view.onPayComplete();
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        loadingDialog.dismiss();
                        // A failed report still counts as completion when the payment succeeded:
                        // the view gets onPayComplete and the error text is shown. For a failed
                        // payment, only super.onError and the dismiss run.
                        if (success) {
                            view.onPayComplete();
                            ToastUtils.showToast(e.getMessage());
                        }
                    }
                });
    }
}
