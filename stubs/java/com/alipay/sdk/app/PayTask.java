// Stand-in for Alipay's payment SDK (com.alipay.sdk.app.PayTask; a payment SDK is not rebuilt): there is no
// Alipay here, so a payment is never made: payV2 answers resultStatus "6001" (the payer left unpaid).
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "未支付");
        return result;
    }
}
