package com.obreno.config;

import android.content.Context;

import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;

/**
 * The one-key login auth page's configs, portrait and landscape: the plain page.
 */
public class ConfigUtils {

    public static ShanYanUIConfig getDialogUiConfig(Context context) {
        return new ShanYanUIConfig.Builder().build();
    }

    public static ShanYanUIConfig getCJSLandscapeUiConfig(Context context) {
        return new ShanYanUIConfig.Builder().build();
    }
}
