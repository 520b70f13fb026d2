// Stand-in for the Alipay payment SDK (billing; can't run here): no money moves, so every payment
// answers unpaid (resultStatus "6001", cancelled). The package-private switch below is there only
// for code among the tests (package com.alipay.sdk.app) to make it answer paid ("9000").
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    static volatile boolean paid;

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", paid ? "9000" : "6001");
        result.put("memo", paid ? "" : "用户取消");
        result.put("result", paid ? "paid" : "");
        return result;
    }
}
