// Stand-in for the Umeng analytics SDK's configuration (an ad/analytics service): Maven Central
// serves the real AAR, but its classes carry no stack map frames for their class version, so the
// JVM's verifier refuses them. init only records its settings; nothing is reported.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;
    private static boolean logEnabled;
    private static Context context;
    private static int deviceType;

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    public static void init(Context context, int deviceType, String pushSecret) {
        UMConfigure.context = context.getApplicationContext();
        UMConfigure.deviceType = deviceType;
    }
}
