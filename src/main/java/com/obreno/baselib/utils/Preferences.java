package com.obreno.baselib.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.belbeto.util.ContextUtil;

/**
 * The app's SharedPreferences file, reached through ContextUtil's context.
 */
public class Preferences {
    private static final String NAME = "obreno_preferences";

    public static SharedPreferences getSharedPreferences() {
        return ContextUtil.getContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /**
     * "" when the key was never saved.
     */
    public static String getString(String key, SharedPreferences sp) {
        return sp.getString(key, "");
    }

    /**
     * Written synchronously: callers restart the process right after saving.
     */
    public static void saveString(String key, String value, SharedPreferences sp) {
        sp.edit().putString(key, value).commit();
    }
}
