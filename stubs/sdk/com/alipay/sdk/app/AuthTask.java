// Stand-in for the Alipay account-authorisation SDK (a sign-in service that can't run here): every
// request is authorised at once with a fresh auth code, in the "key=value&..." form the callers read.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

public class AuthTask {
    public AuthTask(Activity activity) {
    }

    public Map<String, String> authV2(String authInfo, boolean showLoading) {
        String authCode = UUID.randomUUID().toString().replace("-", "");
        String userId = String.valueOf(1_000_000_000L + new Random().nextInt(Integer.MAX_VALUE));
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "9000");
        result.put("memo", "");
        result.put("result", "success=true&result_code=200&auth_code=" + authCode
                + "&alipay_open_id=open" + userId + "&user_id=" + userId);
        return result;
    }
}
