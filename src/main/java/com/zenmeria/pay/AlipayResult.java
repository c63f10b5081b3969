package com.zenmeria.pay;

import java.util.Map;

/**
 * 支付宝支付结果: the resultStatus and result of the map that PayTask.payV2 returns.
 */
public class AlipayResult {
    private String resultStatus;
    private String result;

    public AlipayResult(Map<String, String> rawResult) {
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
