package com.obreno.baselib.utils;

import android.app.Activity;
import android.app.Application;
import android.util.DisplayMetrics;

/**
 * Screen adaptation by density: the screen width is made 360dp on every device, for both the
 * application's and the activity's display metrics.
 */
public class ScreenAdaptation {
    private static final float DESIGN_WIDTH_DP = 360f;
    private static float sNoncompatDensity;
    private static float sNoncompatScaledDensity;

    public static void setCustomDensity(Activity activity, Application application) {
        DisplayMetrics appMetrics = application.getResources().getDisplayMetrics();
        // The system values are kept once, so the font-scale ratio survives later adjustments.
        if (sNoncompatDensity == 0) {
            sNoncompatDensity = appMetrics.density;
            sNoncompatScaledDensity = appMetrics.scaledDensity;
        }
        float targetDensity = appMetrics.widthPixels / DESIGN_WIDTH_DP;
        float targetScaledDensity = targetDensity * (sNoncompatScaledDensity / sNoncompatDensity);
        int targetDensityDpi = (int) (160 * targetDensity);
        apply(appMetrics, targetDensity, targetScaledDensity, targetDensityDpi);
        apply(activity.getResources().getDisplayMetrics(), targetDensity, targetScaledDensity, targetDensityDpi);
    }

    private static void apply(DisplayMetrics metrics, float density, float scaledDensity, int densityDpi) {
        metrics.density = density;
        metrics.scaledDensity = scaledDensity;
        metrics.densityDpi = densityDpi;
    }
}
