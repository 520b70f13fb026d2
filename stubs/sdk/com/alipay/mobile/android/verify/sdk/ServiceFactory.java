// Stand-in for the Alipay identity-check SDK (a sign-in service that can't run here): there is no
// Alipay app to hand over to, so startService answers at once, on the main thread: "9000" when the
// request names a "url" and a "certifyId", "4000" otherwise. If the url carries a "return_url"
// query parameter, the stand-in then goes back to the app through it (an ACTION_VIEW intent), as
// the identity check does when it is finished.
package com.alipay.mobile.android.verify.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alipay.mobile.android.verify.sdk.interfaces.ICallback;

import java.util.HashMap;
import java.util.Map;

public class ServiceFactory {
    private ServiceFactory() {
    }

    public static ServiceFactory build() {
        return new ServiceFactory();
    }

    /** The part before "_ALIPAY_SDK" is what the server is given. */
    public String getBizCode(Context context) {
        return "FACE_ALIPAY_SDK";
    }

    public void startService(Activity activity, Map<String, Object> param, ICallback callback) {
        Object url = param == null ? null : param.get("url");
        Object certifyId = param == null ? null : param.get("certifyId");
        boolean ok = url != null && !TextUtils.isEmpty(url.toString())
                && certifyId != null && !TextUtils.isEmpty(certifyId.toString());
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", ok ? "9000" : "4000");
        new Handler(Looper.getMainLooper()).post(() -> {
            callback.onResponse(result);
            String back = ok ? Uri.parse(url.toString()).getQueryParameter("return_url") : null;
            if (!TextUtils.isEmpty(back)) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(back));
                intent.setPackage(activity.getPackageName());
                activity.startActivity(intent);
            }
        });
    }
}
