package com.obreno.baselib.utils;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.obreno.baselib.entity.LoginResBean;

/**
 * The login session (token, user id, login flag, user info), kept in Preferences so it survives a
 * restart of the app. clear removes only these keys.
 */
public class LoginCacheUtils {
    private static final String KEY_TOKEN = "login_token";
    private static final String KEY_USER_ID = "login_user_id";
    private static final String KEY_IS_LOGIN = "login_is_login";
    private static final String KEY_USER_INFO = "login_user_info";

    /**
     * The user info parsed from the saved JSON in userInfoJson. Changes made to it stay in memory
     * while that JSON is still the saved one.
     */
    private static LoginResBean.DataBean userInfo;
    private static String userInfoJson;

    /**
     * "" when not logged in, so it can be sent as a header value as it is.
     */
    public static String getToken() {
        return Preferences.getString(KEY_TOKEN, Preferences.getSharedPreferences());
    }

    public static void setToken(String token) {
        Preferences.saveString(KEY_TOKEN, token, Preferences.getSharedPreferences());
    }

    public static String getUserId() {
        return Preferences.getString(KEY_USER_ID, Preferences.getSharedPreferences());
    }

    public static void setUserId(String userId) {
        Preferences.saveString(KEY_USER_ID, userId, Preferences.getSharedPreferences());
    }

    public static boolean isLogin() {
        return Preferences.getSharedPreferences().getBoolean(KEY_IS_LOGIN, false);
    }

    public static void setLogin(boolean login) {
        Preferences.getSharedPreferences().edit().putBoolean(KEY_IS_LOGIN, login).commit();
    }

    /**
     * Null when none was saved.
     */
    public static LoginResBean.DataBean getUserInfo() {
        String json = Preferences.getString(KEY_USER_INFO, Preferences.getSharedPreferences());
        if (!json.equals(userInfoJson)) {
            userInfoJson = json;
            userInfo = TextUtils.isEmpty(json) ? null : new Gson().fromJson(json, LoginResBean.DataBean.class);
        }
        return userInfo;
    }

    public static void setUserInfo(LoginResBean.DataBean info) {
        Preferences.saveString(KEY_USER_INFO, new Gson().toJson(info), Preferences.getSharedPreferences());
    }

    /**
     * The nickname, or the phone number when it has none; "" without user info.
     */
    public static String getLoginName() {
        LoginResBean.DataBean info = getUserInfo();
        if (info == null) return "";
        return TextUtils.isEmpty(info.getNickname()) ? info.getTel() : info.getNickname();
    }

    public static void clear() {
        Preferences.getSharedPreferences().edit()
                .remove(KEY_TOKEN)
                .remove(KEY_USER_ID)
                .remove(KEY_IS_LOGIN)
                .remove(KEY_USER_INFO)
                .commit();
    }
}
