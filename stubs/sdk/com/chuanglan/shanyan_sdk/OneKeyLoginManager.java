// Stand-in for the one-key login SDK (a sign-in service that can't run here): no carrier gateway,
// no auth page. The "phone number of this device" is the SIM's line number from TelephonyManager;
// the login token is "onekey:<number>", which the backend stand-in resolves. Without a line number
// the answers carry code 1023. Codes: 1000 success, 1023 no phone number. Every answer is a JSON
// text with "message" and "innerDesc", posted to the main thread.
package com.chuanglan.shanyan_sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.chuanglan.shanyan_sdk.listener.GetPhoneInfoListener;
import com.chuanglan.shanyan_sdk.listener.InitListener;
import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener;
import com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener;
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;

import org.json.JSONException;
import org.json.JSONObject;

public class OneKeyLoginManager {
    private static final int OK = 1000;
    private static final int NO_NUMBER = 1023;
    private static final OneKeyLoginManager INSTANCE = new OneKeyLoginManager();

    private Context context;

    public static OneKeyLoginManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String appId, InitListener listener) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        post(() -> listener.getInitStatus(OK, json("初始化成功", "init ok", null)));
    }

    public void getPhoneInfo(GetPhoneInfoListener listener) {
        String phone = lineNumber();
        if (phone == null) {
            post(() -> listener.getPhoneInfoStatus(NO_NUMBER, json("获取手机号失败", "no line number on this device", null)));
        } else {
            post(() -> listener.getPhoneInfoStatus(OK, json("预取号成功", "line number found", null)));
        }
    }

    /** No page is shown, so its looks are not kept. */
    public void setAuthThemeConfig(ShanYanUIConfig portrait, ShanYanUIConfig landscape) {
    }

    /** The page "opens" and the user "confirms" at once: open answer first, then the login answer. */
    public void openLoginAuth(boolean finishOnLogin, OpenLoginAuthListener openListener, OneKeyLoginListener loginListener) {
        String phone = lineNumber();
        if (phone == null) {
            post(() -> openListener.getOpenLoginAuthStatus(NO_NUMBER, json("获取手机号失败", "no line number on this device", null)));
            return;
        }
        post(() -> openListener.getOpenLoginAuthStatus(OK, json("授权页拉起成功", "auth page open", null)));
        post(() -> loginListener.getOneKeyLoginStatus(OK, json("登录成功", "token issued", "onekey:" + phone)));
    }

    public void finishAuthActivity() {
    }

    private String lineNumber() {
        if (context == null) return null;
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String n = tm == null ? null : tm.getLine1Number();
            if (TextUtils.isEmpty(n)) return null;
            n = n.replaceAll("[\\s-]", "");
            if (n.startsWith("+86")) n = n.substring(3);
            return n.isEmpty() ? null : n;
        } catch (SecurityException e) {
            return null;
        }
    }

    private void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    private static String json(String message, String innerDesc, String token) {
        try {
            JSONObject o = new JSONObject().put("message", message).put("innerDesc", innerDesc);
            if (token != null) o.put("token", token);
            return o.toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
