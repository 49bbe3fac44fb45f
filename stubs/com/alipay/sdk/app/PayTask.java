// A stand-in for the Alipay SDK's PayTask (com.alipay.sdk.app): no Alipay here, every payment answers
// "cancelled by the user" (resultStatus 6001): no order becomes paid.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    public PayTask(Activity activity) {
    }

    /**
     * Returns at once and ignores orderInfo, whereas Alipay's payV2 blocks until the user leaves
     * Alipay's payment screen.
     */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        return cancelled();
    }

    /** Alipay's answer to a task the user cancelled (also AuthTask's). */
    static Map<String, String> cancelled() {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("memo", "cancelled");
        result.put("result", "");
        return result;
    }
}
