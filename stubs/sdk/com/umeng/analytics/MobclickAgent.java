// Stand-in for the Umeng analytics agent (an ad/analytics service whose real classes the JVM's
// verifier refuses, see UMConfigure): it only records the page collection mode.
package com.umeng.analytics;

public class MobclickAgent {
    public enum PageMode { AUTO, MANUAL }

    private static PageMode pageMode;

    public static void setPageCollectionMode(PageMode mode) {
        pageMode = mode;
    }
}
