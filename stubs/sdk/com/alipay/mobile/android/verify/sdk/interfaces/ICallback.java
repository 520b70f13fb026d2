// Stand-in for the Alipay identity-check SDK (a sign-in service that can't run here): the answer
// of startService, a map holding "resultStatus" ("9000" done, "4000" bad request).
package com.alipay.mobile.android.verify.sdk.interfaces;

import java.util.Map;

public interface ICallback {
    void onResponse(Map<String, String> resultMap);
}
