package com.obreno.config;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;
import com.obreno.obreno.R;

/**
 * Looks of the one-key login auth page, shown as a dialog: portrait and landscape.
 */
public class ConfigUtils {

    public static ShanYanUIConfig getDialogUiConfig(Context context) {
        return builder(context)
                .setDialog(true, 300, 400)
                .build();
    }

    public static ShanYanUIConfig getCJSLandscapeUiConfig(Context context) {
        return builder(context)
                .setDialog(true, 400, 300)
                .setLandscape(true)
                .build();
    }

    private static ShanYanUIConfig.Builder builder(Context context) {
        return new ShanYanUIConfig.Builder()
                .setNavText("一键登录")
                .setNavColor(ContextCompat.getColor(context, R.color.color_2B8CFF))
                .setLogo(ContextCompat.getDrawable(context, R.mipmap.ic_app_icon_small))
                .setLoginButtonText("本机号码一键登录");
    }
}
