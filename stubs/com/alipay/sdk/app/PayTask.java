package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Alipay SDK's payment task, which can't be had here (no Alipay on this machine).
 * Every payment answers unpaid (resultStatus 6001, cancelled); only a test's own call to setResult may set otherwise.
 */
public class PayTask {
    private static Map<String, String> result;

    public PayTask(Activity activity) {
    }

    public static void setResult(Map<String, String> next) {
        result = next;
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        if (result != null) {
            return new HashMap<>(result);
        }
        Map<String, String> unpaid = new HashMap<>();
        unpaid.put("resultStatus", "6001");
        unpaid.put("memo", "unpaid");
        unpaid.put("result", "");
        return unpaid;
    }
}
