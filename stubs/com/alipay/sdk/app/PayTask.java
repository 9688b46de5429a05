// Stand-in for the Alipay Android SDK (com.alipay.sdk.app): a payment service that is not
// rebuilt. Alipay is not there, so no order is ever paid.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    public PayTask(Activity activity) {
    }

    /**
     * Pays the signed order; answers as Alipay does, with resultStatus "9000" for a paid order.
     * Here it is never paid: "6002" (the payment could not be made) every time.
     */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6002");
        result.put("result", "");
        result.put("memo", "Alipay is not installed");
        return result;
    }
}
