/*
 * Stand-in for the Alipay SDK's payment task (com.alipay.sdk.app.PayTask; a billing service that
 * is not rebuilt). It answers unpaid: resultStatus "6001", the payer left the cashier without
 * paying. Only a test's own call to setPaidByTest(true) makes it answer "9000", paid.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static volatile boolean paidByTest;

    public PayTask(Activity activity) {
    }

    /** For tests only: whether the payments that follow are paid. */
    public static void setPaidByTest(boolean paid) {
        paidByTest = paid;
    }

    /** Pays the order; the map holds resultStatus, result and memo. */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", paidByTest ? "9000" : "6001");
        result.put("result", paidByTest ? orderInfo : "");
        result.put("memo", paidByTest ? "" : "用户中途取消");
        return result;
    }
}
